/*
 * Plain data holder with public mutable fields and no logic, so a caller fills only the values a
 * plot needs and leaves the rest at their default null.
 */
package com.example.testandroid.androidapp.view;

/**
 * Texts and codes of one station plot drawn by WeatherIconRenderer, named by where they are drawn.
 * Every value is a string and may be null (not drawn). tickValue is the wind speed and
 * rotationDegrees the wind direction of the wind barb.
 */
public class WeatherMarkerData {
    public String firstText, secondText, thirdText, fourthText, fifthText, centerText, textO;
    public String firstIconCode, iconCodeM, iconCodeN;
    public String cloudCodeA, cloudCodeB, cloudCodeC, cloudCodeD;
    public String temperatureText, secondaryText;
    /**
     * Kept as text like every other field, not as numbers.
     */
    public String tickValue, rotationDegrees;
}
