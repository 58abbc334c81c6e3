package com.melverio.api.promptclient.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ShareFileUtil {

    /**
     * Copies the asset to the app's external cache, where the app that receives the share can
     * read it. Returns null when the copy fails, and the share then goes without the image.
     */
    public static File getShareFileFromAsset(Context context, String assetName) {
        File file = new File(context.getExternalCacheDir(), assetName);
        try (InputStream in = context.getAssets().open(assetName);
                OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0;) {
                out.write(buf, 0, n);
            }
            return file;
        } catch (IOException e) {
            Log.w("ShareFileUtil", "cannot copy " + assetName, e);
            return null;
        }
    }
}
