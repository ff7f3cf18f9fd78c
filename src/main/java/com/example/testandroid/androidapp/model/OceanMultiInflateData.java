/*
 * Serializable response describing a gridded ocean data set. It holds status fields and a DataBean
 * with a date, column and row counts, start and end latitude and longitude, width and height, a
 * list of file names and a url. Both classes override toString to print their fields.
 */
package com.example.testandroid.androidapp.model;

import java.io.Serializable;
import java.util.ArrayList;

public class OceanMultiInflateData implements Serializable {
    /**
     * status_code : 0
     * delay : 344
     * status_msg :
     * time : 2023-09-23 20:30:00
     * data : {"date":"20230923","col":7,"row":69,"elat":28,"elng":129,"slat":20,"slng":120,"width":210,"height":207,"files":["data_0_0.json","data_0_1.json","data_0_2.json","data_0_3.json","data_0_4.json","data_0_5.json","data_0_6.json","data_0_7.json","data_0_8.json","data_0_9.json","data_0_10.json","data_0_11.json"]}
     */

    public int status_code;
    public int delay;
    public String status_msg;
    public String time;
    public DataBean data;

    /**
     * Does nothing beyond the field defaults, so a new instance has 0 for the ints and null for
     * the strings and data.
     */
    public OceanMultiInflateData() {
    }

    @Override
    public String toString() {
        // Concatenation prints "null" for a missing data or status_msg and otherwise calls
        // DataBean.toString, so a half-filled object still prints.
        return "OceanMultiInflateData{" +
                "status_code=" + status_code +
                ", delay=" + delay +
                ", status_msg='" + status_msg + '\'' +
                ", time='" + time + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * DataBean is an inner class, not a static one, so each instance holds a hidden reference to
     * an OceanMultiInflateData. It is created as outer.new DataBean(), and serializing it also
     * writes that enclosing object.
     */
    public class DataBean implements Serializable {
        /**
         * date : 20230923
         * col : 7
         * row : 69
         * elat : 28
         * elng : 129
         * slat : 20
         * slng : 120
         * width : 210
         * height : 207
         * files : ["data_0_0.json","data_0_1.json","data_0_2.json","data_0_3.json","data_0_4.json","data_0_5.json","data_0_6.json","data_0_7.json","data_0_8.json","data_0_9.json","data_0_10.json","data_0_11.json"]
         */

        public String date;
        public int col;
        public int row;
        public double elat;
        public double elng;
        public double slat;
        public double slng;
        public int width;
        public int height;
        /**
         * In the sample this list has twelve entries, while col is 7.
         */
        public ArrayList<String> files;
        /**
         * url is not in the sample and is left out of toString below.
         */
        public String url;

        @Override
        public String toString() {
            return "DataBean{" +
                    "date='" + date + '\'' +
                    ", col=" + col +
                    ", row=" + row +
                    ", elat=" + elat +
                    ", elng=" + elng +
                    ", slat=" + slat +
                    ", slng=" + slng +
                    ", width=" + width +
                    ", height=" + height +
                    ", files=" + files +
                    '}';
        }
    }
}
