/*
 * Receives the string result of a request made for ImageDrawer and parses it into
 * RadarDistributionData. It reports back by sending a message to the drawer's handler: what 23
 * with the parsed data on success, and what 100 on a network failure or when parsing gives null.
 */
package com.example.testandroid.androidapp.controller;

import android.os.Message;

import com.example.testandroid.androidapp.data.RadarDistributionData;
import com.example.testandroid.androidapp.network.ResponseParser2;
import com.example.testandroid.androidapp.network.StringResultListener;

final class DistributionCallback implements StringResultListener
{
    final ImageDrawer drawer;

    DistributionCallback(ImageDrawer imagedrawer)
    {
        drawer = imagedrawer;
    }

    @Override
    public final void onFailure()
    {
        drawer.handler.sendEmptyMessage(100);
    }

    @Override
    public final void onSuccess(String result)
    {
        RadarDistributionData data = ResponseParser2.parseBean(RadarDistributionData.class, result);
        Message message = Message.obtain();
        if (data != null)
        {
            message.obj = data;
            message.what = 23;
        } else
        {
        	message.what = 100;
        }
        drawer.handler.sendMessage(message);
    }
}
