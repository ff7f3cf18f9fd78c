/*
 * There are no setters or constructor, so the fields can be filled only through reflection, such
 * as by a JSON parser. Otherwise they stay null or 0.0.
 */
package com.example.testandroid.androidapp.data;

/**
 * One airport of a name search: Chinese name, ICAO three and four letter codes and position.
 */
public class AirportInfo {
    private String cname;
    private String icao3;
    private String icao4;
    private double latitude;
    private double longitude;

    public String getCname() {
        return cname;
    }

    public String getIcao3() {
        return icao3;
    }

    public String getIcao4() {
        return icao4;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
