/*
 * Parses all-digit text to an int and returns -9999 otherwise, so "-5" gives -9999; digit strings
 * beyond the int range throw NumberFormatException.
 */
package com.example.testandroid.androidapp.utils;

import android.text.TextUtils;

public final class IntParser
{
    public static int parseIntOrDefault(String text)
    {
        return ((!TextUtils.isEmpty(text)) && (NumberChecker.isAllDigits(text))) ? Integer.parseInt(text) : -9999;
    }
}
