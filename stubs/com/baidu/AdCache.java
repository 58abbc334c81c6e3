/*
 * Stand-in for the Baidu ad SDK's ad cache (com.baidu): the ads of each AdType in memory, the time
 * of the last finished update, the server's expired (n = -1) and empty (n = 0) flags, the server's
 * base URL and the names of the shared resource files.
 */
package com.baidu;

import java.util.EnumMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

public class AdCache {

    /** Setting: the ad server's base URL; by default the loopback stand-in server. */
    static final String BASE_URL = System.getProperty("baidu.ad.url", "http://127.0.0.1:18080/ad");

    public static final Map<ResourceType, String> resourceNames = new EnumMap<ResourceType, String>(ResourceType.class);
    static {
        resourceNames.put(ResourceType.CLOSE_BUTTON, "ad_close.png");
        resourceNames.put(ResourceType.LOGO, "ad_logo.png");
    }

    private static final AdCache instance = new AdCache();
    /** Resource files an ad was cached with, so known to be in place. */
    private static final Set<String> cachedFiles = new HashSet<String>();

    private final Map<AdType, Vector<Ad>> ads = new EnumMap<AdType, Vector<Ad>>(AdType.class);
    /** When each type's latest update began storing; its older ads are replaced. */
    private final Map<AdType, Long> cachedSince = new EnumMap<AdType, Long>(AdType.class);
    private long lastUpdateTime;
    private boolean expired;
    private boolean empty;

    private AdCache() {
        for (AdType type : AdType.getAll()) {
            ads.put(type, new Vector<Ad>());
        }
    }

    public static AdCache getInstance() {
        return instance;
    }

    public static String findCachedFile(String name) {
        synchronized (cachedFiles) {
            return cachedFiles.contains(name) ? name : null;
        }
    }

    public String getBaseUrl() {
        return BASE_URL;
    }

    public synchronized long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public synchronized void setExpired(boolean expired) {
        this.expired = expired;
    }

    public synchronized void setEmpty(boolean empty) {
        this.empty = empty;
    }

    public synchronized void markCached(AdType type) {
        cachedSince.put(type, System.currentTimeMillis());
    }

    /** Files the ad Ad.saveAd kept for the entry under type. */
    public synchronized void addAd(AdType type, long cacheTime, JSONObject entry) throws JSONException {
        Ad ad = Ad.saved(entry);
        ad.cacheTime = cacheTime;
        ads.get(type).add(ad);
        synchronized (cachedFiles) {
            cachedFiles.addAll(resourceNames.values());
        }
    }

    /** Drops the ads that a later update of their type replaced. */
    public synchronized void clearAds() {
        for (Map.Entry<AdType, Vector<Ad>> e : ads.entrySet()) {
            Long since = cachedSince.get(e.getKey());
            for (Iterator<Ad> it = e.getValue().iterator(); since != null && it.hasNext();) {
                if (it.next().cacheTime < since) {
                    it.remove();
                }
            }
        }
    }

    /** A copy of type's ads; none while the server reports the cache expired or empty. */
    public synchronized Vector<Ad> getAds(AdType type) {
        return expired || empty ? new Vector<Ad>() : new Vector<Ad>(ads.get(type));
    }

    public synchronized int getTotalCount() {
        int count = 0;
        for (Vector<Ad> list : ads.values()) {
            count += list.size();
        }
        return count;
    }

    public synchronized void finishUpdate() {
        lastUpdateTime = System.currentTimeMillis();
    }
}
