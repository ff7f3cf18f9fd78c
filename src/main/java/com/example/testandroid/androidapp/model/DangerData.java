package com.example.testandroid.androidapp.model;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 危险预警海冰级别
 */
public class DangerData implements Serializable {
    public Danger danger;

    public static class Danger implements Serializable {
        /**
         * Keyed by Integer and null until assigned.
         */
        public HashMap<Integer,PointDangerData> info;

        /**
         * Each field defaults to -9999.0 and keeps it when no value is set, so compare against it
         * before use.
         */
        public static class PointDangerData implements Serializable {

            /**
             * 湍流
             */
            public double turb    = -9999.0;

            /**
             * 海冰
             */
            public double ice    = -9999.0;

            /**
             * 雷暴
             */
            public double cb    = -9999.0;

        }
    }
}
