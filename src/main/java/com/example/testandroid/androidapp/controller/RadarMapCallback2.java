/*
 * Turns the response to RadarController.loadInfo into a message for the controller's handler.
 * Parsed RadarMapData goes in obj with what 1, which stores the image list. A parse that gives
 * null and a network failure both send what 0, the error case.
 */
package com.example.testandroid.androidapp.controller;

import android.os.Message;

import com.example.testandroid.androidapp.data.RadarMapData;
import com.example.testandroid.androidapp.network.ResponseParser;
import com.example.testandroid.androidapp.network.StringResultListener;

final class RadarMapCallback2 implements StringResultListener
{
    final RadarController owner;

    RadarMapCallback2(RadarController controller)
    {
        owner = controller;
    }

    @Override
    public final void onFailure()
    {
        Message message = Message.obtain();
        message.what = 0;
        owner.handler.sendMessage(message);
    }

    @Override
    public final void onSuccess(String result)
    {
    	ResponseParser.getInstance();
        RadarMapData data = ResponseParser.parseRadarMapData(result);
        Message message = Message.obtain();
        
        if (data != null)
        {
            message.obj = data;
            message.what = 1;
        } else
        {
            message.what = 0;
        }
        owner.handler.sendMessage(message);
    }
}
