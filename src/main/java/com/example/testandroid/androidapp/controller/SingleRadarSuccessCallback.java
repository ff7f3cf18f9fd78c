/*
 * Parses a single-station response with ResponseParser and reports only success. A result with
 * status_code 0 is sent as message 24. A null parse, a nonzero status or a network failure sends
 * nothing, so the handler is never told.
 */
package com.example.testandroid.androidapp.controller;

import android.os.Message;

import com.example.testandroid.androidapp.data.SingleRadarData;
import com.example.testandroid.androidapp.network.ResponseParser;
import com.example.testandroid.androidapp.network.StringResultListener;

final class SingleRadarSuccessCallback implements StringResultListener {
    final ImageDrawer drawer;

    SingleRadarSuccessCallback(ImageDrawer drawer) {
        this.drawer = drawer;
    }

    @Override
    public final void onFailure() {
    }

    @Override
    public final void onSuccess(String response) {
        ResponseParser.getInstance();
        SingleRadarData result = ResponseParser.parseSingleRadarData(response);

        Message message = Message.obtain();
        if (result != null && result.status_code == 0) {
            message.obj = result;
            message.what = 24;
            drawer.handler.sendMessage(message);
        }

    }
}
