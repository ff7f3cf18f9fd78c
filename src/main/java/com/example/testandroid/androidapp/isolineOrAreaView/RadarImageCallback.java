/*
 * Receives a downloaded frame image for RadarForecastManager, caches it, and forwards it to the
 * manager's handler as message 2. The url is captured at construction, so the callback knows which
 * frame it was for even after the manager has moved on.
 */
package com.example.testandroid.androidapp.isolineOrAreaView;

import android.graphics.Bitmap;
import android.os.Message;

import com.example.testandroid.androidapp.network.ImageResultListener;
import org.afinal.simplecache.ACache;

/**
 * 雷达的回调
 */
final class RadarImageCallback implements ImageResultListener {

    private final RadarForecastManager owner;
    private final String url;

    RadarImageCallback(RadarForecastManager radarForecastManager) {
        owner = radarForecastManager;
        url = owner.currentUrl;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        Message msg = Message.obtain();

        // A null bitmap or a failure leaves the frame uncached and not shown.
        if (bitmap != null) {
            msg.what = 2;
            msg.obj = bitmap;
            ACache mgr = ACache.get(owner.context);
            // Cached for 60*60*24 = 86400 seconds under the requested frame's url, and shown only
            // while that frame is still the current one.
            mgr.put(url, bitmap, 60 * 60 * 24);
            if (url.equals(owner.currentUrl))
                owner.handler.sendMessage(msg);
        }
    }

    @Override
    public void onFailure() {}
}
