/*
 * Immutable payload; the legend type is fixed at construction and read by subscribers through
 * getType.
 */
package com.example.testandroid.androidapp.data;

/**
 * EventBus event. Legend to show; -1 hides it.
 */
public class EventH8SignStatus {
    private int type;

    public EventH8SignStatus(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
