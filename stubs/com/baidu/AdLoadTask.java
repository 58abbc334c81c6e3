/*
 * Stand-in for the Baidu ad SDK's refresh task (com.baidu): the TimerTask an AdLoader schedules
 * hourly. Each run starts an AdCacheThread with the context, ad space and listener of the loader's
 * latest fetchAd.
 */
package com.baidu;

import android.content.Context;

import java.util.TimerTask;

class AdLoadTask extends TimerTask {

    private final AdLoader loader;
    private Context context;
    private String adSpaceId;
    private AdListener listener;

    AdLoadTask(AdLoader loader) {
        this.loader = loader;
    }

    synchronized void fetchAd(Context context, String adSpaceId, AdListener listener) {
        this.context = context;
        this.adSpaceId = adSpaceId;
        this.listener = listener;
    }

    @Override
    public synchronized void run() {
        new AdCacheThread(loader, context, adSpaceId, listener).start();
    }
}
