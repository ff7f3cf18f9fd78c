/*
 * Each entry pairs a station code with its position; the list stays null when the answer carries
 * no data.
 */
package com.example.testandroid.androidapp.data;

import java.util.List;

/**
 * Radar station list (filled by Gson): name, station code and position of each station.
 */
public class RadarDistributionData {
    public List<DataBean> data;

    public static class DataBean {
        public String cname;
        public String code;
        public double lat;
        public double lng;
    }
}
