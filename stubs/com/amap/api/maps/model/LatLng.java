// Stand-in for AMap 3D map (not served, needs native GL): only the members this app calls.
package com.amap.api.maps.model;

/** A map coordinate in degrees. */
public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
