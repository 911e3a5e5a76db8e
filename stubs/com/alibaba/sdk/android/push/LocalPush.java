// Stand-in for Alibaba cloud push (outside service, not served): the push channel's side, which no server drives here.
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

import java.util.Map;

/**
 * Delivers one push to this app as the device's push channel would: the notification arrives (the
 * app's MessageReceiver gets onNotification), then the user taps it. With the app running the tap
 * reaches the receiver (onNotificationOpened); with the app closed the vendor channel opens the
 * push's popup activity, with title, summary and the extra map as String extras.
 */
public final class LocalPush {
    public static final String ACTION_RECEIVE = "com.alibaba.sdk.android.push.RECEIVE";
    public static final String ACTION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";

    private LocalPush() {
    }

    public static void arrive(Context context, String title, String summary, Map<String, String> extraMap) {
        context.sendBroadcast(broadcast(context, ACTION_RECEIVE, title, summary, extraMap));
    }

    public static void tap(Context context, String title, String summary, Map<String, String> extraMap,
                           boolean appRunning, Class<? extends AndroidPopupActivity> popupActivity) {
        if (appRunning) {
            context.sendBroadcast(broadcast(context, ACTION_OPENED, title, summary, extraMap));
            return;
        }
        Intent intent = new Intent(context, popupActivity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        for (Map.Entry<String, String> e : extraMap.entrySet()) {
            intent.putExtra(e.getKey(), e.getValue());
        }
        context.startActivity(intent.putExtra("title", title).putExtra("summary", summary));
    }

    private static Intent broadcast(Context context, String action, String title, String summary, Map<String, String> extraMap) {
        return new Intent(action).setPackage(context.getPackageName()).putExtra("title", title)
                .putExtra("summary", summary).putExtra("extraMap", new JSONObject(extraMap).toString());
    }
}
