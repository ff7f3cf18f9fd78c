/*
 * Gson maps the keys by field name, including the upper-case index names; status_code is declared
 * as a String here, so callers compare it as text rather than as a number.
 */
package com.example.testandroid.androidapp.data;

/**
 * Severe convection indices of a station, read by Gson.
 */
public class WeatherIndexData {
    public String status_code;
    public String time;
    public DataBean data;

    public static class DataBean {
        public double SSI;
        public double K;
        public double CI;
        public double RI8550;
        public double SW;
        public double WindShearWS5030;
        public double WindShearWD5030;
        public double WindShearWS7030;
        public double WindShearWD7030;
    }
}
