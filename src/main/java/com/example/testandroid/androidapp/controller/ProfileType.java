/*
 * Integer codes 1 to 6 for the isoline layers. Callers pass them as plain ints, so no type check
 * limits the range.
 */
package com.example.testandroid.androidapp.controller;

/**
 * Isoline layer shown on the aviation map; 0 means none.
 */
public final class ProfileType {
    public static final int SEA_LEVEL_PRESSURE = 1;
    public static final int GEOPOTENTIAL = 2;
    public static final int AIR_TEMPERATURE = 3;
    public static final int WIND_SPEED = 4;
    public static final int TEMP_2M = 5;
    public static final int OTHER_LEVEL = 6;

    private ProfileType() {
    }
}
