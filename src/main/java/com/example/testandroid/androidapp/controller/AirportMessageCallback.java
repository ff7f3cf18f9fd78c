/*
 * Parses an airport message response and posts it to the drawer's handler as message what 2, with
 * the parsed object in obj. A failed request or a null parse result sends an empty what 4 instead,
 * so each callback produces exactly one message for the handler to act on.
 */
package com.example.testandroid.androidapp.controller;

import android.os.Message;

import com.example.testandroid.androidapp.data.AirportMessageData;
import com.example.testandroid.androidapp.network.ResponseParser2;
import com.example.testandroid.androidapp.network.StringResultListener;

final class AirportMessageCallback implements StringResultListener {
    final DangerousAirportDrawer drawer;

    AirportMessageCallback(DangerousAirportDrawer apply) {
        drawer = apply;
    }

    @Override
    public final void onFailure() {
        drawer.handler.sendEmptyMessage(4);
    }

    @Override
    public final void onSuccess(String result) {
        AirportMessageData data = ResponseParser2.parseAirportMessage(result);
        if (data != null) {
            Message msg = Message.obtain();
            msg.obj = data;
            msg.what = 2;
            drawer.handler.sendMessage(msg);
        } else {
            drawer.handler.sendEmptyMessage(4);
        }
    }
}
