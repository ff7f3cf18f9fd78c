/*
 * Handles the wind-speed colour-ramp response. It caches the raw text in ACache under the request
 * URL, parses it, and posts the result to SignActivity's handler as what 6 for windView.
 */
package com.example.testandroid.androidapp.activity;

import android.os.Message;

import com.example.testandroid.androidapp.data.ColorData;
import com.example.testandroid.androidapp.network.ResponseParser;
import com.example.testandroid.androidapp.network.StringResultListener;

import org.afinal.simplecache.ACache;

final class WindSpeedColorCallback implements StringResultListener {
    
    final SignActivity activity;
    
    WindSpeedColorCallback(SignActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onSuccess(String response) {
        String url = "http://weather.example/isolineattr/color?elem=WS&level=0700";
        ACache.get(activity).put(url, response);
        
        ColorData windData = ResponseParser.parseColorData(response);
        
        Message msg = Message.obtain();
        msg.what = 6;
        msg.obj = windData;
        activity.handler.sendMessage(msg);
    }
    
    /**
     * A failed request posts nothing; windView's 0 to 72 fallback applies only when a response
     * arrives incomplete.
     */
    @Override
    public final void onFailure() {
    }

}
