package com.example.testandroid.androidapp.model;

import java.io.Serializable;
import java.util.HashMap;

public class GFSData implements Serializable {
    public GFS gfs;

    public static class GFS implements Serializable {

        /**
         * Keyed by Integer and null until assigned.
         */
        public HashMap<Integer,PointData> info;

        /**
         * No field has an initializer, so an unset value reads 0.0 rather than the -9999.0 used in
         * SinglePointData.WeatherInfo.
         */
        public static class PointData implements Serializable {

            /**
             * 低云底高
             */
            public double CNL;

            /**
             * 海平面风
             */
            public double UU;

            /**
             * 温度
             */
            public double TT;

            /**
             * 海平面风
             */
            public double VV;
            /**
             * 气压
             */
            public double PR;
            /**
             * 相对湿度
             */
            public double RH;
            /**
             * 最高温度
             */
            public double MXT;
            /**
             * 最低温度
             */
            public double MIT;
            /**
             * 总云量
             */
            public double CN;
            /**
             * 降水
             */
            public double RN;
            /**
             * 海浪
             */
            public double HH;
        }
    }
}
