package com.baidu;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Example use of the package-private AdLoader, which nothing in the app calls: the first fetchAd
 * starts the loader's refresh and returns what is cached; once the listener hears back, each
 * further fetchAd returns the next cached ad in turn.
 */
final class AdLoaderExample {

    private AdLoaderExample() {
    }

    /** The first call's ad, then count more. */
    static List<Ad> fetch(Context context, AdType type, String adSpaceId, int count) throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        AdListener listener = new AdListener() {
            public void onStart() {
            }

            public void onSuccess(boolean wasEmpty) {
                done.countDown();
            }

            public void onFailed(Throwable error, FailReason reason) {
                done.countDown();
            }
        };
        AdLoader loader = AdLoader.forType(type);
        List<Ad> ads = new ArrayList<Ad>();
        ads.add(loader.fetchAd(context, adSpaceId, listener));
        if (!done.await(10, TimeUnit.SECONDS)) throw new AssertionError("the refresh did not finish");
        for (int i = 0; i < count; i++) {
            ads.add(loader.fetchAd(context, adSpaceId, listener));
        }
        return ads;
    }
}
