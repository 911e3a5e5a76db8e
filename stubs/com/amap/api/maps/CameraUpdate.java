// Stand-in for AMap 3D map (not served, needs native GL): only the members this app calls.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/** A camera move: a new centre and/or a new zoom level. */
public final class CameraUpdate {

    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
