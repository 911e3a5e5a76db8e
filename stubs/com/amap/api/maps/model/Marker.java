// Stand-in for AMap 3D map (not served, needs native GL): only the members this app calls.
package com.amap.api.maps.model;

/** A marker on the map. */
public final class Marker {

    private final LatLng position;

    public Marker(MarkerOptions options) {
        position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }
}
