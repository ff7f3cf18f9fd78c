/*
 * Mutable holder: isSelected defaults false, and the canvas coordinates stay 0 until the chart has
 * laid the point out.
 */
package com.example.testandroid.androidapp.data;

/**
 * One data point of FancyChart. x and y are data values; canvasX and canvasY are set by the
 * chart's layout; title and subtitle show in the popup of a selected point.
 */
public class Point {
    public double x;
    public double y;
    public int canvasX;
    public int canvasY;
    public boolean isSelected;
    public String title;
    public String subtitle;
}
