/*
 * Tests strings against whole-string regular expressions.
 */
package com.example.testandroid.androidapp.utils;

import java.util.regex.Pattern;

public final class NumberChecker
{
    /**
     * Null text makes the matcher throw, which is caught, so the result is false.
     */
    public static boolean isAllDigits(String text)
    {
        boolean matched = false;
        try
        {
            matched = Pattern.compile("^[0-9]+$").matcher(text).matches();
        }
        catch (Exception ignored)
        {
        }
        return matched;
    }

    /**
     * Accepts an optional minus, digits and an optional fraction: "-1.5" passes, while ".5", "1."
     * and "+1" fail.
     */
    public static boolean isNumeric(String text)
    {
        boolean matched = false;
        try
        {
            if (Pattern.compile("(-?\\d+)(\\.\\d+)?").matcher(text).matches())
                matched = true;
        }
        catch (Exception ignored)
        {
        }
        return matched;
    }
}
