/*
 * Parses an airport detail response and posts it to the drawer's handler as message what 1, with
 * the parsed object in obj. A failed request or a null parse result sends an empty what 3 instead,
 * so each callback produces exactly one message for the handler to act on.
 */
package com.example.testandroid.androidapp.controller;

import android.os.Message;

import com.example.testandroid.androidapp.data.AirportMessageDetailData;
import com.example.testandroid.androidapp.network.ResponseParser2;
import com.example.testandroid.androidapp.network.StringResultListener;

final class AirportDetailCallback implements StringResultListener {
    final DangerousAirportDrawer drawer;

    AirportDetailCallback(DangerousAirportDrawer apply) {
        drawer = apply;
    }

    @Override
    public final void onFailure() {
        drawer.handler.sendEmptyMessage(3);
    }

    @Override
    public final void onSuccess(String result) {
        AirportMessageDetailData data = ResponseParser2.parseAirportMessageDetail(result);
        if (data != null) {
            Message msg = Message.obtain();
            msg.obj = data;
            msg.what = 1;
            drawer.handler.sendMessage(msg);
        } else {
            drawer.handler.sendEmptyMessage(3);
        }
    }
}
