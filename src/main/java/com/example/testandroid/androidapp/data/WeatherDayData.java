/*
 * Three display strings set by the caller; none of them is parsed, so tt keeps its slash form.
 */
package com.example.testandroid.androidapp.data;

/**
 * One day of the city summary: label (today, tomorrow...), weather text and "max/min" text.
 */
public class WeatherDayData {
    public String dayDesc;
    public String ww;
    public String tt;
}
