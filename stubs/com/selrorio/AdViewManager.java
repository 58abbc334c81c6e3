/*
 * Stand-in for the AdView ad-mediation SDK's manager (com.selrorio): keeps the configuration's
 * expiry timeout, which AdViewLayout reports with its request.
 */
package com.selrorio;

import android.util.Log;

public class AdViewManager {

    static long configExpireTimeout;

    public static void setConfigExpireTimeout(long timeout) {
        configExpireTimeout = timeout;
        Log.i(AdViewLayout.TAG, "setConfigExpireTimeout " + timeout);
    }
}
