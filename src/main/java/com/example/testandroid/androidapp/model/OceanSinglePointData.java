/*
 * Gson model of a single-point ocean response: status fields plus a DataBean holding nine string
 * readings and several numbered lists of doubles. A Java field cannot be named with a digit, so
 * @SerializedName binds each JSON key such as "0" or "30" to a named private List<Double> field.
 * Those fields are reached only through getters and setters. The string readings are public and
 * also have accessors. The outer class is not Serializable, though DataBean is.
 */
package com.example.testandroid.androidapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OceanSinglePointData   {


    /**
     * status_code : 0
     * delay : 66
     * status_msg :
     * time : 2018062900
     * data : {"WP":"1999002.0","SH":"1999999.00","SWH":"0.80","WS":"5.57","SP":"106.2","51":[100.13279962539673,14.866999626159668],"0":[99.46889877319336,24.247900009155273],"1":[100.09069824218749,22.519399642944336],"2":[99.97750091552734,21.032400131225586],"WD":"272.7","4":[99.72399902343749,19.87309989929199],"6":[99.53170013427734,18.95800018310547],"8":[99.69979858398438,18.733499526977537],"10":[99.71410369873048,18.343399047851562],"40":[101.11019897460936,16.465999603271484],"SD":"1999999.00","15":[100.1008987426758,15.327799797058104],"WH":"1999999.00","20":[100.39329910278322,15.029800224304198],"30":[100.4232025146485,14.944200515747072],"SWD":"166.2","D":"18.4"}
     */


    public int status_code;
    public int delay;
    public String status_msg;
    public String time;
    public DataBean data;

    /**
     * Gson skips any key that has no field here, such as "51" in the sample. A declared key
     * missing from the JSON leaves its field null.
     */
    public static class DataBean implements Serializable {

        /**
         * WP : 1999002.0
         * SH : 1999999.00
         * SWH : 0.80
         * WS : 5.57
         * SP : 106.2
         */

        public String WP;
        public String SH;
        public String SWH;
        public String WS;
        public String SP;
        public String WD;
        public String D;
        public String SD;
        public String WH;


        /**
         * In the sample each numbered list holds two doubles; no size is enforced.
         */
        @SerializedName("1")
            private List<Double> one;
            @SerializedName("2")
            private List<Double> two;
            /**
             * Bound to key "30"; getThrteen and setThrteen read and write it.
             */
            @SerializedName("30")
            private List<Double> thrteen;
            @SerializedName("4")
            private List<Double> four;
            @SerializedName("15")
            private List<Double> fifteen;
            @SerializedName("6")
            private List<Double> six;
            /**
             * Key "70" is absent from the sample, so after parsing it this field stays null, as do
             * the fields for "50" and "100".
             */
            @SerializedName("70")
            private List<Double> seventy;
            @SerializedName("8")
            private List<Double> eight;
            /**
             * Bound to key "50".
             */
            @SerializedName("50")
            private List<Double> fifttten;
            @SerializedName("10")
            private List<Double> ten;
            /**
             * Bound to key "20".
             */
            @SerializedName("20")
            private List<Double> twyten;
            /**
             * Bound to key "40".
             */
            @SerializedName("40")
            private List<Double> founty;
            /**
             * Bound to key "100".
             */
            @SerializedName("100")
            private List<Double> hundred;
            /**
             * Bound to key "0", the first numbered key in the sample.
             */
            @SerializedName("0")
            private List<Double> str;

        /**
         * Returns the stored list object itself, or null when key "1" was missing; changes made to
         * it show through this DataBean.
         */
        public List<Double> getOne() {
            return one;
        }

        /**
         * Replaces the list reference without copying it. Gson writes the private fields directly
         * and does not go through these setters.
         */
        public void setOne(List<Double> one) {
            this.one = one;
        }

        public List<Double> getTwo() {
            return two;
        }

        public void setTwo(List<Double> two) {
            this.two = two;
        }

        /**
         * Returns the list read from key "30".
         */
        public List<Double> getThrteen() {
            return thrteen;
        }

        public void setThrteen(List<Double> thrteen) {
            this.thrteen = thrteen;
        }

        public List<Double> getFour() {
            return four;
        }

        public void setFour(List<Double> four) {
            this.four = four;
        }

        public List<Double> getFifteen() {
            return fifteen;
        }

        public void setFifteen(List<Double> fifteen) {
            this.fifteen = fifteen;
        }

        public List<Double> getSix() {
            return six;
        }

        public void setSix(List<Double> six) {
            this.six = six;
        }

        /**
         * Returns null after parsing JSON without key "70", so getSeventy().size() would throw
         * NullPointerException in that case.
         */
        public List<Double> getSeventy() {
            return seventy;
        }

        public void setSeventy(List<Double> seventy) {
            this.seventy = seventy;
        }

        public List<Double> getEight() {
            return eight;
        }

        public void setEight(List<Double> eight) {
            this.eight = eight;
        }

        /**
         * Returns the list read from key "50", or null when the JSON has no such key.
         */
        public List<Double> getFifttten() {
            return fifttten;
        }

        public void setFifttten(List<Double> fifttten) {
            this.fifttten = fifttten;
        }

        public List<Double> getTen() {
            return ten;
        }

        public void setTen(List<Double> ten) {
            this.ten = ten;
        }

        /**
         * Returns the list read from key "20".
         */
        public List<Double> getTwyten() {
            return twyten;
        }

        public void setTwyten(List<Double> twyten) {
            this.twyten = twyten;
        }

        /**
         * Returns the list read from key "40".
         */
        public List<Double> getFounty() {
            return founty;
        }

        public void setFounty(List<Double> founty) {
            this.founty = founty;
        }

        /**
         * Returns the list read from key "100", which the sample does not contain.
         */
        public List<Double> getHundred() {
            return hundred;
        }

        public void setHundred(List<Double> hundred) {
            this.hundred = hundred;
        }

        /**
         * Returns the List<Double> read from key "0".
         */
        public List<Double> getStr() {
            return str;
        }

        public void setStr(List<Double> str) {
            this.str = str;
        }

        /**
         * Gives the same raw string as reading the public WP field directly; the same holds for
         * the other string getters below.
         */
        public String getWP() {
            return WP;
        }

        /**
         * Has the same effect as assigning the public WP field; the other string setters behave
         * the same way.
         */
        public void setWP(String WP) {
            this.WP = WP;
        }

        public String getSH() {
            return SH;
        }

        public void setSH(String SH) {
            this.SH = SH;
        }

        public String getSWH() {
            return SWH;
        }

        public void setSWH(String SWH) {
            this.SWH = SWH;
        }

        public String getWS() {
            return WS;
        }

        public void setWS(String WS) {
            this.WS = WS;
        }

        public String getSP() {
            return SP;
        }

        public void setSP(String SP) {
            this.SP = SP;
        }

        public String getWD() {
            return WD;
        }

        public void setWD(String WD) {
            this.WD = WD;
        }

        public String getD() {
            return D;
        }

        public void setD(String D) {
            this.D = D;
        }

        public String getSD() {
            return SD;
        }

        public void setSD(String SD) {
            this.SD = SD;
        }

        public String getWH() {
            return WH;
        }

        public void setWH(String WH) {
            this.WH = WH;
        }

    }

}
