/*
 * Stores RecommendData in its own preferences file as flat keys: showCount, moreSeen and count,
 * plus pkg, title, desc, iconUrl and icon, each suffixed by the entry index.
 */
package com.melverio.api.promptclient.prompt;

import android.content.Context;
import android.content.SharedPreferences;

public class RecommendPrefs {

    private static final String PREFS = "prompt_recommend";

    public static RecommendData retrieve(Context context) {
        SharedPreferences p = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        RecommendData data = new RecommendData();
        data.showCount = p.getInt("showCount", 0);
        data.moreSeen = p.getBoolean("moreSeen", false);
        // With nothing saved, count is 0, so the result is an empty list with a zero showCount and
        // moreSeen false; any missing entry key reads as an empty string.
        int count = p.getInt("count", 0);
        for (int i = 0; i < count; i++) {
            RecommendData.Entry e = new RecommendData.Entry();
            e.pkg = p.getString("pkg" + i, "");
            e.title = p.getString("title" + i, "");
            e.desc = p.getString("desc" + i, "");
            e.iconUrl = p.getString("iconUrl" + i, "");
            e.icon = p.getString("icon" + i, "");
            data.entries.add(e);
        }
        return data;
    }

    public static void save(Context context, RecommendData data) {
        // Clearing first drops the keys of a longer earlier list: saving two entries after three
        // removes pkg2 and the rest of index 2.
        SharedPreferences.Editor edit = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear();
        edit.putInt("showCount", data.showCount).putBoolean("moreSeen", data.moreSeen);
        edit.putInt("count", data.entries.size());
        for (int i = 0; i < data.entries.size(); i++) {
            RecommendData.Entry e = data.entries.get(i);
            edit.putString("pkg" + i, e.pkg).putString("title" + i, e.title).putString("desc" + i, e.desc)
                    .putString("iconUrl" + i, e.iconUrl).putString("icon" + i, e.icon);
        }
        edit.commit();
    }
}
