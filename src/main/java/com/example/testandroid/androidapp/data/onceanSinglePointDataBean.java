/*
 * Gson fills the private fields, and the getters hand out the lists as stored, with no copy. The
 * i-th entry of getProfiledatas() belongs to the i-th string of getTimes(), so both lists are read
 * with the same index. Inside a Profiledatas, each depth key gives one list of values; a key the
 * JSON lacks leaves its getter returning null.
 */
package com.example.testandroid.androidapp.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * HYCOM / HY-1 single-point forecast (filled by Gson; field names are the JSON keys, except in
 * Profiledatas): one Profiledatas per time in times. status_code "0" means success.
 */
public class onceanSinglePointDataBean {
    /**
     * Compared as a String, so success is the text "0", not the number.
     */
    private String status_code;
    private Data data;

    public String getStatus_code() {
        return status_code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Kept parallel with times; an index past the end of either list has no partner in the
         * other.
         */
        private List<Profiledatas> profiledatas;
        private List<String> times;

        public List<Profiledatas> getProfiledatas() {
            return profiledatas;
        }

        public List<String> getTimes() {
            return times;
        }
    }

    /**
     * Values per depth level under the depth keys (str = "0", two = "2" ... hundred = "100"), as in
     * model/OceanSinglePointData; "one" ("1") holds the surface element list read by index.
     * twohaiwen is set by the point adapter, not the JSON.
     */
    public static class Profiledatas {
        /**
         * SerializedName lets a numeric JSON key such as "0" land on a Java identifier; without it
         * Gson would look for a key named after the field.
         */
        @SerializedName("0")
        private List<Double> str;
        @SerializedName("1")
        private List<Double> one;
        @SerializedName("2")
        private List<Double> two;
        @SerializedName("4")
        private List<Double> four;
        @SerializedName("6")
        private List<Double> six;
        @SerializedName("8")
        private List<Double> eight;
        @SerializedName("10")
        private List<Double> ten;
        @SerializedName("15")
        private List<Double> fifteen;
        @SerializedName("20")
        private List<Double> twyten;
        @SerializedName("30")
        private List<Double> thrteen;
        @SerializedName("40")
        private List<Double> founty;
        @SerializedName("50")
        private List<Double> fifttten;
        @SerializedName("70")
        private List<Double> seventy;
        @SerializedName("100")
        private List<Double> hundred;
        /**
         * No SerializedName, so Gson fills it only from a key of the same name; otherwise it stays
         * null until setTwohaiwen is called.
         */
        private Double twohaiwen;

        public List<Double> getStr() {
            return str;
        }

        public List<Double> getOne() {
            return one;
        }

        public List<Double> getTwo() {
            return two;
        }

        public List<Double> getFour() {
            return four;
        }

        public List<Double> getSix() {
            return six;
        }

        public List<Double> getEight() {
            return eight;
        }

        public List<Double> getTen() {
            return ten;
        }

        public List<Double> getFifteen() {
            return fifteen;
        }

        public List<Double> getTwyten() {
            return twyten;
        }

        public List<Double> getThrteen() {
            return thrteen;
        }

        public List<Double> getFounty() {
            return founty;
        }

        public List<Double> getFifttten() {
            return fifttten;
        }

        public List<Double> getSeventy() {
            return seventy;
        }

        public List<Double> getHundred() {
            return hundred;
        }

        public Double getTwohaiwen() {
            return twohaiwen;
        }

        /**
         * The only setter: every other field is set by Gson and then only read.
         */
        public void setTwohaiwen(Double twohaiwen) {
            this.twohaiwen = twohaiwen;
        }
    }
}
