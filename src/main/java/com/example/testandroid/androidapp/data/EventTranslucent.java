/*
 * Immutable payload read through getBooleanTranslucent. EventBus dispatches by class, so this
 * event reaches different subscribers from EventRLTranslucent.
 */
package com.example.testandroid.androidapp.data;

/**
 * EventBus event. Image views become half transparent (true) or opaque.
 */
public class EventTranslucent {
    private boolean translucent;

    public EventTranslucent(boolean translucent) {
        this.translucent = translucent;
    }

    public boolean getBooleanTranslucent() {
        return translucent;
    }
}
