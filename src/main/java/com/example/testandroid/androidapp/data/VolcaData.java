/*
 * Gson fills these classes by field name from the ash answer. Each Data is one advisory with its
 * position, times and issuing centre. realinfo lists the observed areas and foreinfo the forecast
 * ones, and every area is a polygon given as an ordered list of Point vertices.
 */
package com.example.testandroid.androidapp.data;

import java.io.Serializable;
import java.util.List;

/**
 * Volcanic ash advisories (field names are the JSON keys): observed and 6/12/18-hour forecast areas.
 */
public class VolcaData implements Serializable {
    public int status_code;
    public List<Data> data;

    public static class Data implements Serializable {
        public String id;
        public String area;
        public double high;
        public double lat;
        public double lng;
        public String obsdate;
        public String pubdate;
        public String vaac;
        public String color;
        public List<Realinfo> realinfo;
        public Foreinfo foreinfo;

        /** A polygon vertex. */
        public static class Point implements Serializable {
            public double lat;
            public double lng;
        }

        public static class Realinfo implements Serializable {
            public List<Point> points;
        }

        public static class Foreinfo implements Serializable {
            public List<Value6> value6;
            public List<Value12> value12;
            public List<Value18> value18;

            /**
             * Value6, Value12 and Value18 share one shape, a points list, so code that draws one
             * horizon can draw the others the same way.
             */
            public static class Value6 implements Serializable {
                public List<Point> points;
            }

            public static class Value12 implements Serializable {
                public List<Point> points;
            }

            public static class Value18 implements Serializable {
                public List<Point> points;
            }
        }
    }
}
