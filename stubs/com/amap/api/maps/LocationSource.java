// Stand-in for AMap 3D map (not served, needs native GL): only the members this app calls.
package com.amap.api.maps;

import android.location.Location;

/** Feeds the map's location layer: activate starts handing fixes to the listener. */
public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    /** Takes the fixes to show on the map. */
    interface OnLocationChangedListener {

        void onLocationChanged(Location location);
    }
}
