// Stand-in for AMap geofence (not served, needs a device): only the members this app calls.
package com.amap.api.fence;

import com.amap.api.location.DPoint;

/** A round fence: centre, radius in metres and the caller's id. */
public class GeoFence {

    private final String customId;
    private final DPoint center;
    private final float radius;

    GeoFence(String customId, DPoint center, float radius) {
        this.customId = customId;
        this.center = center;
        this.radius = radius;
    }

    public String getCustomId() {
        return customId;
    }

    public DPoint getCenter() {
        return center;
    }

    public float getRadius() {
        return radius;
    }
}
