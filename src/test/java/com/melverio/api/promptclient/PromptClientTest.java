/*
 * Drives the prompt dialogs end to end under Robolectric. A fetch fills the recommendation store
 * from FileServer, then PromptUtil.show decides which dialog activity to start. One test shows a
 * recommendation and follows its download button to the market link. The other marks the
 * recommendation as already shown, waits out the rate interval and follows the share button.
 */
package com.melverio.api.promptclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.melverio.api.promptclient.prompt.FetchPrompt;
import com.melverio.api.promptclient.prompt.PromptUtil;
import com.melverio.api.promptclient.prompt.RateActivity;
import com.melverio.api.promptclient.prompt.RatePrefs;
import com.melverio.api.promptclient.prompt.RecommendActivity;
import com.melverio.api.promptclient.prompt.RecommendData;
import com.melverio.api.promptclient.prompt.RecommendPrefs;
import com.melverio.api.promptclient.util.ShareMsgType;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.FileServer;

@RunWith(RobolectricTestRunner.class)
public class PromptClientTest {

    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // The gap between dialogs is held in memory: a fresh process starts without one.
        Field last = PromptUtil.class.getDeclaredField("lastShowDlgTime");
        last.setAccessible(true);
        last.set(null, 0L);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * The fetch completes off the test thread. This polls every 50 ms, up to 600 times (30 s),
     * until the stored recommendation is valid, and fails otherwise.
     */
    private void fetched() throws Exception {
        FileServer.start();
        FetchPrompt.fetch(activity);
        for (int i = 0; i < 600 && !RecommendPrefs.retrieve(activity).isValid(); i++) {
            Thread.sleep(50);
        }
        assertTrue(RecommendPrefs.retrieve(activity).isValid());
    }

    private void prompt() {
        // Each call is one chance to show a dialog. Whether one starts depends on the stored
        // counts and times.
        PromptUtil.show(activity, true, ShareMsgType.Empty, null, null, null);
    }

    @Test
    public void afterAFetchTheRecommendDialogShowsOnceAndNotAgainWithinTenMinutes() throws Exception {
        fetched();
        prompt();
        // getNextStartedActivity consumes the intent, so a later null means no new dialog was
        // started.
        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecommendActivity.class.getName(), shown.getComponent().getClassName());
        // Showing the recommendation raises its stored show count.
        assertEquals(1, RecommendPrefs.retrieve(activity).showCount);

        RecommendActivity dialog = Robolectric.buildActivity(RecommendActivity.class, shown).setup().get();
        // The title comes from the fetched recommendation data.
        assertEquals("Castle Guard", ((TextView) dialog.findViewById(R.id.r_dlg_title)).getText().toString());
        dialog.findViewById(R.id.r_dlg_download).performClick();
        assertEquals(Uri.parse("market://details?id=com.example.castleguard"),
                shadowOf(dialog).getNextStartedActivity().getData());
        // The download click also closes the dialog.
        assertTrue(dialog.isFinishing());

        // Even a recommendation not shown yet waits ten minutes after the last dialog.
        RecommendData data = RecommendPrefs.retrieve(activity);
        // The count is set back to 0 and saved, yet the next prompt starts nothing, because the
        // last dialog's time was just set.
        data.showCount = 0;
        RecommendPrefs.save(activity, data);
        prompt();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withNothingToRecommendTheRateDialogWaitsForItsIntervalThenOpensWithTheMessage() throws Exception {
        fetched();
        RecommendData data = RecommendPrefs.retrieve(activity);
        // A show count of 1 marks the recommendation as already shown, so the prompt turns to
        // rating.
        data.showCount = 1;
        RecommendPrefs.save(activity, data);

        prompt();
        assertNull("the first rate prompt waits an hour", shadowOf(activity).getNextStartedActivity());
        // The stored rate time is moved back by an hour plus one second, so the next prompt sees
        // the interval as passed.
        RatePrefs.save(activity, RatePrefs.retrieve(activity) - PromptUtil.HOUR - 1000);
        prompt();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(RateActivity.class.getName(), rate.getComponent().getClassName());
        String msg = activity.getString(R.string.share_content);
        // The rate dialog receives the share_content string as its "msg" extra.
        assertEquals(msg, rate.getStringExtra("msg"));

        RateActivity dialog = Robolectric.buildActivity(RateActivity.class, rate).setup().get();
        assertFalse(RatePrefs.isRatedOrShared(activity));
        dialog.findViewById(R.id.dialog_share_btn).performClick();
        // Share starts a chooser; EXTRA_INTENT unwraps it to the inner send intent, which carries
        // the same text.
        Intent send = shadowOf(dialog).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(msg, send.getStringExtra(Intent.EXTRA_TEXT));
        // Sharing sets the rated-or-shared flag that was false before the click.
        assertTrue(RatePrefs.isRatedOrShared(activity));
    }
}
