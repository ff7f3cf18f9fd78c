/*
 * Receives a downloaded cloud frame and, when it is not null, caches it for 86400 seconds (one
 * day) and posts it to the controller's handler as message 2.
 */
package com.example.testandroid.androidapp.isolineOrAreaView;

import android.graphics.Bitmap;
import android.os.Message;

import com.example.testandroid.androidapp.network.ImageResultListener;
import org.afinal.simplecache.ACache;

final class SatelliteImageCallback implements ImageResultListener {
    final SatelliteCloudController owner;

    SatelliteImageCallback(SatelliteCloudController owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        Message message = Message.obtain();
        if (bitmap != null) {
            message.what = 2;
            message.obj = bitmap;
            ACache owner2 = ACache.get(this.owner.context);
            // The key is read from the controller when the download ends, so it is the URL of the
            // frame selected at that moment.
            owner2.put(this.owner.imageUrl, bitmap, 86400);
            this.owner.handler.sendMessage(message);
        }
    }

    @Override
    public void onFailure() {
    }
}
