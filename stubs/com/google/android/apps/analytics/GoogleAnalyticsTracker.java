/*
 * Stand-in for the Google Analytics for Android SDK tracker, which no package registry serves.
 * It keeps the session and the queued page views and events; dispatch() writes the queue to the
 * log under the tag "Analytics" and empties it. Nothing is sent anywhere.
 */
package com.google.android.apps.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class GoogleAnalyticsTracker {

    private static final String TAG = "Analytics";
    private static GoogleAnalyticsTracker instance;

    private final List<String> queue = new ArrayList<String>();
    private String account;

    public static synchronized GoogleAnalyticsTracker getInstance() {
        if (instance == null) {
            instance = new GoogleAnalyticsTracker();
        }
        return instance;
    }

    public synchronized void startNewSession(String accountId, Context context) {
        account = accountId;
        Log.i(TAG, "session start " + accountId + " " + context.getPackageName());
    }

    public void startNewSession(String accountId, int dispatchPeriod, Context context) {
        startNewSession(accountId, context);
    }

    public synchronized void stopSession() {
        Log.i(TAG, "session stop " + account);
        account = null;
    }

    public synchronized void trackEvent(String category, String action, String label, int value) {
        queue.add("event " + category + " / " + action + " / " + label + " / " + value);
    }

    public synchronized void trackPageView(String page) {
        queue.add("pageview " + page);
    }

    public synchronized boolean dispatch() {
        if (queue.isEmpty()) {
            return false;
        }
        for (String hit : queue) {
            Log.i(TAG, hit);
        }
        queue.clear();
        return true;
    }
}
