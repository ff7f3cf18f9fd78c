/*
 * Plain int constants, where the aliases share values, so comparing with == treats MEDIUM, LEVEL_2
 * and MODERATE as the same level.
 */
package com.example.testandroid.androidapp.route;

/**
 * Hazard levels of a route point; LEVEL_2/MODERATE and LEVEL_3/SEVERE name MEDIUM and HIGH.
 */
public final class DangerLevel {
    public static final int LOW = 1;
    public static final int MEDIUM = 2;
    public static final int HIGH = 3;
    public static final int LEVEL_2 = MEDIUM;
    public static final int LEVEL_3 = HIGH;
    public static final int MODERATE = MEDIUM;
    public static final int SEVERE = HIGH;
}
