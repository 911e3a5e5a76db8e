// Stand-in for AMap location (not served, needs a device): only the members this app calls.
package com.amap.api.location;

/** How a client locates: once or every interval, with or without the address. */
public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    private boolean onceLocation;
    private long interval = 2000;
    private boolean needAddress = true;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    /** No Wi-Fi scan here; kept for the callers. */
    public AMapLocationClientOption setWifiActiveScan(boolean activeScan) {
        return this;
    }

    /** Mock positions cannot arise here; kept for the callers. */
    public void setMockEnable(boolean enable) {
    }

    /** Milliseconds between fixes when not locating once (at least 1000). */
    public AMapLocationClientOption setInterval(long interval) {
        this.interval = Math.max(1000, interval);
        return this;
    }

    boolean isOnceLocation() {
        return onceLocation;
    }

    long getInterval() {
        return interval;
    }

    boolean isNeedAddress() {
        return needAddress;
    }
}
