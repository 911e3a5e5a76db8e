// Stand-in for the zhangke WebSocket helper (not served): only the members this app calls.
package com.zhangke.websocket.util;

import android.util.Log;

public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
