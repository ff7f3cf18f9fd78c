/*
 * Static helpers that read the context's display metrics and convert dp and sp to whole pixels;
 * getStatusBarHeight looks up the system's own dimension.
 */
package com.example.testandroid.androidapp.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Screen metrics and unit conversions.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /** dp to whole pixels, rounded. */
    public static int dpToPx(Context context, float dp) {
        // At density 3, for example, 16 dp becomes 48 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics(context)));
    }

    /** sp to whole pixels, rounded. */
    public static int spToPx(Context context, float sp) {
        // sp also applies the user's font scale, so at density 3 with font scale 1.15, 14 sp is
        // 48.3, which rounds to 48 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getDisplayMetrics(context)));
    }

    /** The status bar's height from the system's dimension, 0 when there is none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system has no such dimension, which gives 0 here.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
