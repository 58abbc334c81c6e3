/*
 * Holds one process-wide EventTracker. init builds a StandardEventTracker and stores it, and get
 * returns that stored instance, so init must run before any call to get.
 */
package com.melverio.api.tracker;

import android.content.Context;

public class EventTrackerGenerator {

    private static EventTracker _instance;

    /*
     * Creates the shared tracker
     */
    public static EventTracker init(Context context) {
        // Calling init again replaces the stored tracker for every later get call.
        _instance = new StandardEventTracker(context);
        return _instance;
    }

    /*
     * Must not be called before init()
     */
    public static EventTracker get() {
        if (_instance == null) {
            throw new IllegalStateException(
                    "EventTrackerGenerator.init() must be called first");
        }
        return _instance;
    }

}
