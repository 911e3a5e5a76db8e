// Stand-in for AMap 3D map (not served, needs native GL): only the members this app calls.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;

/**
 * A plain view in place of the GL map: a grid around the camera centre, a red pin per marker and,
 * when the location layer is on, a blue dot in its accuracy circle. No tiles and no gestures.
 */
public class MapView extends View {

    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * Empty in this stub, as are onResume, onPause and onSaveInstanceState, so nothing is created,
     * paused, resumed or saved here; in AMap these calls start, pause, resume and save the GL map,
     * and the hosting Activity must forward them.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /** Turns the location layer off, which deactivates the location source. */
    public void onDestroy() {
        map.onDestroy();
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /** Metres per pixel at the camera's zoom and latitude. */
    private double metresPerPixel() {
        double density = getResources().getDisplayMetrics().density;
        return 156543.03 * Math.cos(Math.toRadians(map.target().latitude)) / Math.pow(2, map.zoom()) / density;
    }

    private float px(LatLng target, double longitude, double mpp) {
        return (float) (getWidth() / 2.0 + (longitude - target.longitude) * 111320.0
                * Math.cos(Math.toRadians(target.latitude)) / mpp);
    }

    private float py(LatLng target, double latitude, double mpp) {
        return (float) (getHeight() / 2.0 - (latitude - target.latitude) * 110540.0 / mpp);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        canvas.drawColor(Color.rgb(242, 239, 233));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(Color.rgb(225, 221, 212));
        float step = 64 * density;
        for (float x = (getWidth() / 2f) % step; x < getWidth(); x += step) {
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
        for (float y = (getHeight() / 2f) % step; y < getHeight(); y += step) {
            canvas.drawLine(0, y, getWidth(), y, paint);
        }

        LatLng target = map.target();
        double mpp = metresPerPixel();
        Location location = map.shownLocation();
        if (location != null) {
            MyLocationStyle style = map.getMyLocationStyle();
            float x = px(target, location.getLongitude(), mpp);
            float y = py(target, location.getLatitude(), mpp);
            float accuracy = (float) (location.getAccuracy() / mpp);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(style.getRadiusFillColor());
            canvas.drawCircle(x, y, accuracy, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(style.getStrokeWidth());
            paint.setColor(style.getStrokeColor());
            canvas.drawCircle(x, y, accuracy, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(x, y, 8 * density, paint);
            paint.setColor(Color.rgb(0, 150, 255));
            canvas.drawCircle(x, y, 6 * density, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (Marker marker : map.markers()) {
            LatLng p = marker.getPosition();
            if (p == null) {
                continue;
            }
            float x = px(target, p.longitude, mpp);
            float y = py(target, p.latitude, mpp);
            paint.setColor(Color.rgb(230, 60, 50));
            canvas.drawCircle(x, y - 16 * density, 8 * density, paint);
            paint.setStrokeWidth(3 * density);
            canvas.drawLine(x, y - 12 * density, x, y, paint);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(x, y - 16 * density, 3 * density, paint);
        }
    }
}
