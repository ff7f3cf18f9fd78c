/*
 * Blocks the thread that calls run(): it connects, reads the whole body into memory, then decodes
 * and delivers it.
 */
package com.example.testandroid.androidapp.network;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a URL's body as a string on the thread that runs it and hands it to the listener; any
 * failure or a non-200 answer calls onFailure.
 */
final class StringFetchTask implements Runnable {
    private final String url;
    private final StringResultListener listener;

    StringFetchTask(String url, StringResultListener listener) {
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // The connect and each read wait at most 15 seconds before throwing, which lands in
            // the catch as onFailure.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // Only 200 counts; any other code, including other 2xx ones, fails without reading the
            // body.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                listener.onFailure();
                return;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream, and the loop stops there.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            // Decoded as UTF-8 only after the whole body is buffered, so a multibyte character
            // split across two reads stays intact.
            listener.onSuccess(out.toString("UTF-8"));
        } catch (Exception e) {
            listener.onFailure();
        }
    }
}
