/*
 * Non-Serializable model of an area forecast response: status code, delay, message and time, plus
 * a DataBean with exactly two forecasts, fc24 and fc48. Any other forecast key in the response has
 * no field to land in.
 */
package com.example.testandroid.androidapp.model;

public class OceanArea {


    /**
     * status_code : 0
     * delay : 1424
     * status_msg :
     * time : 2024-01-03 00:00:00
     * data : {"fc24":{"temp":"17.3","name":"东海海域","curdir1":"165.5","cursp0":"1.4","swh":"0.8","curdir0":"15.5","cursp1":"2.6","id":"0","wh":"1.4"},"fc48":{"temp":"17.1","name":"东海海域","curdir1":"172.5","cursp0":"1.5","swh":"0.8","curdir0":"2.5","cursp1":"2.8","id":"0","wh":"1.1"}}
     */

    public int status_code;
    public int delay;
    public String status_msg;
    public String time;
    public DataBean data;

    /**
     * Both fields use the same FcBean type, so code handling one forecast works unchanged for the
     * other.
     */
    public static class DataBean {
        /**
         * fc24 : {"temp":"17.3","name":"东海海域","curdir1":"165.5","cursp0":"1.4","swh":"0.8","curdir0":"15.5","cursp1":"2.6","id":"0","wh":"1.4"}
         * fc48 : {"temp":"17.1","name":"东海海域","curdir1":"172.5","cursp0":"1.5","swh":"0.8","curdir0":"2.5","cursp1":"2.8","id":"0","wh":"1.1"}
         */

        public FcBean fc24;
        public FcBean fc48;

        /**
         * Every reading is a String even where the sample shows a number, such as temp "17.3", wh
         * "1.4" and id "0", so callers must parse each one before doing arithmetic. The current
         * readings come in numbered pairs: curdir0 with cursp0, and curdir1 with cursp1.
         */
        public static class FcBean {
            /**
             * temp : 17.3
             * name : 东海海域
             * curdir1 : 165.5
             * cursp0 : 1.4
             * swh : 0.8
             * curdir0 : 15.5
             * cursp1 : 2.6
             * id : 0
             * wh : 1.4
             */

            public String temp;
            public String name;
            public String curdir1;
            public String cursp0;
            public String swh;
            public String curdir0;
            public String cursp1;
            public String id;
            public String wh;

        }
    }

}
