/*
 * TreeMap compares keys as strings, so entries come out in time order only while every key has the
 * same fixed width.
 */
package com.example.testandroid.androidapp.data;

import java.util.TreeMap;

/**
 * Himawari-8 time series at a point, filled by Gson: time key ("ddHHmm...") -> values.
 */
public class H8TimePointData {
    public TreeMap<String, Himawari8SPData> data;
}
