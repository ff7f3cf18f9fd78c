/*
 * Converts a float to an ARGB color by stepping through fixed ascending thresholds, one ladder per
 * method. Values below the lowest threshold map to fully transparent black, and values at or above
 * the highest map to one opaque color. Each threshold is an exclusive upper bound, so a value
 * equal to a threshold belongs to the next band up. NaN fails every comparison and so lands on the
 * final opaque color.
 */
package com.example.testandroid.androidapp.utils;

import android.graphics.Color;

public final class ColorScale
{
    /**
     * Below -5 is transparent and -5 up to 0 is blue. From 0 to 28 the bands are 2 wide, and 28 or
     * more gets the final color. For example, 13.0 first passes value < 14 and returns argb(255,
     * 102, 208, 9).
     */
    public static int colorForRange1(float value)
    {
        int color;
        if (value < -5.0F)
        {
            color = Color.argb(0, 0, 0, 0);
        }
        else if (value < 0.0F)
        {
            color = Color.argb(255, 0, 0, 255);
        }
        else if (value < 2.0F)
        {
            color = Color.argb(255, 0, 85, 255);
        }
        else if (value < 4.0F)
        {
            color = Color.argb(255, 0, 178, 240);
        }
        else if (value < 6.0F)
        {
            color = Color.argb(255, 0, 253, 248);
        }
        else if (value < 8.0F)
        {
            color = Color.argb(255, 3, 227, 168);
        }
        else if (value < 10.0F)
        {
            color = Color.argb(255, 6, 202, 88);
        }
        else if (value < 12.0F)
        {
            color = Color.argb(255, 23, 182, 14);
        }
        else if (value < 14.0F)
        {
            color = Color.argb(255, 102, 208, 9);
        }
        else if (value < 16.0F)
        {
            color = Color.argb(255, 182, 233, 4);
        }
        else if (value < 18.0F)
        {
            color = Color.argb(255, 255, 250, 0);
        }
        else if (value < 20.0F)
        {
            color = Color.argb(255, 255, 220, 0);
        }
        else if (value < 22.0F)
        {
            color = Color.argb(255, 255, 190, 0);
        }
        else if (value < 24.0F)
        {
            color = Color.argb(255, 255, 155, 0);
        }
        else if (value < 26.0F)
        {
            color = Color.argb(255, 255, 95, 0);
        }
        else if (value < 28.0F)
        {
            color = Color.argb(255, 255, 40, 0);
        }
        else
        {
            color = Color.argb(255, 200, 40, 50);
        }
        return color;
    }

    /**
     * Below 29.5 is transparent, the bands are 0.5 wide from 29.5 to 36, and 36 or more gets the
     * final color. For example, 30.7 first passes value < 31 and returns argb(255, 0, 185, 255).
     */
    public static int colorForRange2(float value)
    {
        int color;
        // Comparing the float with a double literal widens it to double. 29.5 and the other
        // half-step bounds are exact in both types, so the D suffix does not move any boundary.
        if (value < 29.5D)
        {
            color = Color.argb(0, 0, 0, 0);
        }
        else if (value < 30.0F)
        {
            color = Color.argb(255, 0, 0, 255);
        }
        else if (value < 30.5D)
        {
            color = Color.argb(255, 0, 93, 255);
        }
        else if (value < 31.0F)
        {
            color = Color.argb(255, 0, 185, 255);
        }
        else if (value < 31.5D)
        {
            color = Color.argb(255, 1, 248, 233);
        }
        else if (value < 32.0F)
        {
            color = Color.argb(255, 4, 218, 139);
        }
        else if (value < 32.5D)
        {
            color = Color.argb(255, 7, 191, 51);
        }
        else if (value < 33.0F)
        {
            color = Color.argb(255, 59, 195, 12);
        }
        else if (value < 33.5D)
        {
            color = Color.argb(255, 146, 221, 7);
        }
        else if (value < 34.0F)
        {
            color = Color.argb(255, 233, 248, 1);
        }
        else if (value < 34.5D)
        {
            color = Color.argb(255, 255, 230, 0);
        }
        else if (value < 35.0F)
        {
            color = Color.argb(255, 255, 195, 0);
        }
        else if (value < 35.5D)
        {
            color = Color.argb(255, 255, 160, 0);
        }
        else if (value < 36.0F)
        {
            color = Color.argb(255, 255, 100, 0);
        }
        else
        {
            color = Color.argb(255, 255, 40, 0);
        }
        return color;
    }

    /**
     * Below 0 is transparent, the bands are 0.5 wide up to 4 and 1 wide from 4 to 10, and 10 or
     * more gets the final color. For example, 4.5 first passes value < 5 and returns argb(255,
     * 248, 253, 0).
     */
    public static int colorForRange3(float value)
    {
        int color;
        if (value < 0.0F)
        {
            color = Color.argb(0, 0, 0, 0);
        }
        else if (value < 0.5D)
        {
            color = Color.argb(255, 0, 0, 255);
        }
        else if (value < 1.0F)
        {
            color = Color.argb(255, 0, 93, 255);
        }
        else if (value < 1.5D)
        {
            color = Color.argb(255, 0, 193, 255);
        }
        else if (value < 2.0F)
        {
            color = Color.argb(255, 1, 246, 226);
        }
        else if (value < 2.5D)
        {
            color = Color.argb(255, 4, 218, 139);
        }
        else if (value < 3.0F)
        {
            color = Color.argb(255, 7, 197, 11);
        }
        else if (value < 3.5D)
        {
            color = Color.argb(255, 66, 182, 14);
        }
        else if (value < 4.0F)
        {
            color = Color.argb(255, 161, 226, 6);
        }
        else if (value < 5.0F)
        {
            color = Color.argb(255, 248, 253, 0);
        }
        else if (value < 6.0F)
        {
            color = Color.argb(255, 225, 255, 0);
        }
        else if (value < 7.0F)
        {
            color = Color.argb(255, 225, 190, 0);
        }
        else if (value < 8.0F)
        {
            color = Color.argb(255, 255, 150, 0);
        }
        else if (value < 9.0F)
        {
            color = Color.argb(255, 255, 155, 0);
        }
        else if (value < 10.0F)
        {
            color = Color.argb(255, 255, 25, 0);
        }
        else
        {
            color = Color.argb(255, 219, 0, 29);
        }
        return color;
    }
}
