/*
 * Maps a cloud amount in tenths, or a cloud form code, to display text or a drawable id;
 * out-of-range amounts give a marker value (null or -9999) that callers must check.
 */
package com.example.testandroid.androidapp.utils;

import com.example.testandroid.androidapp.R;

/**
 * Text and icon of a cloud amount in tenths ("成", 0..10).
 */
public final class CloudUtils {

    /** "0".."8" (the caller adds "成"), "9成" and "满天" for 9 and 10; null outside 0..10. */
    public static String getCloudText(int tenths) {
        // For example, 7 gives "7", which the caller shows as 7成; 9 already carries 成; 11 and -1
        // give null.
        return tenths < 0 || tenths > 10 ? null : tenths == 10 ? "满天" : tenths == 9 ? "9成" : String.valueOf(tenths);
    }

    /** Clear, part-cloudy or cloudy icon; -9999 outside 0..10. */
    public static int getCloudIcon(int tenths) {
        // 0 gives cloud_0, 1 to 7 give cloud, and 8 to 10 give clouds.
        return tenths < 0 || tenths > 10 ? -9999 : tenths == 0 ? R.drawable.cloud_0 : tenths < 8 ? R.drawable.cloud : R.drawable.clouds;
    }

    /** Symbol of a low, middle, high or top cloud form code for the station plot; -1 for none (code 0 or less). */
    public static int getCloudLow(int code) {
        // Every positive code gives the same symbol: low and middle forms use cloud, and high and
        // top forms use clouds.
        return code <= 0 ? -1 : R.drawable.cloud;
    }

    public static int getCloudMid(int code) {
        return code <= 0 ? -1 : R.drawable.cloud;
    }

    public static int getCloudHigh(int code) {
        return code <= 0 ? -1 : R.drawable.clouds;
    }

    public static int getCloudTop(int code) {
        return code <= 0 ? -1 : R.drawable.clouds;
    }
}
