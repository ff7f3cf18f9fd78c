/*
 * Immutable payload holding the new level text, set once in the constructor.
 */
package com.example.testandroid.androidapp.data;

/**
 * EventBus event. The pressure level of the live data changed.
 */
public class EventLevelChange {
    private String level;

    public EventLevelChange(String level) {
        this.level = level;
    }
}
