/*
 * Orders ClimateData.Day values by the natural order of their time fields.
 */
package com.example.testandroid.androidapp.network;

import com.example.testandroid.androidapp.data.ClimateData;

import java.util.Comparator;

final class DayTimeComparator implements Comparator {
    final ResponseParser source;
    DayTimeComparator(ResponseParser source) {
        this.source = source;
    }

    @Override
    public final int compare(Object first, Object second) {
        // The raw Comparator casts without checking, so any other element type throws
        // ClassCastException, and a null time on the first day throws NullPointerException.
        ClimateData.Day day1 = (ClimateData.Day)first;
        ClimateData.Day day2 = (ClimateData.Day)second;
        return day1.time.compareTo(day2.time);
    }
}
