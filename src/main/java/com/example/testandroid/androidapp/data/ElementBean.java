/*
 * Immutable label-value pair fixed in the constructor. The value is an int, so a fractional
 * reading must be converted before building one.
 */
package com.example.testandroid.androidapp.data;

/**
 * One spoke of the wind radar chart: its label and value.
 */
public class ElementBean {
    private String title;
    private int value;

    public ElementBean(String title, int value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public int getValue() {
        return value;
    }
}
