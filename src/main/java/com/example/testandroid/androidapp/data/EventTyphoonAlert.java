/*
 * Immutable payload; the flag is set at construction and read by subscribers through
 * getBooleanMsg.
 */
package com.example.testandroid.androidapp.data;

/**
 * EventBus event. Whether there is new typhoon data to show the alert for.
 */
public class EventTyphoonAlert {
    private boolean msg;

    public EventTyphoonAlert(boolean msg) {
        this.msg = msg;
    }

    public boolean getBooleanMsg() {
        return msg;
    }
}
