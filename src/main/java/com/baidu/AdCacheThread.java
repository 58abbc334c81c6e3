/*
 * Runs in the background to refresh the shared AdCache for one ad type. cacheAds requests a reply
 * file from the server, parses it as JSON and records in the AdCache singleton whether the reply
 * was expired or empty. For each ad entry, it downloads the picture and any missing shared
 * resource files, saves the ad, then adds it to the cache. The listener gets onStart first, then
 * onFailed or onSuccess. A success also sets the loader's loading flag, so the loader's next
 * fetchAd drops its current list and rereads the cache.
 */
package com.baidu;

import android.content.Context;

import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AdCacheThread extends Thread
{
	private Context context;
	private AdListener listener;
	private String adSpaceId;
	/**
	 * Number of ads stored during this run; it decides whether onSuccess is sent.
	 */
	private int updatedCount;	
	final AdLoader loader;
    
	public AdCacheThread(AdLoader loader, Context context, String adSpaceId, AdListener listener)
    {
		super();
		this.loader = loader;
		this.context = context;
		this.listener = listener;
		this.adSpaceId = adSpaceId;
    }
	
	private void cacheAds() {
		JSONArray advList = null;
		int n = 0;
		try {
			// Sends the last update time with the request and gets back the name of the file that
			// holds the reply.
			String answerFile = AdRequester.request(context, loader.adType, adSpaceId, AdCache.getInstance().getLastUpdateTime());
			JSONObject jObject = new JSONObject(FileUtils.readFile(context, answerFile));
			// A value of -1 marks the cache as expired and 0 marks it as empty; a positive n is
			// the number of ads, and the loop below runs n times.
			n = jObject.getInt("n");
						
			AdCache.getInstance().setExpired(n == -1);
			AdCache.getInstance().setEmpty(n == 0);
			
			if (n > 0) {
				AdCache.getInstance().markCached(loader.adType);
			} else if (n <= 0) {
				listener.onFailed(null, FailReason.NO_AD);
			}
			
			// An expired or empty reply may come without the "ad" array; NO_AD was reported above.
			advList = n > 0 ? jObject.getJSONArray("ad") : null;
		} catch (Exception e) {
			// A failed request or parse is reported as OTHER_EXCEPTION, and the update is closed
			// before returning, because the loop never runs.
			Logger.e("updateCacheAds", e);
			listener.onFailed(e, FailReason.OTHER_EXCEPTION);
			AdCache.getInstance().finishUpdate();
			return;
		}

		// Each entry is handled in its own try, so a bad entry is logged and skipped while the
		// rest are still cached. If the array holds fewer than n items, the extra indexes throw a
		// JSONException.
		for (int i = 0; i < n; i++) {
			long cacheTime = 0;
			String picFileName = "";
			try {
				JSONObject adObject = advList.getJSONObject(i);
				cacheTime= System.currentTimeMillis();
				
				// The file name is taken before the blank check so the JSONException handler can
				// delete the picture.
				picFileName = FileUtils.fileNameFromUrl(adObject.getString("w_picurl"));				
				if (!adObject.getString("w_picurl").trim().equals("")
						&& !FileUtils.exists(false, this.context, picFileName)) {
					FileUtils.download(false, context, new URL(adObject
							.getString("w_picurl")), picFileName);
				}
				// For each resource type missing from both the cache lookup and local files, it
				// downloads from "<baseUrl>/<name>".
				for (ResourceType resourceType : ResourceType.getAll()) {
					if (AdCache.findCachedFile(AdCache.resourceNames.get(resourceType)) == null) {
						if (!FileUtils.exists(false, context, AdCache.resourceNames.get(resourceType))) {
							FileUtils.download(
									false,
									context,
									new URL(String.format("%s/%s",
											AdCache.getInstance().getBaseUrl(), AdCache.resourceNames
													.get(resourceType))),
									AdCache.resourceNames.get(resourceType));
						}
					}
				}

				// save the Ad info
				Ad.saveAd(context, adObject, picFileName);
				AdCache.getInstance().addAd(loader.adType, cacheTime, adObject);
				++updatedCount;
			} catch (JSONException e) {
				Logger.e("updateCacheAds", e);
				// Deletes the picture file named for this entry.
				if (!picFileName.equals("")) {
					FileUtils.delete(false, context, picFileName);
				}
			} catch (Exception e) {
				Logger.e("updateCacheAds", e);
			}
		}
		
		// With no ads stored, neither the loading flag nor onSuccess is touched; for n <= 0,
		// onFailed was already sent.
		if (updatedCount > 0){
			Logger.d("updateCacheAds", String.format("updated (%d/%d)", updatedCount, AdCache.getInstance().getTotalCount()));
			loader.setLoading(true);
	    	listener.onSuccess(loader.isAdsEmpty());
	    }
    	
    	// Reached after the loop whether or not any ad was stored.
    	AdCache.getInstance().finishUpdate();		
	}
	
	@Override
	public void run() {
		Logger.d("AdRequestHandler.run", loader.adType.toString());
		try {
    		listener.onStart();
			cacheAds();
		} catch (Exception e) {
			Logger.e(e);
		}
	}
}
