/*
 * Fields are private with getters only, so values arrive by reflection. When keys are absent,
 * status_code defaults to 0 and data stays null. Check data for null before reading the station's
 * name, code or position.
 */
package com.example.testandroid.androidapp.data;

/**
 * The upper-air station nearest to a point, read by Gson.
 */
public class NearHighInfoBean {
    private int status_code;
    private DataBean data;

    public int getStatus_code() {
        return status_code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String cname;
        private String stationCode;
        private double lat;
        private double lng;

        public String getCname() {
            return cname;
        }

        public String getStationCode() {
            return stationCode;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
