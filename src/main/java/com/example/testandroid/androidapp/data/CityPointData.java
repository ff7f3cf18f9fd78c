/*
 * Mirrors the JSON of a point forecast so Gson can fill it by field name. The nested types follow
 * the JSON nesting data -> GFS -> level -> elements. All values stay text until a caller parses
 * them.
 */
package com.example.testandroid.androidapp.data;

import com.google.gson.annotations.SerializedName;

/**
 * GFS point forecast of a city, read by Gson. time is "base time_forecast hours"; the levels
 * are keyed by pressure (hPa, 9999 for the surface).
 */
public class CityPointData {
    public String status_code;
    public String time;
    public Data data;

    public static class Data {
        public GFS GFS;

        public static class GFS {
            @SerializedName("9999") public PointData value9999;
            @SerializedName("1000") public PointData value1000;
            @SerializedName("0925") public PointData value0925;
            @SerializedName("0850") public PointData value0850;
            @SerializedName("0700") public PointData value0700;
            @SerializedName("0600") public PointData value0600;
            @SerializedName("0500") public PointData value0500;
            @SerializedName("0400") public PointData value0400;
            @SerializedName("0300") public PointData value0300;
            @SerializedName("0200") public PointData value0200;
            @SerializedName("0100") public PointData value0100;

            /** Element values of one level, as text. */
            public static class PointData {
                /**
                 * Each value is a String, or null when the level lacks that element. Parse it
                 * before doing arithmetic, since a non-numeric string makes Double.parseDouble
                 * throw.
                 */
                public String TT;
                public String MXT;
                public String HH;
                public String RH;
                public String PR;
                public String CN;
                public String CNL;
                public String UU;
                public String VV;
                public String RN;
            }
        }
    }
}
