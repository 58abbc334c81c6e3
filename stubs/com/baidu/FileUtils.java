/*
 * Stand-in for the Baidu ad SDK's file helpers (com.baidu): files by name in the app's files folder
 * (external: the external one), downloads over HTTP.
 */
package com.baidu;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class FileUtils {

    private FileUtils() {
    }

    private static File file(boolean external, Context context, String name) {
        return new File(external ? context.getExternalFilesDir(null) : context.getFilesDir(), name);
    }

    public static String readFile(Context context, String name) throws IOException {
        return new String(Files.readAllBytes(file(false, context, name).toPath()), StandardCharsets.UTF_8);
    }

    /** The last part of the URL's path: "" for "". */
    public static String fileNameFromUrl(String url) {
        String path = url.split("[?#]", 2)[0];
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static boolean exists(boolean external, Context context, String name) {
        return file(external, context, name).isFile();
    }

    /** Saves what url answers as the file name; an answer other than 200 throws IOException. */
    public static void download(boolean external, Context context, URL url, String name) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            File target = file(external, context, name);
            target.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream()) {
                Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        } finally {
            connection.disconnect();
        }
    }

    public static boolean delete(boolean external, Context context, String name) {
        return file(external, context, name).delete();
    }
}
