/*
 * Handles the 850 hPa temperature colour-ramp response. It caches the raw text in ACache under its
 * request URL, parses it, and posts the result to SignActivity's handler as what 1 for ttView.
 */
package com.example.testandroid.androidapp.activity;

import android.os.Message;

import com.example.testandroid.androidapp.data.ColorData;
import com.example.testandroid.androidapp.network.ResponseParser;
import com.example.testandroid.androidapp.network.StringResultListener;

import org.afinal.simplecache.ACache;

/**
 * 温度色带回调
 */
final class TemperatureColorCallback implements StringResultListener {
    
    final SignActivity activity;
    
    TemperatureColorCallback(SignActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onSuccess(String response) {
        String url = "http://weather.example/isolineattr/color?elem=TT&level=0850";
        ACache.get(activity).put(url, response);
        
        ColorData ttColorData = ResponseParser.parseColorData(response);
        
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = ttColorData;
        activity.handler.sendMessage(msg);
    }
    
    /**
     * On failure nothing is posted, so ttView keeps its previous ramp; the -40 to 40 fallback
     * applies only when a response arrives but is incomplete.
     */
    @Override
    public final void onFailure() {
    }

}
