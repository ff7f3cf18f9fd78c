/*
 * Holds one series of values keyed by name; the map exists from construction and callers fill it
 * through the getter.
 */
package com.example.testandroid.androidapp.route;

import java.util.HashMap;

public final class StatsSeries {

    private int defaultLevel = DangerLevel.LOW;
    private java.util.HashMap<String, Double> valuesByName = new HashMap<String, Double>();

    public HashMap<String, Double> getValuesByName() {
        return this.valuesByName;
    }
}
