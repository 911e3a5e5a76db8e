// Stand-in for Tencent X5 (not served): only the members this app calls.
package com.tencent.smtt.sdk;

import android.content.Context;

/** X5 start-up. There is no X5 core here: pages use the system WebView. */
public final class QbSdk {

    private QbSdk() {
    }

    /** Told when start-up has finished; false means the system WebView is used. */
    public interface PreInitCallback {

        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    /** Reports at once that the core is ready and that the system WebView is in use. */
    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}
