/*
 * Parses the frame-list response requested by RadarForecastManager.attach and reports the outcome
 * to the manager's handler. A parsed result whose status_code is "0" is stored as the manager's
 * radarData before message 1 is sent, so the handler sees the new list. Anything else, including a
 * network failure, sends message 0.
 */
package com.example.testandroid.androidapp.isolineOrAreaView;

import android.os.Message;

import com.example.testandroid.androidapp.data.RadarMapData;
import com.example.testandroid.androidapp.network.ResponseParser;
import com.example.testandroid.androidapp.network.StringResultListener;

/**
 * 回调控制
 */
final class RadarDataCallback implements StringResultListener {

    private final RadarForecastManager owner;

    RadarDataCallback(RadarForecastManager radarForecastManager) {
        owner = radarForecastManager;
    }

    @Override
    public void onSuccess(String content) {
        ResponseParser.getInstance();
        RadarMapData radarMapData = ResponseParser.parseRadarMapData(content);
        Message msg = Message.obtain();
        if (radarMapData != null && "0".equals(radarMapData.status_code)) {
            owner.radarData = radarMapData;
            msg.what = 1;
        } else {
            msg.what = 0;
        }

        owner.handler.sendMessage(msg);
    }

    @Override
    public void onFailure() {
        Message msg = Message.obtain();
        msg.what = 0;
        owner.handler.sendMessage(msg);
    }
}
