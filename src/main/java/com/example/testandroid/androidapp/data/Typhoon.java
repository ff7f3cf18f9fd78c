/*
 * Gson maps the answer's status_code and data keys onto these nested classes by field name, so
 * renaming a JSON key means renaming the matching field. Each Data holds its ordered track in
 * points, and each point carries its centre, two wind-circle lists and its per-hour forecast
 * positions. isShow is the only field the app sets itself.
 */
package com.example.testandroid.androidapp.data;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Typhoon tracks filled by Gson (field names are the JSON keys) and cached in ACache.
 */
public class Typhoon implements Serializable {
    public int status_code;
    public List<Data> data;

    /** One typhoon: id "year-number", Chinese/English name, issuing country, track points. */
    public static class Data implements Serializable {
        public String id;
        public String cname;
        public String ename;
        public String ccc;
        public boolean isfinished;
        /** Display state toggled by the list; not in the JSON. */
        public boolean isShow;
        public List<Points> points;

        /** One observed point; foreInfo maps forecast hours ("24") to the forecast position. */
        public static class Points implements Serializable {
            public String odate;
            public ForeInfo centerInfo;
            /**
             * r30 and r50 are separate lists of the same RValue shape, each entry holding one
             * quadrant's radius.
             */
            public List<RValue> r30;
            public List<RValue> r50;
            public HashMap<String, ForeInfo> foreInfo;

            /** Centre position, wind speed (m/s), sea-level pressure (hPa), motion speed and direction. */
            public static class ForeInfo implements Serializable {
                public double lat;
                public double lng;
                public double centerWS;
                public double centerSLP;
                public double pastWS;
                public double pastWD;
            }

            /** Wind-circle radius (km) in the quadrant of bearing wd. */
            public static class RValue implements Serializable {
                public double radius;
                public double wd;
            }
        }
    }
}
