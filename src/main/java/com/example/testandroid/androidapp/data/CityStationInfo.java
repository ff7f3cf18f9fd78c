/*
 * Has private fields with getters only and no constructor or setters, so only reflective
 * deserialization can fill it. Otherwise the name and code stay null and the position stays 0.0.
 */
package com.example.testandroid.androidapp.data;

/**
 * One weather station of a name search: name, station code and position.
 */
public class CityStationInfo {
    private String cityName;
    private String stationCode;
    private double latitude;
    private double longitude;

    public String getCityName() {
        return cityName;
    }

    public String getStationCode() {
        return stationCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
