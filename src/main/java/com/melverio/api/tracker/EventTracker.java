package com.melverio.api.tracker;

/**
 * Analytics calls made by the game; StandardEventTracker forwards them to Google Analytics.
 */
public interface EventTracker {

    void logExit();

    void logStart();

    /**
     * @param interval
     *            - dispatchInterval for the GAT tracker
     */
    void logStart(int interval);

    /**
     * Sends the queued tracking events
     */
    void dispatch();

    void logLevelRetry(int levelIndex);

    void logLevel(int levelIndex);

    void logEvent(String category, String action, int value);
}
