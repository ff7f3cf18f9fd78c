/*
 * Turns the EC info response into a message for the fax map activity's handler. Success with a
 * non-null parse sends what 0 with the ECData in obj, and a failed request or a null parse sends
 * what 1, which hides the list and shows an error.
 */
package com.example.testandroid.androidapp.activity;

import android.os.Message;

import com.example.testandroid.androidapp.data.ECData;
import com.example.testandroid.androidapp.network.ResponseParser2;
import com.example.testandroid.androidapp.network.StringResultListener;

class FaxmapEcInfoCallback implements StringResultListener {
    final FaxmapActivity target;

    FaxmapEcInfoCallback(FaxmapActivity target) {
        this.target = target;
    }

    @Override // com.example.testandroid.androidapp.network.StringResultListener
    public void onFailure() {
        this.target.handler.sendEmptyMessage(1);
    }

    @Override // com.example.testandroid.androidapp.network.StringResultListener
    public void onSuccess(String result) {
        ECData data = ResponseParser2.parseEc(result);
        if (data != null) {
            // Message.obtain reuses a pooled message rather than allocating one for each response.
            Message msg = Message.obtain();
            msg.obj = data;
            msg.what = 0;
            this.target.handler.sendMessage(msg);
            return;
        }
        this.target.handler.sendEmptyMessage(1);
    }
}
