/*
 * Keeps one process-wide list of airport message records in a mutable static field that any caller
 * may replace or read.
 */
package com.example.testandroid.androidapp.utils;

import com.example.testandroid.androidapp.data.AirportMessageDealData;

import java.util.List;

public final class AirportMessageCache {
    //全局的机场消息
    public static List<AirportMessageDealData> airportMessages;
}
