/*
 * Integer codes 1 to 5 for radar or satellite layers, kept as plain int constants in a class that
 * cannot be instantiated.
 */
package com.example.testandroid.androidapp.controller;

/**
 * Radar or satellite layer shown on the aviation map; 0 means none.
 */
public final class RadarType {
    public static final int COMPOSITE = 1;
    public static final int SATELLITE = 2;
    public static final int SINGLE_POINT = 3;
    public static final int EXTRA = 4;
    public static final int SINGLE = 5;

    private RadarType() {
    }
}
