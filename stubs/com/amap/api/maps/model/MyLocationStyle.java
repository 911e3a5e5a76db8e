// Stand-in for AMap 3D map (not served, needs native GL): only the members this app calls.
package com.amap.api.maps.model;

/** How the map shows the device's position: whether the dot is drawn, and its look. */
public class MyLocationStyle {

    private boolean showMyLocation = true;
    private BitmapDescriptor icon;
    private int strokeColor = 0x5a0096ff;
    private float strokeWidth = 1f;
    private int radiusFillColor = 0x1a0096ff;

    public MyLocationStyle showMyLocation(boolean show) {
        showMyLocation = show;
        return this;
    }

    public boolean isMyLocationShowing() {
        return showMyLocation;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /** Border colour of the accuracy circle. */
    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public MyLocationStyle strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    /** Fill colour of the accuracy circle. */
    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }

    public int getRadiusFillColor() {
        return radiusFillColor;
    }
}
