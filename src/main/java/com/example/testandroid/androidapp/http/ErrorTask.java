/*
 * Carries a request failure from OkHttp's callback thread to RequestBuilder.mainHandler, where
 * run() hands the exception to the caller's onFailure. OkHttpClientImpl.notifyFailure creates it
 * for both GET and POST.
 */
package com.example.testandroid.androidapp.http;

final class ErrorTask implements Runnable {
    final Exception error;
    final OkHttpClientImpl client;
    final ResponseCallback callback;

    ErrorTask(OkHttpClientImpl okHttpClientImpl, ResponseCallback responseCallback, Exception exception) {
        this.client = okHttpClientImpl;
        this.callback = responseCallback;
        this.error = exception;
    }

    @Override
    public final void run() {
        callback.onFailure(error);
    }
}
