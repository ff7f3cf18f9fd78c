/*
 * Runs on RequestBuilder.mainHandler's thread after ResponseHandler has read a GET response as
 * text, and passes that text to the request's onSuccess.
 */
package com.example.testandroid.androidapp.http;

final class StringDeliveryTask implements Runnable {
    final String body;
    final ResponseHandler responseHandler;

    StringDeliveryTask(ResponseHandler responseHandler, String body) {
        super();
        this.responseHandler = responseHandler;
        this.body = body;
    }

    @Override
    public final void run() {
        responseHandler.callback.onSuccess(body);
    }
}
