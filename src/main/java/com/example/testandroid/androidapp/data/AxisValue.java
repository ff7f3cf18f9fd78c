/*
 * Mutable tick with public fields. title stays null until it is set.
 */
package com.example.testandroid.androidapp.data;

/**
 * One axis tick of FancyChart: its value and label.
 */
public class AxisValue {
    public double value;
    public String title;
}
