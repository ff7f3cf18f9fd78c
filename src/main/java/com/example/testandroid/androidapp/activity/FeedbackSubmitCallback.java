/*
 * Signals a finished feedback submission by sending message 10 to the feedback handler, which
 * confirms and closes the screen; the response body is not read, and a failed request sends
 * nothing.
 */
package com.example.testandroid.androidapp.activity;

import com.example.testandroid.androidapp.network.StringResultListener;

class FeedbackSubmitCallback implements StringResultListener {
    final FeedbackActivity target;

    FeedbackSubmitCallback(FeedbackActivity target) {
        this.target = target;
    }

    @Override // com.example.testandroid.androidapp.network.StringResultListener
    public void onFailure() {
    }

    @Override // com.example.testandroid.androidapp.network.StringResultListener
    public void onSuccess(String result) {
        this.target.handler.sendEmptyMessage(10);
    }
}
