/*
 * Each start() launches a new thread and records it as the current worker. The copy loop checks
 * stopped(), so a pause, or a later start() that replaces the worker, makes the older thread quit.
 * Callback methods run on that worker thread, never on the caller's.
 */
package com.example.testandroid.androidapp.download;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a URL into a file on a background thread, from a byte offset (HTTP Range) so a paused
 * download resumes where it stopped.
 */
public class DownloadTask {

    public interface Callback {
        /** total: the whole file's length in bytes. */
        void onStart(long total);

        /** done: bytes of the file written so far. */
        void onProgress(long done);

        void onFinish();

        void onError(Exception e);
    }

    private final String url;
    private final File file;
    private final Callback callback;
    private volatile boolean paused;
    private volatile Thread worker;

    public DownloadTask(String url, File file, Callback callback) {
        this.url = url;
        this.file = file;
        this.callback = callback;
    }

    public void start(final long from) {
        paused = false;
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                download(from);
            }
        });
        worker = t;
        t.start();
    }

    public void pause() {
        paused = true;
    }

    /**
     * True once paused, or when this thread is no longer the latest worker, which lets start()
     * replace a running download without joining it.
     */
    private boolean stopped() {
        return paused || worker != Thread.currentThread();
    }

    private void download(long from) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            if (from > 0) conn.setRequestProperty("Range", "bytes=" + from + "-");
            int code = conn.getResponseCode();
            if (code != 200 && code != 206) throw new java.io.IOException("HTTP " + code);
            // A 200 means the server ignored the Range header and sent the whole body, so writing
            // restarts at byte zero.
            if (code == 200) from = 0;
            long done = from;
            // The total is the offset plus the remaining length; resuming at 1000 with 4000 bytes
            // left gives 5000.
            callback.onStart(from + conn.getContentLengthLong());
            file.getParentFile().mkdirs();
            try (InputStream in = conn.getInputStream(); RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                // Only a fresh start truncates, so leftovers from a longer earlier file cannot
                // trail the new data.
                if (from == 0) out.setLength(0);
                out.seek(from);
                byte[] buf = new byte[8192];
                int n;
                // Checked again after the blocking read, so a pause during the read drops that
                // chunk instead of writing it.
                while (!stopped() && (n = in.read(buf)) != -1 && !stopped()) {
                    out.write(buf, 0, n);
                    done += n;
                    if (!stopped()) callback.onProgress(done);
                }
            }
            // A paused or replaced download ends with no callback at all.
            if (!stopped()) callback.onFinish();
        } catch (Exception e) {
            callback.onError(e);
        }
    }
}
