/*
 * Stand-in for the Baidu ad SDK's ad (com.baidu): one entry of the server's answer, {"id", "title",
 * "url" (where a tap leads), "w_picurl" (its picture)}, with the picture's file in the app's files
 * folder. saveAd keeps each entry by id until AdCache.addAd files it under its type.
 */
package com.baidu;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Ad {

    private static final Map<String, Ad> saved = new HashMap<String, Ad>();

    final String id;
    final String title;
    final String url;
    final String picFileName;
    long cacheTime;

    private Ad(JSONObject entry, String picFileName) throws JSONException {
        this.id = entry.getString("id");
        this.title = entry.getString("title");
        this.url = entry.getString("url");
        this.picFileName = picFileName;
    }

    /** Keeps the entry; one that lacks a field throws JSONException. */
    public static void saveAd(Context context, JSONObject entry, String picFileName) throws JSONException {
        Ad ad = new Ad(entry, picFileName);
        synchronized (saved) {
            saved.put(ad.id, ad);
        }
    }

    /** The ad saveAd kept for the entry's id, or null. */
    static Ad saved(JSONObject entry) throws JSONException {
        synchronized (saved) {
            return saved.get(entry.getString("id"));
        }
    }

    @Override
    public String toString() {
        return id + " \"" + title + "\" " + picFileName + " -> " + url;
    }
}
