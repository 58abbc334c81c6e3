/*
 * Stand-in for the AdView ad-mediation SDK's targeting settings (com.selrorio): keeps the test mode
 * and the ad area, which AdViewLayout reports with its request.
 */
package com.selrorio;

import android.util.Log;

public class AdViewTargeting {

    public enum AdArea {
        TOP
    }

    static boolean testMode;
    static AdArea adArea;

    public static void setTestMode(boolean mode) {
        testMode = mode;
        Log.i(AdViewLayout.TAG, "setTestMode " + mode);
    }

    public static void setAdArea(AdArea area) {
        adArea = area;
        Log.i(AdViewLayout.TAG, "setAdArea " + area);
    }
}
