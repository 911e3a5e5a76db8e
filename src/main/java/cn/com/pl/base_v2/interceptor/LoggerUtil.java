/*
 * Wraps android.util.Log so that every message at debug, info, warning or error level is dropped
 * whenever sIsDebug is false. Each level has a one-argument form that passes this class's
 * canonical name as the tag and delegates to the two-argument form.
 */
package cn.com.pl.base_v2.interceptor;

import android.util.Log;

public class LoggerUtil {
    private static final String TAG = LoggerUtil.class.getCanonicalName();
    /**
     * This is public and not final, so any caller can switch all logging on or off at runtime.
     */
    public static boolean sIsDebug = true;

    public static void d(String message) {
        d(TAG, message);
    }

    public static void d(String tag, String message) {
        if (sIsDebug) {
            Log.d(tag, message);
        }
    }

    public static void i(String message) {
        i(TAG, message);
    }

    public static void i(String tag, String message) {
        if (sIsDebug) {
            Log.i(tag, message);
        }
    }

    public static void w(String message) {
        w(TAG, message);
    }

    public static void w(String tag, String message) {
        if (sIsDebug) {
            Log.w(tag, message);
        }
    }

    public static void e(String message) {
        e(TAG, message);
    }

    public static void e(String tag, String message) {
        if (sIsDebug) {
            Log.e(tag, message);
        }
    }
}
