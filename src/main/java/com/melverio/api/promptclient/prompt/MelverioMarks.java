package com.melverio.api.promptclient.prompt;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * Marks the maker's games that have run on this device, in a folder on external storage they
 * all share, so that none of them recommends a game the player already has.
 */
public class MelverioMarks {

    private static File dir() {
        return new File(Environment.getExternalStorageDirectory(), ".prompt_marks");
    }

    public static void MarkMe(Context context) {
        File dir = dir();
        dir.mkdirs();
        try {
            new File(dir, context.getPackageName()).createNewFile();
        } catch (IOException e) {
            Log.w("MelverioMarks", "cannot mark " + context.getPackageName(), e);
        }
    }

    static boolean isMarked(String pkg) {
        return new File(dir(), pkg).exists();
    }
}
