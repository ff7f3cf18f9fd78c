/*
 * Receives the climate reply, stores the parsed result on the fragment and posts a success or
 * failure message to the fragment's handler, where all view updates take place.
 */
package com.example.testandroid.androidapp.fragment.response;

import android.os.Message;

import com.example.testandroid.androidapp.network.ResponseParser;
import com.example.testandroid.androidapp.network.StringResultListener;

final class ClimateResponseCallback implements StringResultListener {

    final ClimateFragment fragment;

    ClimateResponseCallback(ClimateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(String responseString) {
        Message msg = null;
        ResponseParser parser = ResponseParser.getInstance();
        // climateData is set before the message is sent, so the handler sees the new result; a
        // null parse result selects the failure message.
        fragment.climateData = parser.parseClimateData(responseString);
        msg = Message.obtain();

        // 1008612：加载失败，1008611：加载成功
        if (fragment.climateData == null) {
            msg.what = 1008612;
        } else {
            msg.what = 1008611;
        }
        fragment.handler.sendMessage(msg);
    }

    @Override
    public final void onFailure() {

    }
}
