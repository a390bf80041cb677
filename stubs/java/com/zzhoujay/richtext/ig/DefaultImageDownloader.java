// Stand-in for RichText (com.zzhoujay.richtext:richtext), which no registry serves: only what this app calls.
package com.zzhoujay.richtext.ig;

import com.zzhoujay.richtext.RichText;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches an image over HTTP. With a cache folder (RichText.initCacheDir) each image is kept there
 * and read from there the next time.
 */
public class DefaultImageDownloader {

    /**
     * The image bytes of source; the caller closes the stream. Runs on a background thread.
     */
    public InputStream download(String source) throws IOException {
        File cacheDir = RichText.getCacheDir();
        if (cacheDir == null) {
            return open(source);
        }
        File file = new File(cacheDir, Integer.toHexString(source.hashCode()) + "_" + source.length());
        if (!file.exists()) {
            File part = new File(cacheDir, file.getName() + ".part");
            try (InputStream in = open(source); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            if (!part.renameTo(file)) {
                throw new IOException("Cannot keep " + file);
            }
        }
        return new FileInputStream(file);
    }

    private static InputStream open(String source) throws IOException {
        URL url = new URL(source);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            connection.disconnect();
            throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
        }
        return connection.getInputStream();
    }
}
