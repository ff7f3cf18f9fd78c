/*
 * Parses an AQI response and posts it as message what 2 to the drawer's handler, where
 * AqiMessageHandler opens AQIActivity with it. A failed request or a null parse result posts an
 * empty what 3, which that handler shows as a no-data toast.
 */
package com.example.testandroid.androidapp.controller;

import android.os.Message;

import com.example.testandroid.androidapp.data.AQIData;
import com.example.testandroid.androidapp.network.ResponseParser2;
import com.example.testandroid.androidapp.network.StringResultListener;

final class AqiDataCallback implements StringResultListener {
    final AqiMarkerDrawer presenter;

    AqiDataCallback(AqiMarkerDrawer apply) {
        presenter = apply;
    }

    @Override
    public final void onFailure() {
        presenter.handler.sendEmptyMessage(3);
    }

    @Override
    public final void onSuccess(String result) {
        AQIData aqi = ResponseParser2.parseAqi(result);
        if (aqi != null) {
            Message msg = Message.obtain();
            msg.obj = aqi;
            msg.what = 2;
            presenter.handler.sendMessage(msg);
        } else {
            presenter.handler.sendEmptyMessage(3);
        }
    }
}
