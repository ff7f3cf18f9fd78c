/*
 * Plain holder for a two-level nested record: a top-level Data string plus a list of depth groups.
 * Each depth group carries a depth string and a list of Water records. Every leaf value is a
 * String, so numeric use needs parsing first. The getters return the stored lists themselves, so
 * changes made through them affect this object. Nothing is validated or defaulted, and unset
 * fields stay null.
 */
package com.example.testandroid.androidapp.data;

import java.util.List;

public class DataMapBean {

    private String Data;
    /**
     * Stays null until setDepthWater is called, so iterating it needs a null check.
     */
    private List<depthWater> depthWater;

    public String getData() {
        return Data;
    }

    public List<depthWater> getDepthWater() {
        return depthWater;
    }

    public void setData(String Data) {
        this.Data = Data;
    }

    public void setDepthWater(List<depthWater> depthWater) {
        this.depthWater = depthWater;
    }

    /**
     * One entry per depth: its label and its own Water records. As a static nested class it needs
     * no outer instance.
     */
    public static class depthWater {

        private String depth;
        private List<Water> Water;

        public String getDepth() {
            return depth;
        }

        public List<Water> getWater() {
            return Water;
        }

        public void setDepth(String depth) {
            this.depth = depth;
        }

        public void setWater(List<Water> Water) {
            this.Water = Water;
        }

    }

    /**
     * Eleven String fields with matching getters and setters. None is parsed, so a missing value
     * is null and an empty one stays empty.
     */
    public static class Water {

        private String LD;
        private String v;
        private String u;
        private String ws;
        private String wd;
        private String whd;
        private String hw;
        private String tt;
        private String nws;
        private String ews;
        private String time;

        public String getLD() {
            return LD;
        }

        public String getV() {
            return v;
        }

        public String getU() {
            return u;
        }

        public String getWs() {
            return ws;
        }

        public String getWd() {
            return wd;
        }

        public String getWhd() {
            return whd;
        }

        public String getHw() {
            return hw;
        }

        public String getTt() {
            return tt;
        }

        public String getNws() {
            return nws;
        }

        public String getEws() {
            return ews;
        }

        public String getTime() {
            return time;
        }

        public void setLD(String LD) {
            this.LD = LD;
        }

        public void setV(String v) {
            this.v = v;
        }

        public void setU(String u) {
            this.u = u;
        }

        public void setWs(String ws) {
            this.ws = ws;
        }

        public void setWd(String wd) {
            this.wd = wd;
        }

        public void setWhd(String whd) {
            this.whd = whd;
        }

        public void setHw(String hw) {
            this.hw = hw;
        }

        public void setTt(String tt) {
            this.tt = tt;
        }

        public void setNws(String nws) {
            this.nws = nws;
        }

        public void setEws(String ews) {
            this.ews = ews;
        }

        public void setTime(String time) {
            this.time = time;
        }

    }
}
