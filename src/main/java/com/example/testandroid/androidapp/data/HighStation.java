/*
 * Plain holder: levels stay in insertion order, and any missing element stays null. Every value
 * must be parsed from text before plotting.
 */
package com.example.testandroid.androidapp.data;

import java.util.List;

/**
 * Upper-air sounding of a station: observation time and one entry per pressure level.
 */
public class HighStation {
    public String time;
    public List<HighStationData> highStationDatas;

    /** One pressure level; values are text as sent. */
    public static class HighStationData {
        public String PR;
        public String HH;
        public String TT;
        public String RH;
        public String WS;
        public String WD;
    }
}
