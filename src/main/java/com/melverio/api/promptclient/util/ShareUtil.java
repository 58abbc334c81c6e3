package com.melverio.api.promptclient.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.melverio.api.promptclient.R;

import java.io.File;

public class ShareUtil {

    /** Shares the game's share text with the image. */
    public static void share(Activity activity, File file) {
        share(activity, activity.getString(R.string.share_content), file == null ? null : file.getPath());
    }

    /** Opens the chooser for ACTION_SEND with msg, and the image at filePath unless it is null. */
    public static void share(Activity activity, String msg, String filePath) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.share_mcity));
        intent.putExtra(Intent.EXTRA_TEXT, msg);
        if (filePath == null) {
            intent.setType("text/plain");
        } else {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(filePath)));
        }
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
