/*
 * Receives a downloaded radar frame, caches it for 86400 seconds (one day), and forwards it to the
 * controller's handler as message 2 only while it is still the selected frame.
 */
package com.example.testandroid.androidapp.isolineOrAreaView;

import android.graphics.Bitmap;
import android.os.Message;
import android.text.TextUtils;

import com.example.testandroid.androidapp.network.ImageResultListener;
import org.afinal.simplecache.ACache;

final class RadarImageCallback2 implements ImageResultListener {
    final RadarOverlayController owner;
    private final String imageUrl;

    RadarImageCallback2(RadarOverlayController owner) {
        this.owner = owner;
        // The URL is captured when the download starts, so the key stays the requested frame's
        // even if another frame is selected before the download ends.
        this.imageUrl = owner.imageUrl;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        Message message = Message.obtain();
        if (bitmap != null) {
            message.what = 2;
            message.obj = bitmap;
            ACache owner2 = ACache.get(this.owner.context);
            // Stored under the requested frame's imageUrl before dispatch.
            owner2.put(this.imageUrl, bitmap, 86400);
            // If frame A was requested and frame B selected meanwhile, A is cached but not shown;
            // a null bitmap is neither cached nor shown.
            if (TextUtils.equals(this.imageUrl, this.owner.imageUrl)) {
                this.owner.handler.sendMessage(message);
            }
        }
    }

    @Override
    public void onFailure() {
    }
}
