// Stand-in for AMap location (not served, needs a device): only the members this app calls.
package com.amap.api.location;

/** A coordinate pair, used as a geofence's centre. */
public class DPoint {

    private double latitude;
    private double longitude;

    public DPoint() {
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
