/*
 * Handles OkHttp's outcome for GET requests on OkHttp's callback thread. It reads the body as a
 * Bitmap or a String, according to the flag fixed when the request was built, and posts the result
 * to RequestBuilder.mainHandler. Transport failures go through client.notifyFailure.
 */
package com.example.testandroid.androidapp.http;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

final class ResponseHandler implements Callback {
    final ResponseCallback callback;
    final OkHttpClientImpl client;
    final boolean decodeBitmap;

    ResponseHandler(OkHttpClientImpl client, ResponseCallback responseCallback, boolean decodeBitmap) {
        this.client = client;
        this.callback = responseCallback;
        this.decodeBitmap = decodeBitmap;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        client.notifyFailure(callback, e);
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        // Any response that arrives takes this path, whatever its status code. The body is read or
        // decoded here, off the handler thread, and only the finished value is posted.
        if (decodeBitmap) {
            Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
            RequestBuilder.mainHandler.post(new BitmapDeliveryTask(this, bitmap));
        } else {
            String s = response.body().string();
            RequestBuilder.mainHandler.post(new StringDeliveryTask(this, s));
        }
    }
}
