/*
 * Parses a single-radar response for ImageDrawer and reports to the drawer's handler. It sends
 * what 10 with the SingleRadarData only when parsing succeeds and status_code is 0. A null result,
 * any other status code or a network failure sends what 0.
 */
package com.example.testandroid.androidapp.controller;

import android.os.Message;

import com.example.testandroid.androidapp.data.SingleRadarData;
import com.example.testandroid.androidapp.network.ResponseParser;
import com.example.testandroid.androidapp.network.StringResultListener;

final class RadarSingleDataCallback implements StringResultListener
{
    final ImageDrawer drawer;

    RadarSingleDataCallback(ImageDrawer imagedrawer)
    {
        drawer = imagedrawer;
    }

    @Override
    public final void onFailure()
    {
        Message message = Message.obtain();
        message.what = 0;
        drawer.handler.sendMessage(message);
    }

    @Override
    public final void onSuccess(String result)
    {
    	ResponseParser.getInstance();
        SingleRadarData data = ResponseParser.parseSingleRadarData(result);
        Message message = Message.obtain();
                
        if (data != null && data.status_code == 0)
        {
            message.obj = data;
            message.what = 10;
        } else
        {
            message.what = 0;
        }
        drawer.handler.sendMessage(message);
    }
}
