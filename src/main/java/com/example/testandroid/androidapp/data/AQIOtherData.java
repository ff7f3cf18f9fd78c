/*
 * Plain holder with public fields. time is not among the array's five values, so it stays null
 * unless set separately.
 */
package com.example.testandroid.androidapp.data;

/**
 * One AQI marker, filled field by field from a [city_code, lat, lng, dlv, aqi] array.
 */
public class AQIOtherData {
    public String city_code;
    public double lat;
    public double lng;
    public int dlv;
    public String aqi;
    public String time;
}
