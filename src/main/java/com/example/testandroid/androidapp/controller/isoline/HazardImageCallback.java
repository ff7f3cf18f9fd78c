/*
 * Receives the hazard image download started by HazardOverlayController. A non-null Bitmap is
 * drawn as the ground overlay and stored in ACache under the image URL, so later responses can
 * skip the download. A failure or a null image removes the overlay instead.
 */
package com.example.testandroid.androidapp.controller.isoline;

import android.content.Context;
import android.graphics.Bitmap;
import com.example.testandroid.androidapp.http.SimpleCallback;

/**
 * A callback method class for hazard image.
 */
final class HazardImageCallback implements SimpleCallback {

    final HazardOverlayController controller;
    final String url;

    HazardImageCallback(HazardOverlayController controller, String url) {
        this.controller = controller;
        this.url = url;
    }

    /**
     * Callback method for failed image transmission.
     */
    @Override
    public final void onFailure(Exception e) {
        controller.clearOverlay();
    }

    /**
     * Callback method for successful image transmission.
     */
    @Override
    public final void onSuccess(Object data) {
        // The image is cached only after drawImage has run; a null result falls through to
        // clearOverlay.
        Bitmap image = (Bitmap) data;
        if (image != null) {
            controller.drawImage(image);
            Context ctx = controller.context;
            org.afinal.simplecache.ACache.get(ctx).put(url, image);
            return;
        }
        controller.clearOverlay();
    }
}
