/*
 * Serializable response for wave readings at several points. It holds status fields and a DataBean
 * pairing a list of position strings with a list of Wave records, three of each in the sample.
 */
package com.example.testandroid.androidapp.model;

import java.io.Serializable;
import java.util.ArrayList;

public class OceanMultiPointData implements Serializable {
    /**
     * status_code : 0
     * status_msg :
     * delay : 505
     * data : {"latlngs":["22.0,120.125","28.0,120.375","23.875,124.625"],"profiledatas":[{"SWH":"999999.00","WD":"999999.00","WS":"999999.00","SWD":"186.301","D":"999999.00","WP":"999999.00","SH":"999999.00","SD":"999999.00","WH":"999999.00","SP":"201.252"},{"SWH":"999999.00","WD":"999999.00","WS":"999999.00","SWD":"230.051","D":"999999.00","WP":"999999.00","SH":"999999.00","SD":"999999.00","WH":"999999.00","SP":"233.668"},{"SWH":"999999.00","WD":"999999.00","WS":"999999.00","SWD":"999999.00","D":"999999.00","WP":"999999.00","SH":"999999.00","SD":"999999.00","WH":"999999.00","SP":"999999.00"}]}
     */

    public int status_code;
    public String status_msg;
    public int delay;
    public DataBean data;

    public static class DataBean implements Serializable{

        /**
         * latlngs : [22,28,23.875]
         * profiledatas : [{"SWH":"999999.00","WD":"999999.00","WS":"999999.00","SWD":"186.301","D":"999999.00","WP":"999999.00","SH":"999999.00","SD":"999999.00","WH":"999999.00","SP":"201.252"},
         * {"SWH":"999999.00","WD":"999999.00","WS":"999999.00","SWD":"230.051","D":"999999.00","WP":"999999.00","SH":"999999.00","SD":"999999.00","WH":"999999.00","SP":"233.668"},
         * {"SWH":"999999.00","WD":"999999.00","WS":"999999.00","SWD":"999999.00","D":"999999.00","WP":"999999.00","SH":"999999.00","SD":"999999.00","WH":"999999.00","SP":"999999.00"}]
         */

        public ArrayList<String> latlngs;
        /**
         * One Wave per position, matched by index to latlngs.
         */
        public ArrayList<Wave> profiledatas;

        /**
         * 单个点的波浪数据
         */
        public static class Wave implements Serializable {

            /**
             * All nine readings stay strings as sent, for example SWD "186.301", so callers parse
             * them before use.
             */
            public String SWH;
            public String WD;
            public String WH;
            public String SP;
            public String D;
            public String WP;
            public String SH;
            public String SD;
            public String WS;

        }
    }
}
