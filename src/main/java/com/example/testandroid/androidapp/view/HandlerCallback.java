/*
 * Handler callback that turns message 0 into an EventTranslucent(true) event on the default
 * EventBus.
 */
package com.example.testandroid.androidapp.view;

import android.os.Handler;
import android.os.Message;

import com.example.testandroid.androidapp.data.EventTranslucent;

import org.greenrobot.eventbus.EventBus;

/**
 * Message 0, sent 3 s after the last touch, turns every ImageViewWithTranslucent translucent again.
 */
final class HandlerCallback implements Handler.Callback {
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 0) {
            EventBus.getDefault().post(new EventTranslucent(true));
        }
        // Returning true for every message means the Handler's own handleMessage never runs, even
        // for other what values.
        return true;
    }
}
