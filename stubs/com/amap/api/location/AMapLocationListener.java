// Stand-in for AMap location (not served, needs a device): only the members this app calls.
package com.amap.api.location;

/** Told each fix (or failed fix) of an {@link AMapLocationClient}. */
public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
