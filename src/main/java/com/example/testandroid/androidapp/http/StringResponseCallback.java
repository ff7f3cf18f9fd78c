/*
 * Handles OkHttp's outcome for POST requests. It reads the whole body as a String on OkHttp's
 * thread and posts a StringSuccessTask to RequestBuilder.mainHandler. Transport failures are
 * posted as an ErrorTask through notifyFailure.
 */
package com.example.testandroid.androidapp.http;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

final class StringResponseCallback implements Callback {
    final ResponseCallback callback;
    final OkHttpClientImpl client;

    StringResponseCallback(OkHttpClientImpl okHttpClientImpl, ResponseCallback responseCallback) {
        this.client = okHttpClientImpl;
        this.callback = responseCallback;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        client.notifyFailure(callback, e);
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        // This read is outside the try block, so an IOException here propagates to OkHttp and does
        // not reach the callback.
        String s = response.body().string();
        try {
            RequestBuilder.mainHandler.post(new StringSuccessTask(client, callback, s));
        } catch (Exception e) {
            client.notifyFailure(callback, e);
            e.printStackTrace();
        }
    }
}
