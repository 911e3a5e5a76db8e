// Stand-in for AMap 3D map (not served, needs native GL): only the members this app calls.
package com.amap.api.maps.model;

/** An icon, given by a drawable resource. */
public final class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
