/*
 * Writes the parsed GFS point forecast into the marker's pointData and posts what 2 on every path,
 * whether the request failed, parsing returned null or data arrived. WeatherMarkerHandler then
 * requests the satellite data, so the chain continues without GFS data, with pointData null and
 * the icon later drawn blank.
 */
package com.example.testandroid.androidapp.controller;

import android.os.Message;

import com.example.testandroid.androidapp.network.ResponseParser2;
import com.example.testandroid.androidapp.network.StringResultListener;

final class GfsDataCallback implements StringResultListener {
    final WeatherMarker owner;

    GfsDataCallback(WeatherMarker apply) {
        owner = apply;
    }

    @Override
    public final void onFailure() {
        Message msg = Message.obtain();
        msg.what = 2;
        owner.pointData = null;
        owner.handler.sendMessage(msg);
    }

    @Override
    public final void onSuccess(String result) {
        owner.pointData = ResponseParser2.parseSinglePoint(result);
        if (owner.pointData != null) {
            Message msg = new Message();
            msg.what = 2;
            owner.handler.sendMessage(msg);
        } else {
            Message msg = Message.obtain();
            msg.what = 2;
            owner.pointData = null;
            owner.handler.sendMessage(msg);
        }
    }
}
