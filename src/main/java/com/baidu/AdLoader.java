package com.baidu;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.Vector;

/**
 * One loader per AdType, all built in the static block; forType() returns null for a type missing
 * from AdType.getAll().
 */
class AdLoader {
	private static Map<AdType, AdLoader> loaders;
	private Vector<Ad> ads;
	private Timer timer;
	private volatile boolean loading;
	private AdLoadTask loadTask = new AdLoadTask(this);
	private int adIndex = 0;

	AdType adType;
	static {
		loaders = new HashMap<AdType, AdLoader>();
		for (AdType type : AdType.getAll()) {
			loaders.put(type, new AdLoader(type));
		}
	}

	private AdLoader(AdType adType) {
		this.adType = adType;
	}

	public static AdLoader forType(AdType type) {
		return loaders.get(type);
	}

	void setLoading(boolean loading) {
		this.loading = loading;
	}

	private boolean isLoading() {
		return loading;
	}

	/**
	 * A list never fetched (null) counts as empty too.
	 */
	final boolean isAdsEmpty() {
		return null == ads || ads.size() <= 0;
	}

	public Ad fetchAd(Context context, final String adSpaceId,
			final AdListener listener) {
		Ad ad = null;

		// New ads were cached since the last fetch: drop the current list
		if (isLoading()) {
			setLoading(false);
			AdCache.getInstance().clearAds();
			ads = null;
			adIndex = 0;
		}

		// Request a new Ad list
		if (ads == null) {
			ads = AdCache.getInstance().getAds(adType);
			adIndex = 0;
		}

		loadTask.fetchAd(context, adSpaceId, listener);
		// Created once per loader: loadTask is a single TimerTask and scheduling it a second time
		// throws IllegalStateException. Runs at once, then hourly.
		if (null == timer) {
			timer = new Timer();
			// refresh the cache every hour
			timer.schedule(loadTask, 0, 3600000L);
		}

		// Get an add according to the index round and round
		if (ads != null && ads.size() > 0) {
			// Round robin: with 3 ads, indexes 0,1,2,0,1...
			ad = ads.elementAt(adIndex++ % ads.size());
			Logger.d("AdLoader.fetchAd",
					String.format("[%d] %s", adIndex - 1, ad.toString()));
		}

		return ad;
	}

}
