/*
 * Carries values sampled along a route. An entry of latlngs must be split at its comma before use,
 * and profiledatas.get(i) belongs to latlngs.get(i).
 */
package com.example.testandroid.androidapp.data;

import java.util.List;

/**
 * Himawari-8 values along a route, filled by Gson; profiledatas pairs with latlngs ("lat,lng") by index.
 */
public class H8SpacePointData {
    public String time;
    public DataBean data;

    public static class DataBean {
        public List<String> latlngs;
        public List<ProfiledatasBean> profiledatas;

        public static class ProfiledatasBean {
            /**
             * These fields match Himawari8SPData but form a separate class, so values must be
             * copied field by field between them.
             */
            public double CT;
            public double CH;
            public double CO;
            public int CP;
        }
    }
}
