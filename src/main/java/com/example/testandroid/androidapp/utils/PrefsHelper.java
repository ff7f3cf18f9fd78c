/*
 * Reads and writes single typed values in the app's config preferences through static methods that
 * share one cached SharedPreferences.
 */
package com.example.testandroid.androidapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Every accessor lazily caches one SharedPreferences file named "config" in private mode. The
 * first context passed fixes the instance, and later contexts are ignored.
 */
public final class PrefsHelper
{
    /**
     * Holds only the preferences object, so the Context passed on the first call is not kept.
     */
    private static SharedPreferences prefs;
    private static String prefsName = "config";

    static
    {
        prefs = null;
    }

    /**
     * Reading a key that was stored with another type throws ClassCastException from
     * SharedPreferences, in this getter and in the others.
     */
    public static boolean getBoolean(Context context, String key, boolean defaultValue)
    {
        if (prefs == null)
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return prefs.getBoolean(key, defaultValue);
    }

    public static int getInt(Context context, String key, int defaultValue)
    {
        if (prefs == null)
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return prefs.getInt(key, defaultValue);
    }

    /**
     * The default is a boxed Long and is unboxed before the lookup, so a null default throws
     * NullPointerException even when the key exists.
     */
    public static long getLong(Context context, String key, Long defaultValue)
    {
        if (prefs == null)
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return prefs.getLong(key, defaultValue.longValue());
    }

    public static String getString(Context context, String key, String defaultValue)
    {
        if (prefs == null)
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return prefs.getString(key, defaultValue);
    }

    /**
     * apply updates memory at once and writes to disk in the background, so a process crash right
     * afterwards can lose the value.
     */
    public static void putBoolean2(Context context, String key, boolean value)
    {
        if (prefs == null)
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        prefs.edit().putBoolean(key, value).apply();
    }

    public static void putInt2(Context context, String key, int value)
    {
        if (prefs == null)
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        prefs.edit().putInt(key, value).apply();
    }

    public static void putLong2(Context context, String key, long value)
    {
        if (prefs == null)
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        prefs.edit().putLong(key, value).apply();
    }

    /**
     * Unlike the other setters this one uses commit, which writes to disk before returning; its
     * success flag is ignored.
     */
    public static void putString2(Context context, String key, String value)
    {
        if (prefs == null)
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        prefs.edit().putString(key, value).commit();
    }
}
