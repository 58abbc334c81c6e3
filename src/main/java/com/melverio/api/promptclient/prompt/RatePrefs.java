package com.melverio.api.promptclient.prompt;

import android.content.Context;
import android.content.SharedPreferences;

public class RatePrefs {

    private static final String PREFS = "prompt_rate";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** When the rate dialog last opened; 0 if never. */
    public static long retrieve(Context context) {
        return prefs(context).getLong("time", 0);
    }

    public static void save(Context context, long time) {
        prefs(context).edit().putLong("time", time).commit();
    }

    /** True once the player rated or shared from the rate dialog. */
    public static boolean isRatedOrShared(Context context) {
        return prefs(context).getBoolean("ratedOrShared", false);
    }

    static void setRatedOrShared(Context context) {
        prefs(context).edit().putBoolean("ratedOrShared", true).commit();
    }
}
