/*
 * Checks the ad loader and its cache thread against answers that FileServer serves; each test
 * starts it first. The first test goes through AdLoaderExample to see a refresh fill the cache and
 * fetchAd cycle through it. The others call AdCacheThread.run on the test thread and compare what
 * the listener put in heard as one string, so the order of onStart, onSuccess and onFailed is
 * checked too.
 */
package com.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.FileServer;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Each listener call appends one entry: "start", "success", or the fail reason and the error's
     * text. heard.toString() then shows the whole sequence.
     */
    private final List<String> heard = new ArrayList<String>();
    private final AdListener listener = new AdListener() {
        public void onStart() {
            heard.add("start");
        }

        public void onSuccess(boolean wasEmpty) {
            heard.add("success");
        }

        public void onFailed(Throwable error, FailReason reason) {
            heard.add(reason + " " + error);
        }
    };

    @Before
    public void startServer() throws Exception {
        FileServer.start();
    }

    @Test
    public void cachedAdsComeBackInTurnAfterTheRefresh() throws Exception {
        // Space "two" with a count of 3 gives four ads: the first call's result, then three
        // fetched after the refresh.
        List<Ad> ads = AdLoaderExample.fetch(context, AdType.BANNER, "two", 3);

        assertNull("nothing cached before the first refresh", ads.get(0));
        // Two cached banners come back in turn and wrap round, b1, b2, then b1 again on the third
        // fetch.
        assertEquals("b1", ads.get(1).id);
        assertEquals("b2", ads.get(2).id);
        assertEquals("b1", ads.get(3).id);
        // The refresh also stores each ad's picture and the close image under the app's files dir.
        assertTrue(new File(context.getFilesDir(), ads.get(2).picFileName).isFile());
        assertTrue(new File(context.getFilesDir(), "ad_close.png").isFile());
    }

    @Test
    public void anAnswerWithoutAdsReportsNoAd() {
        // run() is called rather than start(), so the work is done and heard is complete when it
        // returns.
        new AdCacheThread(AdLoader.forType(AdType.FULLSCREEN), context, "none", listener).run();

        // An answer without ads gives NO_AD with a null error, and no onSuccess.
        assertEquals("[start, NO_AD null]", heard.toString());
    }

    @Test
    public void anExpiredAnswerOrAFailedRequestReportsOnceAndClosesTheUpdate() throws Exception {
        long before = AdCache.getInstance().getLastUpdateTime();
        // The 5 ms sleep makes a later update time strictly greater even on a coarse clock.
        Thread.sleep(5);
        new AdCacheThread(AdLoader.forType(AdType.FULLSCREEN), context, "expired", listener).run();
        assertEquals("[start, NO_AD null]", heard.toString());
        long expired = AdCache.getInstance().getLastUpdateTime();
        // Even an expired answer moves the last update time forward.
        assertTrue(expired > before);

        Thread.sleep(5);
        new AdCacheThread(AdLoader.forType(AdType.FULLSCREEN), context, "unknown", listener).run();
        // The second run adds its own "start" and exactly one failure entry, so a 404 is reported
        // once.
        assertEquals(4, heard.size());
        assertTrue(heard.get(3), heard.get(3).startsWith("OTHER_EXCEPTION java.io.IOException: HTTP 404"));
        assertTrue(AdCache.getInstance().getLastUpdateTime() > expired);
    }

    @Test
    public void anUnreadableEntryIsSkippedAndItsPictureRemoved() {
        // The "broken" answer still ends in success; only the bad entry is dropped.
        new AdCacheThread(AdLoader.forType(AdType.FULLSCREEN), context, "broken", listener).run();

        assertEquals("[start, success]", heard.toString());
        List<String> ids = new ArrayList<String>();
        for (Ad ad : AdCache.getInstance().getAds(AdType.FULLSCREEN)) {
            ids.add(ad.id);
        }
        assertEquals("[f1, f3]", ids.toString());
        // f2 is gone from the cache and its c.png was deleted, while f1's b.png stays.
        assertFalse("the entry without a title leaves no picture", new File(context.getFilesDir(), "c.png").exists());
        assertTrue(new File(context.getFilesDir(), "b.png").isFile());
    }
}
