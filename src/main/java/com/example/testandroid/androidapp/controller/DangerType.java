/*
 * Integer codes 1 to 10 for the hazard layers. They are plain ints, so nothing checks the range
 * where they are passed.
 */
package com.example.testandroid.androidapp.controller;

/**
 * Hazard layer shown on the aviation map; 0 means none.
 */
public final class DangerType {
    public static final int TURBULENCE = 1;
    public static final int ICING = 2;
    public static final int CUMULUS_CLOUD = 3;
    public static final int TURBULENCE_LEVEL = 4;
    public static final int THUNDERSTORM = 5;
    public static final int DOWNBURST = 6;
    public static final int VISIBILITY = 7;
    public static final int CLOUD_TOP = 8;
    public static final int CLOUD_BASE = 9;
    public static final int VERTICAL_WIND_SHEAR = 10;

    /**
     * The private constructor keeps this class constants-only.
     */
    private DangerType() {
    }
}
