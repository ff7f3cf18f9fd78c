/*
 * Turns chart axis positions into labels taken from the fragment's monthNumbers array, and asks
 * the chart for zero decimal digits.
 */
package com.example.testandroid.androidapp.fragment.main;

final class ChartAxisFormatter implements com.github.mikephil.charting.formatter.IAxisValueFormatter {
    final PointStaticalragmentIcone fragment;

    ChartAxisFormatter(PointStaticalragmentIcone icone) {
        fragment = icone;
    }

    @Override
    public final int getDecimalDigits() {
        return 0;
    }

    @Override
    public final String getFormattedValue(float f1, com.github.mikephil.charting.components.AxisBase axis) {
        // Negative positions get an empty label; others are truncated and wrapped. For example,
        // 13.7 with 12 entries gives index 1. monthNumbers must not be empty.
        if (f1 >= 0.0F)
            return fragment.monthNumbers[(int)f1 % fragment.monthNumbers.length];
        else
            return "";
    }
}
