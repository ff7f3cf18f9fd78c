/*
 * Parses the list of other AQI data and posts it as message what 0 to the drawer's handler, where
 * AqiMessageHandler passes it to showDistribData. A failed request or a null list posts an empty
 * what 1, shown as a no-data toast; an empty but non-null list is still posted.
 */
package com.example.testandroid.androidapp.controller;

import android.os.Message;

import com.example.testandroid.androidapp.data.AQIOtherData;
import com.example.testandroid.androidapp.network.ResponseParser2;
import com.example.testandroid.androidapp.network.StringResultListener;

import java.util.List;

final class AqiOtherCallback implements StringResultListener {
    final AqiMarkerDrawer presenter;

    AqiOtherCallback(AqiMarkerDrawer apply) {
        presenter = apply;
    }

    @Override
    public final void onFailure() {
        presenter.handler.sendEmptyMessage(1);
    }

    @Override
    public final void onSuccess(String result) {
        List<AQIOtherData> other = ResponseParser2.parseAqiOtherList(result);
        if (other != null) {
            Message msg = Message.obtain();
            msg.obj = other;
            msg.what = 0;
            presenter.handler.sendMessage(msg);
        } else {
            presenter.handler.sendEmptyMessage(1);
        }
    }
}
