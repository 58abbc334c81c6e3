/*
 * Stand-in for the Baidu ad SDK's ad request (com.baidu), which asks Baidu's ad server. This one
 * asks the server at AdCache's base URL (a setting; by default the loopback stand-in server) for
 * <base>/<type>/<adSpaceId>.json?since=<last update>, an answer {"n": count, "ad": [entries]}, and
 * saves it in the app's files folder.
 */
package com.baidu;

import android.content.Context;

import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Locale;

public final class AdRequester {

    private AdRequester() {
    }

    /** Returns the name of the file holding the answer. */
    public static String request(Context context, AdType type, String adSpaceId, long lastUpdateTime)
            throws IOException {
        String folder = type.name().toLowerCase(Locale.US);
        String space = URLEncoder.encode(adSpaceId, "UTF-8");
        URL url = new URL(String.format(Locale.US, "%s/%s/%s.json?since=%d",
                AdCache.getInstance().getBaseUrl(), folder, space, lastUpdateTime));
        String name = "ad_" + folder + "_" + space + ".json";
        FileUtils.download(false, context, url, name);
        return name;
    }
}
