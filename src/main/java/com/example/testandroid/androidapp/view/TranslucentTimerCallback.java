/*
 * Handler callback that turns each message into an EventRLTranslucent event on the default
 * EventBus, so every subscribed layout follows one shared timer.
 */
package com.example.testandroid.androidapp.view;

import android.os.Handler;
import android.os.Message;

import com.example.testandroid.androidapp.data.EventRLTranslucent;

import org.greenrobot.eventbus.EventBus;

/**
 * Shared timer of RelativeLayoutChangeAlpha: message 1 (a touch) makes the layouts opaque, message 0
 * (3 s after the last touch) makes them translucent again.
 */
final class TranslucentTimerCallback implements Handler.Callback {

    @Override
    public boolean handleMessage(Message msg) {
        // what == 0 gives true (translucent); any other value, such as 1, gives false.
        EventBus.getDefault().post(new EventRLTranslucent(msg.what == 0));
        // Returning true marks the message as handled.
        return true;
    }
}
