// Stand-in for AMap 3D map (not served, needs native GL): only the members this app calls.
package com.amap.api.maps.model;

/** Makes icons. */
public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
