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

    RadarImageCallback(RadarForecastManager radarForecastManager) {
        owner = radarForecastManager;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        Message msg = Message.obtain();

        if (bitmap != null) {
            msg.what = 2;
            msg.obj = bitmap;
            ACache mgr = ACache.get(owner.context);
            // Cached for 60*60*24 = 86400 seconds under currentUrl as it stands when the download
            // ends.
            mgr.put(owner.currentUrl, bitmap, 60 * 60 * 24);
            owner.handler.sendMessage(msg);
        }
    }

    @Override
    public void onFailure() {}
}
