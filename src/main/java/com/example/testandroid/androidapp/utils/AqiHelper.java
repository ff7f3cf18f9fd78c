/*
 * Maps an air quality index to a color and to a text label, using the same six bands in both
 * methods: 0-50, 51-100, 101-150, 151-200, 201-300 and above 300.
 */
package com.example.testandroid.androidapp.utils;

import android.graphics.Color;

public final class AqiHelper
{
    /**
     * Negative input matches no band and returns 0, a fully transparent color. For example, 120
     * falls in 101-150 and gives rgb(255, 126, 0).
     */
    public static int aqiColor(int aqi)
    {
        int color = 0;
        if ((aqi >= 0) && (aqi <= 50))
        {
            color = Color.rgb(0, 228, 0);
        }
        else if ((aqi >= 51) && (aqi <= 100))
        {
            color = Color.rgb(255, 255, 0);
        }
        else if ((aqi >= 101) && (aqi <= 150))
        {
            color = Color.rgb(255, 126, 0);
        }
        else if ((aqi >= 151) && (aqi <= 200))
        {
            color = Color.rgb(255, 0, 0);
        }
        else if ((aqi >= 201) && (aqi <= 300))
        {
            color = Color.rgb(153, 0, 76);
        }
        else if (aqi > 300)
        {
            color = Color.rgb(126, 0, 35);
        }
        return color;
    }

    /**
     * Returns null for negative input, the same case in which aqiColor returns 0.
     */
    public static String describeAqi(int aqi)
    {
        String description = null;
        if ((aqi >= 0) && (aqi <= 50))
        {
            description = "优";
        }
        else if ((aqi >= 51) && (aqi <= 100))
        {
            description = "良";
        }
        else if ((aqi >= 101) && (aqi <= 150))
        {
            description = "轻度污染";
        }
        else if ((aqi >= 151) && (aqi <= 200))
        {
            description = "中度污染";
        }
        else if ((aqi >= 201) && (aqi <= 300))
        {
            description = "重度污染";
        }
        else if (aqi > 300)
        {
            description = "严重污染";
        }
        return description;
    }
}
