package com.example.testandroid.androidapp.activity;

import android.os.Message;

import com.example.testandroid.androidapp.data.UploadImageData;
import com.example.testandroid.androidapp.network.ResponseParser2;
import com.example.testandroid.androidapp.network.StringResultListener;

/**
 * Reports one photo upload as message 1002, with the parsed answer in obj (none when the request
 * failed). arg1 carries that photo's index so the handler can start the next upload.
 */
class FeedbackUploadCallback implements StringResultListener {
    final int index;
    final FeedbackActivity target;

    FeedbackUploadCallback(FeedbackActivity target, int i) {
        this.target = target;
        this.index = i;
    }

    @Override // com.example.testandroid.androidapp.network.StringResultListener
    public void onFailure() {
        // No answer: the handler's failure branch tells the user, as for a refused upload.
        Message msg = Message.obtain();
        msg.arg1 = this.index;
        msg.what = 1002;
        this.target.handler.sendMessage(msg);
    }

    @Override // com.example.testandroid.androidapp.network.StringResultListener
    public void onSuccess(String result) {
        UploadImageData data = ResponseParser2.parseUploadImage(result);
        Message msg = Message.obtain();
        msg.obj = data;
        msg.arg1 = this.index;
        msg.what = 1002;
        this.target.handler.sendMessage(msg);
    }
}
