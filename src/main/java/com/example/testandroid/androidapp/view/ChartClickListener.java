/*
 * One-method callback for closing a chart.
 */
package com.example.testandroid.androidapp.view;

/**
 * A tap on a chart that closes it.
 */
public interface ChartClickListener {
    void onClose();
}
