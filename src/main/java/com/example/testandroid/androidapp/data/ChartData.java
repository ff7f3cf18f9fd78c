/*
 * Series container whose lists start empty and are returned directly, so callers fill them through
 * the getters. The min and max getters rescan all points on every call.
 */
package com.example.testandroid.androidapp.data;

import java.util.ArrayList;
import java.util.List;

/**
 * One series of FancyChart: its points, axis ticks and colours. The ranges come from the points.
 */
public class ChartData {
    private List<Point> points = new ArrayList<Point>();
    private List<AxisValue> xValues = new ArrayList<AxisValue>();
    private List<AxisValue> yValues = new ArrayList<AxisValue>();
    public int lineColor;
    public int belowLineColor;

    public List<Point> getPoints() {
        return points;
    }

    public List<AxisValue> getXValues() {
        return xValues;
    }

    public List<AxisValue> getYValues() {
        return yValues;
    }

    public int getLineColor() {
        return lineColor;
    }

    public int getBelowLineColor() {
        return belowLineColor;
    }

    public double getMinX() {
        return bound(true, false);
    }

    public double getMaxX() {
        return bound(true, true);
    }

    public double getMinY() {
        return bound(false, false);
    }

    public double getMaxY() {
        return bound(false, true);
    }

    // Smallest or largest x or y over the points; 0 without points.
    private double bound(boolean x, boolean max) {
        // Starting at 0 matters only for an empty list. At i == 0 the first value replaces it, so
        // all-negative data still gives the right result: y values -3 and -1 give a maxY of -1.
        double result = 0;
        for (int i = 0; i < points.size(); i++) {
            double v = x ? points.get(i).x : points.get(i).y;
            if (i == 0 || (max ? v > result : v < result)) {
                result = v;
            }
        }
        return result;
    }
}
