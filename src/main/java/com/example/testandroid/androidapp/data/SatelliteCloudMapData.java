/*
 * Holds a list of satellite cloud images, each with the time, image path and covering box needed
 * to overlay it on a map. Fields are private with getters only, so values arrive by reflection,
 * and absent keys stay null or 0.0.
 */
package com.example.testandroid.androidapp.data;

import java.util.List;

/**
 * Satellite cloud images (field names are the JSON keys); status_code "0" means success.
 */
public class SatelliteCloudMapData {
    /**
     * Kept as text, so a success check must use equals("0") rather than comparing numbers.
     */
    private String status_code;
    private List<DataBean> data;

    public String getStatus_code() {
        return status_code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** One image: time, path and lat/lng bounds. */
    public static class DataBean {
        private String date;
        private String url;
        /**
         * The four bounds default to 0.0 when absent, which would place the image at the origin.
         * Check them before overlaying.
         */
        private double slat;
        private double slng;
        private double elat;
        private double elng;

        public String getDate() {
            return date;
        }

        public String getUrl() {
            return url;
        }

        public double getSlat() {
            return slat;
        }

        public double getSlng() {
            return slng;
        }

        public double getElat() {
            return elat;
        }

        public double getElng() {
            return elng;
        }
    }
}
