/*
 * Groups a city's forecast steps under one issue time. time starts as an empty string rather than
 * null, while elemDataMap stays null until assigned.
 */
package com.example.testandroid.androidapp.data;

import java.util.HashMap;

/**
 * Day forecasts of a city: the issue time and one entry per forecast hour.
 */
public class CityDayForecastListData {
    public String time = "";
    public HashMap<Integer, CityDayForecastData> elemDataMap;

    public String getTime() {
        return time;
    }

    public HashMap<Integer, CityDayForecastData> getElemDataMap() {
        return elemDataMap;
    }
}
