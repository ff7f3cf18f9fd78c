/*
 * Handles the colour-ramp response for the 200 hPa height layer. It stores the raw text in ACache
 * under the request URL, parses it, and posts the result to SignActivity's handler as what 3, the
 * 200 hPa case of ColorDataHandler.
 */
package com.example.testandroid.androidapp.activity;

import android.os.Message;

import com.example.testandroid.androidapp.data.ColorData;
import com.example.testandroid.androidapp.network.ResponseParser;
import com.example.testandroid.androidapp.network.StringResultListener;

import org.afinal.simplecache.ACache;

/**
 * 200hPa色带回调
 */
final class Height200ColorCallback implements StringResultListener {
    
    final SignActivity activity;
    
    Height200ColorCallback(SignActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onSuccess(String response) {
        String url = "http://weather.example/isolineattr/color?elem=HH&level=0200";
        // The raw response is cached before parsing, so a response that fails to parse is stored
        // as well.
        ACache.get(activity).put(url, response);
        
        ColorData height200ColorData = ResponseParser.parseColorData(response);
        
        Message msg = Message.obtain();
        msg.what = 3;
        msg.obj = height200ColorData;
        activity.handler.sendMessage(msg);
    }
    
    @Override
    public final void onFailure() {
    }

}
