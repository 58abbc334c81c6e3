/*
 * Stand-in for the Baidu ad SDK's logger (com.baidu): writes to android.util.Log under the tag
 * "BaiduAd", each line led by the place it comes from.
 */
package com.baidu;

import android.util.Log;

public final class Logger {

    static final String TAG = "BaiduAd";

    private Logger() {
    }

    public static void d(String where, String message) {
        Log.d(TAG, where + ": " + message);
    }

    public static void e(String where, Exception e) {
        Log.e(TAG, where + ": " + e, e);
    }

    public static void e(Exception e) {
        Log.e(TAG, String.valueOf(e), e);
    }
}
