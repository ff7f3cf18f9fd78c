/*
 * Holds the drawing settings for an hourly chart. The constructor fills every field with fixed
 * defaults and the final getters only read them back, so with no setters shown every new instance
 * carries the same values. Colors are packed ARGB ints produced by Color.parseColor, and sizes and
 * margins are plain ints with no unit attached in this class. LINE and CURVE are the two
 * chart-form selectors.
 */
package com.example.testandroid.androidapp.utils;

import android.graphics.Color;

@SuppressWarnings("FieldCanBeLocal")
public final class ChartStyle {
    /** Hourly chart forms: straight segments or a smooth curve. */
    public static final int LINE = 0;
    public static final int CURVE = 1;

    private int axisColor;
    private int labelColor;
    private int gridColor;
    private int lineColor;
    private int highlightColor;
    private int backgroundColor;
    private int tickCount;
    private int lineWidth;
    private int textColor;
    private int textSize;
    private int labelSize;
    private int marginSize;
    private int strokeWidth;
    private int pointRadius;
    private int marginLeft;
    private int marginTop;
    private int marginRight;
    private int marginBottom;
    private boolean enabled;

    public ChartStyle() {
        // axisColor and gridColor are parsed before labelColor and lineColor copy them, so these
        // pairs start with identical values and the copy lines must stay after the parses.
        axisColor = Color.parseColor("#A1A1A1");
        labelColor = axisColor;
        gridColor = Color.parseColor("#A1A1A1");
        lineColor = gridColor;
        highlightColor = Color.parseColor("#ff0000");
        backgroundColor = Color.parseColor("#f3f8fc");
        textColor = Color.parseColor("#372f2b");
        tickCount = 9;
        lineWidth = 3;
        textSize = 14;
        labelSize = 14;
        marginSize = 5;
        strokeWidth = 1;
        pointRadius = 3;
        // The top margin is twice the other three, 40 against 20.
        marginLeft=20;
        marginTop=40;
        marginRight=20;
        marginBottom=20;
        enabled = true;
    }

    /**
     * Returns true for every instance, since enabled is only assigned in the constructor.
     */
    public final boolean isEnabled() {
        return enabled;
    }

    public final int getTextColor() {
        return textColor;
    }

    public final int getLabelSize() {
        return labelSize;
    }

    public final int getLineWidth() {
        return lineWidth;
    }

    public final int getMarginBottom() {
        return marginBottom;
    }

    public final int getMarginLeft() {
        return marginLeft;
    }

    public final int getMarginTop() {
        return marginTop;
    }

    public final int getMarginRight() {
        return marginRight;
    }

    public final int getPointRadius() {
        return pointRadius;
    }

    public final int getStrokeWidth() {
        return strokeWidth;
    }

    public final int getMarginSize() {
        return marginSize;
    }

    public final int getTickCount() {
        return tickCount;
    }

    public final int getTextSize() {
        return textSize;
    }

    public final int getAxisColor() {
        return axisColor;
    }

    public final int getLabelColor() {
        return labelColor;
    }

    public final int getGridColor() {
        return gridColor;
    }

    public final int getLineColor() {
        return lineColor;
    }

    public final int getHighlightColor() {
        return highlightColor;
    }
}
