/*
 * Handles the sea-level pressure colour-ramp response. It caches the raw text in ACache, parses
 * it, and posts the result as what 0 to SignActivity's handler, where ColorDataHandler hides
 * prView if the data is incomplete.
 */
package com.example.testandroid.androidapp.activity;

import android.os.Message;

import com.example.testandroid.androidapp.data.ColorData;
import com.example.testandroid.androidapp.network.ResponseParser;
import com.example.testandroid.androidapp.network.StringResultListener;

import org.afinal.simplecache.ACache;

final class PressureColorCallback implements StringResultListener {
    
    final SignActivity activity;
    
    PressureColorCallback(SignActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onSuccess(String response) {
        // The URL is the cache key that SignActivity reads.
        ACache.get(activity).put("http://weather.example/isolineattr/color?elem=PR&level=9999", response);
        
        ColorData colorData = ResponseParser.parseColorData(response);
        
        Message msg = Message.obtain();
        msg.what = 0;
        msg.obj = colorData;
        activity.handler.sendMessage(msg);
    }
    
    /**
     * Nothing is posted on failure, so prView is neither updated nor hidden.
     */
    @Override
    public final void onFailure() {
    }

}
