/*
 * Checks that EventTracker calls come out as "Analytics" log lines of the analytics tracker, with
 * the app's package name in the page path and as the event category. The generator's static
 * instance is cleared by reflection first, so get() must throw until init runs.
 */
package com.melverio.api.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EventTrackerTest {

    @Test
    public void eventsReachTheAnalyticsTrackerUnderThePackageName() throws Exception {
        Field instance = EventTrackerGenerator.class.getDeclaredField("_instance");
        instance.setAccessible(true);
        instance.set(null, null);
        GoogleAnalyticsTracker.getInstance().dispatch(); // hits an earlier test queued
        ShadowLog.clear();
        try {
            EventTrackerGenerator.get();
            fail("get() before init() must fail");
        } catch (IllegalStateException expected) {
        }

        Context context = RuntimeEnvironment.getApplication();
        EventTrackerGenerator.init(context);
        EventTracker tracker = EventTrackerGenerator.get();
        tracker.logStart();
        tracker.logEvent("Stage_Pass", "stage_3", 80);
        tracker.dispatch();
        // Calling dispatch twice lets the size check below prove that no hit is sent twice.
        tracker.dispatch();

        List<String> lines = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            lines.add(item.msg);
        }
        String pkg = context.getPackageName();
        // The session start carries the tracker account id and the package name.
        assertTrue(lines.toString(), lines.contains("session start UA-00000000-0 " + pkg));
        assertTrue(lines.toString(), lines.contains("pageview /" + pkg + "/start"));
        // Events log as category / action / label / value, here with the value 80.
        assertTrue(lines.toString(), lines.contains("event " + pkg + " / Stage_Pass / stage_3 / 80"));
        assertEquals("a dispatch empties the queue", 3, lines.size());
    }
}
