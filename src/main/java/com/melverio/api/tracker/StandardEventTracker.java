/*
 * Sends game analytics through the shared GoogleAnalyticsTracker. Both logStart variants open a
 * session and record a start page view, logExit stops the session, and dispatch sends the queued
 * hits. Every event uses the app's package name as its category, which moves the interface's
 * category and action down into the tracker's action and label slots.
 */
package com.melverio.api.tracker;

import android.content.Context;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

public class StandardEventTracker implements EventTracker {

    private static final String ACCOUNT = "UA-00000000-0";

    private GoogleAnalyticsTracker _tracker;
    
    private final Context _context;
    
    private String _packageName;

    StandardEventTracker(Context context) {
        _context = context;
        // getInstance returns the library-wide tracker, so every instance of this class works on
        // the same session.
        _tracker = GoogleAnalyticsTracker.getInstance();
        _packageName = _context.getPackageName();
    }

    @Override
    public void logStart() {
        _tracker.startNewSession(ACCOUNT, _context);
        trackStart();
    }

    @Override
    public void logStart(int interval) {
        _tracker.startNewSession(ACCOUNT, interval, _context);
        trackStart();
    }

    @Override
    public void logExit() {
        _tracker.stopSession();
    }

    @Override
    public void dispatch() {
        _tracker.dispatch();
    }

    @Override
    public void logLevel(int levelIndex) {
        // For example, logLevel(3) records the package name as category, "Level: 3" as action, an
        // empty label and a value of 0.
        _tracker.trackEvent(_packageName, "Level: " + levelIndex, "", 0);
    }
    
    @Override
    public void logLevelRetry(int levelIndex){
        _tracker.trackEvent(_packageName, "LevelRetry: " + levelIndex, "", 0);
    }

    @Override
    public void logEvent(String category, String action, int value) {
        _tracker.trackEvent(_packageName, category, action, value);
    }

    private void trackStart() {
        StringBuilder path = new StringBuilder();
        // Builds a path of the form "/<package>/start", for example "/com.example/start".
        path.append("/").append(_packageName).append("/start");
        _tracker.trackPageView(path.toString());
    }

}
