/*
 * Writes info and error lines to Android's log under the tag "AgentWeb"; a null message is logged
 * as "null".
 */
package com.example.jhuishou.kf;

import android.util.Log;

//客服页日志
public class LogUtil {
    private static final String TAG = "AgentWeb";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
