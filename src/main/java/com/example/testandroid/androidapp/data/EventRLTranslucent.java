/*
 * Immutable payload read through getBooleanTranslucent. EventBus dispatches by class, so this
 * event reaches different subscribers from EventTranslucent.
 */
package com.example.testandroid.androidapp.data;

/**
 * EventBus event. Layouts become half transparent (true) or opaque.
 */
public class EventRLTranslucent {
    private boolean translucent;

    public EventRLTranslucent(boolean translucent) {
        this.translucent = translucent;
    }

    public boolean getBooleanTranslucent() {
        return translucent;
    }
}
