// Stand-in for AMap 3D map (not served, needs native GL): only the members this app calls.
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * The map's state, drawn by its {@link MapView}: camera (centre and zoom; camera moves apply at
 * once), markers, and the location layer. Turning the layer on with a location source set
 * activates the source; each fix it hands over is shown as a dot and the map centres on it.
 */
public final class AMap {

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private final List<Marker> markers = new ArrayList<>();
    private LatLng target = new LatLng(39.90923, 116.397428);
    private float zoom = 10f;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private boolean sourceActive;
    private Location myLocation;

    private final LocationSource.OnLocationChangedListener locationListener = location -> {
        if (location == null || !sourceActive) {
            return;
        }
        myLocation = location;
        target = new LatLng(location.getLatitude(), location.getLongitude());
        invalidate();
    };

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setLocationSource(LocationSource source) {
        if (sourceActive && locationSource != null) {
            locationSource.deactivate();
            sourceActive = false;
        }
        locationSource = source;
        updateLocationLayer();
    }

    /** Shows the device's position; with a location source set this activates it. */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        updateLocationLayer();
    }

    private void updateLocationLayer() {
        if (myLocationEnabled && locationSource != null && !sourceActive) {
            sourceActive = true;
            locationSource.activate(locationListener);
        } else if (!myLocationEnabled && sourceActive) {
            sourceActive = false;
            myLocation = null;
            locationSource.deactivate();
        }
        invalidate();
    }

    void onDestroy() {
        setMyLocationEnabled(false);
    }

    public void animateCamera(CameraUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        if (update.zoom != null) {
            zoom = Math.max(3f, Math.min(20f, update.zoom));
        }
        invalidate();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        invalidate();
        return marker;
    }

    /** Removes the markers; the location layer stays. */
    public void clear() {
        markers.clear();
        invalidate();
    }

    LatLng target() {
        return target;
    }

    float zoom() {
        return zoom;
    }

    List<Marker> markers() {
        return markers;
    }

    Location shownLocation() {
        return myLocationEnabled && myLocationStyle.isMyLocationShowing() ? myLocation : null;
    }

    private void invalidate() {
        view.invalidate();
    }
}
