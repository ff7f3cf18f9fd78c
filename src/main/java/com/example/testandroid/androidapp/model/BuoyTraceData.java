/*
 * Serializable response holding a status code, message and delay plus a list of BuoyTrace points.
 * Each point has a lat and lng, a date string and a list of per-depth readings with depth, temp
 * and salt.
 */
package com.example.testandroid.androidapp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 浮标轨迹数据封装
 */
public class BuoyTraceData implements Serializable {

    public int status_code;
    public String status_msg;
    public int delay;
    public List<BuoyTrace> data;

    public static class BuoyTrace implements Serializable {
        public double lat;
        public double lng;
        public String date;

        public List<DepthdataBean> depthdata;

        public static class DepthdataBean implements Serializable {
            public int depth;
            public double temp;
            public double salt;
        }
    }

}
