/*
 * Parses a string response for ImageDrawer according to the drawer's dataType and reports back
 * through its handler. Type 2 parses RadarMapData, stores it on the drawer and sends 21, or sends
 * 22 when parsing fails. Type 1 parses H8ImageData and sends 101 with the data, or 100 on failure.
 * Any other type sends nothing, and a network failure always sends 100.
 */
package com.example.testandroid.androidapp.controller;

import android.os.Message;

import com.example.testandroid.androidapp.data.H8ImageData;
import com.example.testandroid.androidapp.data.RadarMapData;
import com.example.testandroid.androidapp.network.ResponseParser;
import com.example.testandroid.androidapp.network.ResponseParser2;
import com.example.testandroid.androidapp.network.StringResultListener;

import java.util.concurrent.TimeUnit;

final class RadarDataCallback implements StringResultListener
{
    final String cacheKey;
    final ImageDrawer drawer;

    RadarDataCallback(ImageDrawer imagedrawer, String s)
    {
        drawer = imagedrawer;
        cacheKey = s;
    }

    @Override
    public final void onFailure()
    {
        drawer.handler.sendEmptyMessage(100);
    }

    @Override
    public final void onSuccess(String result)
    {
        // Only the type 1 branch sends this message; the type 2 branch obtains its own.
        Message message = Message.obtain();
        if (drawer.dataType == 2)
        {
        	ResponseParser.getInstance();
            RadarMapData data = ResponseParser.parseRadarMapData(result);
            Message message1 = Message.obtain();
            
            if (data != null)
            {
            	drawer.radarMapData = data;
            	message1.what = 21;
            } else
            {
            	message1.what = 22;
            }
            drawer.handler.sendMessage(message1);
        } else
		{
        	if (drawer.dataType == 1)
        	{	
        		H8ImageData data = ResponseParser2.parseH8Image(result);
            
	            if (data == null)
	            {
	            	message.what = 100;
	            } else
	    		{
	                message.what = 101;
	                // Only a parsed type 1 response is cached, as the raw string under cacheKey,
	                // for one hour (3600 seconds).
	                org.afinal.simplecache.ACache.get(drawer.context).put(cacheKey, result, (int)TimeUnit.HOURS.toSeconds(1L));
	                message.obj = data;
	    		}
	            drawer.handler.sendMessage(message);
	        }
		}
    }
}
