/*
 * Immutable payload; the click flag is fixed at construction and read through getIsClick.
 */
package com.example.testandroid.androidapp.data;

/**
 * EventBus event. A popup was clicked.
 */
public class EventPopClick {
    private boolean isClick;

    public EventPopClick(boolean isClick) {
        this.isClick = isClick;
    }

    public boolean getIsClick() {
        return isClick;
    }
}
