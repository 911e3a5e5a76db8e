// Stand-in for AMap geofence (not served, needs a device): only the members this app calls.
package com.amap.api.fence;

import java.util.List;

/** Told when fences were added; errorCode 0 means success. */
public interface GeoFenceListener {

    void onGeoFenceCreateFinished(List<GeoFence> geoFenceList, int errorCode, String customId);
}
