package com.melverio.api.promptclient.prompt;

import android.content.Context;
import android.util.Log;

import com.melverio.api.promptclient.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Keeps the prompt data of the prompt server (R.string.prompt_url): a JSON object with
 * "suspended" and "recommend", a list of games each with "package", "title", "description" and
 * "icon" (an image URL, relative to the data's).
 */
public class FetchPrompt {

    private static final String TAG = "FetchPrompt";
    private static final String PREFS = "prompt";

    public static boolean isSuspended(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("suspended", false);
    }

    /**
     * Refreshes the prompt data off the main thread. The data arrives after this returns, so
     * fetch shows no dialog itself and returns false; PromptUtil shows them from the saved data.
     */
    public static boolean fetch(Context context) {
        final Context app = context.getApplicationContext();
        new Thread("FetchPrompt") {
            @Override
            public void run() {
                try {
                    refresh(app);
                } catch (Exception e) {
                    Log.w(TAG, "prompt data not fetched", e);
                }
            }
        }.start();
        return false;
    }

    private static void refresh(Context context) throws Exception {
        URL url = new URL(context.getString(R.string.prompt_url));
        JSONObject json = new JSONObject(new String(get(url), "UTF-8"));
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean("suspended", json.optBoolean("suspended")).commit();

        // Games the player has (marked by their own run) are not recommended.
        RecommendData fresh = new RecommendData();
        JSONArray list = json.getJSONArray("recommend");
        for (int i = 0; i < list.length() && fresh.entries.size() < PromptUtil.RECOMMEND_ENTRY_COUNT; i++) {
            JSONObject o = list.getJSONObject(i);
            RecommendData.Entry e = new RecommendData.Entry();
            e.pkg = o.getString("package");
            e.title = o.getString("title");
            e.desc = o.getString("description");
            e.iconUrl = new URL(url, o.getString("icon")).toString();
            e.icon = new File(context.getFilesDir(), "recommend_" + fresh.entries.size() + ".png").getPath();
            if (!MelverioMarks.isMarked(e.pkg)) {
                fresh.entries.add(e);
            }
        }

        // Unchanged data keeps its counts; new recommendations show once more and highlight More.
        RecommendData old = RecommendPrefs.retrieve(context);
        if (fresh.sameEntries(old) && old.isValid()) {
            return;
        }
        for (RecommendData.Entry e : fresh.entries) {
            try (OutputStream out = new FileOutputStream(e.icon)) {
                out.write(get(new URL(e.iconUrl)));
            }
        }
        RecommendPrefs.save(context, fresh);
    }

    private static byte[] get(URL url) throws IOException {
        try (InputStream in = url.openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0;) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
