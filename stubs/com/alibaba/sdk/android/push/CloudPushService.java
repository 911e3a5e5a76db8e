// Stand-in for Alibaba cloud push (outside service, not served): only the members this app calls.
package com.alibaba.sdk.android.push;

public interface CloudPushService {
    /** A stable id for this install, never null. */
    String getDeviceId();

    /** Removes the notifications that pushes put in the status bar. */
    void clearNotifications();
}
