/*
 * Immutable payload; the failing layer's id is fixed at construction and read by subscribers
 * through getId.
 */
package com.example.testandroid.androidapp.data;

/**
 * EventBus event. A layer of this type failed to load.
 */
public class EventHttpErrorById {
    private int id;

    public EventHttpErrorById(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
