// Stand-in for the AMap SDK's OfflineMapManager: a small built-in package list whose download, pause, restart, remove and
// update only move the packages through their states, reported on the main thread; nothing is fetched (the real one
// downloads the packages from the maker's servers).
package com.amap.api.maps.offlinemap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapException;

import java.util.ArrayList;
import java.util.List;

public final class OfflineMapManager {
    public static final int LOADING = 0, UNZIP = 1, WAITING = 2, PAUSE = 3, SUCCESS = 4, CHECKUPDATES = 6;

    public interface OfflineMapDownloadListener {
        void onDownload(int status, int completeCode, String name);

        void onCheckUpdate(boolean hasNew, String name);

        void onRemove(boolean success, String name, String describe);
    }

    public interface OfflineLoadedListener {
        void onVerifyComplete();
    }

    /** province, package name, adcode, size in bytes. */
    private static final String[] PACKAGES = {
            "全国,全国概要图,000001,8573440", "北京市,北京市,110000,63572480", "天津市,天津市,120000,38211584",
            "上海市,上海市,310000,51720192", "广东省,广州市,440100,56430592", "广东省,深圳市,440300,47609856",
            "广东省,珠海市,440400,17321984", "浙江省,杭州市,330100,45121536", "浙江省,宁波市,330200,30230528",
    };
    private final List<OfflineMapCity> cities = new ArrayList<>();
    private final List<OfflineMapCity> queue = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final OfflineMapDownloadListener listener;
    private OfflineLoadedListener loadedListener;
    private final Runnable step = this::step;

    public OfflineMapManager(Context context, OfflineMapDownloadListener listener) {
        this.listener = listener;
        for (String row : PACKAGES) {
            String[] f = row.split(",");
            OfflineMapCity city = new OfflineMapCity();
            city.province = f[0];
            city.setCity(f[1]);
            city.setAdcode(f[2]);
            city.setSize(Long.parseLong(f[3]));
            cities.add(city);
        }
        main.post(() -> {
            if (loadedListener != null) {
                loadedListener.onVerifyComplete();
            }
        });
    }

    public void setOnOfflineLoadedListener(OfflineLoadedListener listener) {
        this.loadedListener = listener;
    }

    public OfflineMapCity getItemByCityName(String name) {
        for (OfflineMapCity c : cities) {
            if (c.getCity().equals(name)) {
                return c;
            }
        }
        return null;
    }

    public void downloadByCityName(String name) throws AMapException {
        OfflineMapCity city = getItemByCityName(name);
        if (city == null) {
            throw new AMapException("无效的参数 - IllegalArgumentException");
        }
        enqueue(city);
    }

    public void downloadByProvinceName(String name) throws AMapException {
        boolean found = false;
        for (OfflineMapCity c : cities) {
            if (c.province.equals(name)) {
                enqueue(c);
                found = true;
            }
        }
        if (!found) {
            throw new AMapException("无效的参数 - IllegalArgumentException");
        }
    }

    /** Queues a package, or puts a paused one back in line. */
    private void enqueue(OfflineMapCity city) {
        if (city.getState() != SUCCESS && (!queue.contains(city) || city.getState() == PAUSE)) {
            if (!queue.contains(city)) {
                queue.add(city);
            }
            report(city, WAITING);
            schedule();
        }
    }

    /** Pauses the loading package; the waiting ones wait for restart. */
    public void pause() {
        main.removeCallbacks(step);
        for (OfflineMapCity c : queue) {
            if (c.getState() == LOADING) {
                report(c, PAUSE);
            }
        }
    }

    /** Goes on with the waiting packages; paused ones stay paused until downloaded again. */
    public void restart() {
        schedule();
    }

    public void remove(String name) {
        OfflineMapCity city = getItemByCityName(name);
        if (city != null) {
            // Only the queue entry, state and progress are reset and no files are deleted, unlike
            // the AMap SDK, which removes the package's downloaded data.
            queue.remove(city);
            city.setState(CHECKUPDATES);
            city.setCompleteCode(0);
        }
        if (listener != null) {
            main.post(() -> listener.onRemove(city != null, name, city != null ? "" : "no such package"));
        }
    }

    /** With no server to ask, an installed package never has a newer version. */
    public void updateOfflineCityByName(String name) throws AMapException {
        if (getItemByCityName(name) == null) {
            throw new AMapException("无效的参数 - IllegalArgumentException");
        }
        if (listener != null) {
            main.post(() -> listener.onCheckUpdate(false, name));
        }
    }

    private void schedule() {
        main.removeCallbacks(step);
        // Each step adds 10% every 200 ms, so any package finishes in about two seconds whatever
        // its size; the AMap SDK reports progress as its real download goes.
        main.postDelayed(step, 200);
    }

    /** Moves the first waiting or loading package on by 10%, then unzips and installs it. */
    private void step() {
        for (OfflineMapCity c : queue) {
            if (c.getState() == WAITING || c.getState() == LOADING) {
                int done = Math.min(100, c.getcompleteCode() + 10);
                c.setCompleteCode(done);
                if (done < 100) {
                    report(c, LOADING);
                } else {
                    // UNZIP and SUCCESS are reported straight after each other with no unzipping
                    // in between, where the AMap SDK reports them as it unzips and installs.
                    report(c, UNZIP);
                    queue.remove(c);
                    report(c, SUCCESS);
                }
                schedule();
                return;
            }
        }
    }

    private void report(OfflineMapCity city, int state) {
        city.setState(state);
        if (listener != null) {
            listener.onDownload(state, city.getcompleteCode(), city.getCity());
        }
    }
}
