/*
 * Delivers a POST response body to the caller's onSuccess when RequestBuilder.mainHandler runs it.
 * StringResponseCallback creates it once the body has been fully read.
 */
package com.example.testandroid.androidapp.http;

final class StringSuccessTask implements Runnable {
    final String body;
    final OkHttpClientImpl client;
    final ResponseCallback callback;

    StringSuccessTask(OkHttpClientImpl okHttpClientImpl, ResponseCallback responseCallback, String body) {
        this.client = okHttpClientImpl;
        this.callback = responseCallback;
        this.body = body;
    }

    @Override
    public final void run() {
        callback.onSuccess(body);
    }
}
