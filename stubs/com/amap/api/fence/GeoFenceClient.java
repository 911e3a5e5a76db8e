// Stand-in for AMap geofence (not served, needs a device): only the members this app calls.
package com.amap.api.fence;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.DPoint;
import com.amap.api.location.DevicePosition;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches round fences around the stand-in device's position
 * ({@link com.amap.api.location.DevicePosition}). After addGeoFence, on the main thread, the
 * listener is told the fence was added (code 0), then a broadcast with the action given to
 * createPendingIntent reports where the device is: extra "event" is {@link #GEOFENCE_IN} when its
 * distance to the centre is at most the radius, else {@link #GEOFENCE_OUT}, if the activate action
 * includes that event. Extras "customId" and "fenceid" name the fence.
 */
public class GeoFenceClient {

    public static final int GEOFENCE_IN = 1;
    public static final int GEOFENCE_OUT = 2;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<GeoFence> fences = new ArrayList<>();
    private int activateAction = GEOFENCE_IN;
    private String action;
    private GeoFenceListener listener;

    public GeoFenceClient(Context context) {
        this.context = context;
    }

    /** Which events to report: GEOFENCE_IN, GEOFENCE_OUT or both (3). */
    public void setActivateAction(int action) {
        activateAction = action;
    }

    /** The broadcast action of the fence events. */
    public void createPendingIntent(String action) {
        this.action = action;
    }

    public void setGeoFenceListener(GeoFenceListener listener) {
        this.listener = listener;
    }

    public void addGeoFence(DPoint center, float radius, String customId) {
        final GeoFence fence = new GeoFence(customId, center, radius);
        fences.add(fence);
        handler.post(() -> {
            if (!fences.contains(fence)) {
                return;
            }
            if (listener != null) {
                List<GeoFence> added = new ArrayList<>();
                added.add(fence);
                listener.onGeoFenceCreateFinished(added, 0, customId);
            }
            report(fence);
        });
    }

    private void report(GeoFence fence) {
        if (action == null || DevicePosition.errorCode() != 0) {
            return;
        }
        float distance = DevicePosition.distance(DevicePosition.latitude(), DevicePosition.longitude(),
                fence.getCenter().getLatitude(), fence.getCenter().getLongitude());
        int event = distance <= fence.getRadius() ? GEOFENCE_IN : GEOFENCE_OUT;
        if ((activateAction & event) == 0) {
            return;
        }
        Intent intent = new Intent(action);
        intent.putExtra("event", event);
        intent.putExtra("customId", fence.getCustomId());
        intent.putExtra("fenceid", String.valueOf(fences.indexOf(fence)));
        context.sendBroadcast(intent);
    }

    /** Removes every fence; no further events. */
    public void removeGeoFence() {
        fences.clear();
        handler.removeCallbacksAndMessages(null);
    }
}
