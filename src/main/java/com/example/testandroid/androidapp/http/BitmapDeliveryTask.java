/*
 * Delivers a GET response decoded as a Bitmap to the request's onSuccess. ResponseHandler posts it
 * to RequestBuilder.mainHandler, so the callback runs on that handler's thread and not OkHttp's.
 * The bitmap is null if decoding failed.
 */
package com.example.testandroid.androidapp.http;

import android.graphics.Bitmap;

final class BitmapDeliveryTask implements Runnable {
    final ResponseHandler responseHandler;
    final Bitmap bitmap;

    BitmapDeliveryTask(ResponseHandler responseHandler, Bitmap bitmap) {
        super();
        this.responseHandler = responseHandler;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        responseHandler.callback.onSuccess(bitmap);
    }
}
