/*
 * Holds one row of the day list. Unlike CityDayForecastData, the numbers here have no initializer,
 * so they start at 0.0.
 */
package com.example.testandroid.androidapp.data;

import java.io.Serializable;

/**
 * One day of the day-detail list, built from a night and a day forecast step. Passed in an
 * Intent list, so it is Serializable. 9999.0 marks a missing number.
 */
public class DayForecastData implements Serializable {
    public String day;
    public int week;
    public String desc;
    public String sunrise;
    public String sunset;
    public String WW12;
    public String WW24;
    public String WD24;
    public String WS24;
    /**
     * A builder must write 9999.0 explicitly for a missing value. Otherwise 0.0 is
     * indistinguishable from a real zero reading.
     */
    public double MXTValue;
    public double MITValue;
    public double MXRHValue;
    public double MIRHValue;
    public double RN12Value;
    public double RN24Value;
    public double CN12Value;
    public double CNL12Value;
}
