/*
 * Plain mutable point; isNull defaults false, and both coordinates stay 0 until a view lays the
 * point out.
 */
package com.example.testandroid.androidapp.data;

/**
 * One point of a curve or bar chart: value, x label and colour; the views store the computed
 * canvas position in Xcoordinate and Ycoordinate.
 */
public class CurveViewData {
    public float data;
    public boolean isNull;
    public String Xdata;
    public int color;
    public int Xcoordinate;
    public int Ycoordinate;
}
