/*
 * Holds level values only as received: there are no setters, so they are filled from outside, and
 * each getter returns its text unchanged, null included.
 */
package com.example.testandroid.androidapp.route;

import java.io.Serializable;

/**
 * Weather of one pressure level at a route point, as text: wind components u and v (m/s),
 * temperature and the extra level value.
 */
public class LevelWeatherSample implements Serializable {
    private String u;
    private String v;
    private String temperature;
    private String extra;

    public String getU() {
        return u;
    }

    public String getV() {
        return v;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getExtra() {
        return extra;
    }
}
