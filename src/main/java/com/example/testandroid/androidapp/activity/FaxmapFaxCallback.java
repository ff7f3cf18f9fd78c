/*
 * Delivers the fax list response to the fax map handler: a non-null FaxData goes out as what 0 in
 * obj, and a failed request or a null parse sends an empty what 1.
 */
package com.example.testandroid.androidapp.activity;

import android.os.Message;

import com.example.testandroid.androidapp.data.FaxData;
import com.example.testandroid.androidapp.network.ResponseParser2;
import com.example.testandroid.androidapp.network.StringResultListener;

class FaxmapFaxCallback implements StringResultListener {
    final FaxmapActivity target;

    FaxmapFaxCallback(FaxmapActivity target) {
        this.target = target;
    }

    @Override // com.example.testandroid.androidapp.network.StringResultListener
    public void onFailure() {
        this.target.handler.sendEmptyMessage(1);
    }

    @Override // com.example.testandroid.androidapp.network.StringResultListener
    public void onSuccess(String result) {
        // parseFax gives the FaxData that handleMessage casts msg.obj to for page type 1.
        FaxData data = ResponseParser2.parseFax(result);
        if (data != null) {
            Message msg = Message.obtain();
            msg.obj = data;
            msg.what = 0;
            this.target.handler.sendMessage(msg);
            return;
        }
        this.target.handler.sendEmptyMessage(1);
    }
}
