/*
 * Collects an hourly forecast of one city as parallel maps, one map per weather element, all keyed
 * by the same forecast hour. forecastTime starts empty and the position starts at 9999.0, so a
 * record built without a station position can still be detected. Each map stays null until
 * assigned, and getters return the stored maps themselves.
 */
package com.example.testandroid.androidapp.data;

import java.util.HashMap;

/**
 * Hourly forecast of a city: issue time, station and, per element, value text by forecast hour.
 */
public class CityHourForecastData {
    public String forecastTime = "";
    public String cityName;
    public String station_code;
    /**
     * Both coordinates default to 9999.0, which lies outside any real latitude or longitude. Check
     * for it before placing the city on a map.
     */
    public double lat = 9999.0;
    public double lng = 9999.0;
    /**
     * A HashMap keeps no key order, so a caller that wants the hours in sequence must sort the
     * keys itself. Double keys match only on exact value.
     */
    public HashMap<Double, String> elemStringMapWW;
    public HashMap<Double, String> elemStringMapWDF;
    public HashMap<Double, String> elemStringMapWD;
    public HashMap<Double, String> elemStringMapWS;
    public HashMap<Double, String> elemStringMapTT;
    public HashMap<Double, String> elemStringMapVIS;
    public HashMap<Double, String> elemStringMapRH;
    public HashMap<Double, String> elemStringMapCNL;
    public HashMap<Double, String> elemStringMapCN;
    public HashMap<Double, String> elemStringMapRN;

    public String getForecastTime() { return forecastTime; }
    public String getCityName() { return cityName; }
    public HashMap<Double, String> getElemStringMapWW() { return elemStringMapWW; }
    public HashMap<Double, String> getElemStringMapWDF() { return elemStringMapWDF; }
    public HashMap<Double, String> getElemStringMapWD() { return elemStringMapWD; }
    public HashMap<Double, String> getElemStringMapWS() { return elemStringMapWS; }
    public HashMap<Double, String> getElemStringMapTT() { return elemStringMapTT; }
    public HashMap<Double, String> getElemStringMapVIS() { return elemStringMapVIS; }
    public HashMap<Double, String> getElemStringMapRH() { return elemStringMapRH; }
    public HashMap<Double, String> getElemStringMapCNL() { return elemStringMapCNL; }
    public HashMap<Double, String> getElemStringMapCN() { return elemStringMapCN; }
    public HashMap<Double, String> getElemStringMapRN() { return elemStringMapRN; }
}
