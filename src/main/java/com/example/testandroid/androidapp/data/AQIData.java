/*
 * Nested model: the top level holds data, which holds a city name and a list of hourly rows. Every
 * nested class is Serializable too, because serializing the top object needs the whole object
 * graph to be serializable.
 */
package com.example.testandroid.androidapp.data;

import java.io.Serializable;
import java.util.List;

/**
 * AQI answer for one city, read by Gson. Travels as an Intent extra, so it is Serializable.
 */
public class AQIData implements Serializable {
    public DataEntity data;

    public static class DataEntity implements Serializable {
        public String cname;
        /**
         * Stays null when the response lacks the list, so check it before iterating.
         */
        public List<AqidatalistEntity> aqidatalist;

        /** One hourly row; values are text as the server sends them. */
        public static class AqidatalistEntity implements Serializable {
            public String aqi;
            public String co;
            public String no2;
            public String so2;
            public String o3;
            public String pm10;
            public String pm25;
            public String issueTime;
        }
    }
}
