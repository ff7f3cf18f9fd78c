/*
 * Holds one forecast step as public fields that can be written directly, and the getters only
 * return them. The four text fields start null. Each number starts at 9999, so a step lacking an
 * element still reads as missing.
 */
package com.example.testandroid.androidapp.data;

/**
 * Forecast of one 12-hour step of a city. 9999 marks a missing number.
 */
public class CityDayForecastData {
    public String time;
    public String WW12;
    public String WD12;
    public String WS12;
    /**
     * 9999 is an ordinary double, so it will format and compare like real data. Test for it before
     * display, or a missing maximum temperature shows as 9999.
     */
    public double MXTValue = 9999;
    public double MITValue = 9999;
    public double MXRHValue = 9999;
    public double MIRHValue = 9999;
    public double RN12Value = 9999;
    public double RN24Value = 9999;
    public double CN12Value = 9999;
    public double CNL12Value = 9999;

    public String getTime() { return time; }
    public String getWW12() { return WW12; }
    public String getWD12() { return WD12; }
    public String getWS12() { return WS12; }
    public double getMXTValue() { return MXTValue; }
    public double getMITValue() { return MITValue; }
    public double getMXRHValue() { return MXRHValue; }
    public double getMIRHValue() { return MIRHValue; }
    public double getRN12Value() { return RN12Value; }
    public double getRN24Value() { return RN24Value; }
    public double getCN12Value() { return CN12Value; }
    public double getCNL12Value() { return CNL12Value; }
}
