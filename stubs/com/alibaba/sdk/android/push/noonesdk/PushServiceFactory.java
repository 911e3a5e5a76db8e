// Stand-in for Alibaba cloud push (outside service, not served): only the members this app calls.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.sdk.android.push.CloudPushService;

import java.util.UUID;

/**
 * No push server is reachable: only what LocalPush delivers arrives. The device id is a random id kept in
 * shared preferences once a Context is known (init), else one for this process.
 */
public class PushServiceFactory {
    private static final LocalPushService SERVICE = new LocalPushService();

    public static void init(Context context) {
        SERVICE.attach(context);
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    private static class LocalPushService implements CloudPushService {
        private String mDeviceId;

        synchronized void attach(Context context) {
            SharedPreferences prefs = context.getApplicationContext()
                    .getSharedPreferences("cloud_push_standin", Context.MODE_PRIVATE);
            String stored = prefs.getString("device_id", null);
            if (stored == null) {
                stored = mDeviceId != null ? mDeviceId : newId();
                prefs.edit().putString("device_id", stored).apply();
            }
            mDeviceId = stored;
        }

        @Override
        public synchronized String getDeviceId() {
            if (mDeviceId == null) {
                mDeviceId = newId();
            }
            return mDeviceId;
        }

        @Override
        public void clearNotifications() {
            // The stand-in never posts a push notification, so there is none to remove.
        }

        private static String newId() {
            return UUID.randomUUID().toString().replace("-", "");
        }
    }
}
