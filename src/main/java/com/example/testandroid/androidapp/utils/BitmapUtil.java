/*
 * Static bitmap helpers: captureView and overlayBitmap combine into a screenshot, and the icon
 * methods map a forecast value to a route point drawable.
 */
package com.example.testandroid.androidapp.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Bitmap helpers for the map screenshots: a view drawn into a bitmap, one bitmap drawn over another.
 */
public final class BitmapUtil {

    /** Draws the view as laid out; null when it has no size yet. */
    public static Bitmap captureView(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) return null;
        // The bitmap is the view's own size with an alpha channel, and draw paints the view and
        // its children into it.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** A copy of base with over drawn with its top-left corner at (left, top). */
    public static Bitmap overlayBitmap(Bitmap base, Bitmap over, int left, int top) {
        // base is copied as a mutable bitmap and left unchanged; parts of over that fall outside
        // the copy are clipped.
        Bitmap result = base.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(result).drawBitmap(over, left, top, null);
        return result;
    }

    /** Route point icon for a cloud base height (m): the lower, the stronger. */
    public static int getCloudBaseIcon(double cbh) {
        // The upper bounds are exclusive: 250 m gives cb3, 300 m gives cb2, and 1000 m or more
        // gives cb1.
        return cbh < 300 ? com.example.testandroid.androidapp.R.drawable.icon_point_cb3
                : cbh < 1000 ? com.example.testandroid.androidapp.R.drawable.icon_point_cb2 : com.example.testandroid.androidapp.R.drawable.icon_point_cb1;
    }

    /** Route point icon for a visibility (km): the low-visibility icon below 5 km. */
    public static int getVisibilityIcon(double vs) {
        // Exactly 5 km already counts as normal.
        return vs < 5 ? com.example.testandroid.androidapp.R.drawable.icon_point_vis1 : com.example.testandroid.androidapp.R.drawable.icon_point_normal;
    }

    /** Route point icon for a thunderstorm probability (0..1). */
    public static int getThunderstormIcon(double ts) {
        // The lower bounds are inclusive: 0.5 gives cb3, 0.2 gives cb2, and 0.19 gives cb1.
        return ts >= 0.5 ? com.example.testandroid.androidapp.R.drawable.icon_point_cb3
                : ts >= 0.2 ? com.example.testandroid.androidapp.R.drawable.icon_point_cb2 : com.example.testandroid.androidapp.R.drawable.icon_point_cb1;
    }
}
