/*
 * Wraps an inflated image-grid answer: the top level carries status, delay and time, and DataBean
 * describes the grid. The top-level fields are public, while DataBean uses private fields with
 * getters and setters. The array and map accessors pass references straight through, so caller and
 * bean share the same objects.
 */
package com.example.testandroid.androidapp.data;

import java.util.HashMap;

/**
 * Response wrapper of an inflated (tiled) image grid: status, delay, time and the grid description.
 */
public class InflateImageData {
    /**
     * The status code here is an int, unlike the String status codes of RadarMapData and
     * SatelliteCloudMapData.
     */
    public int status_code;
    public String status_msg;
    public int delay;
    public String time;
    public DataBean data;

    /**
     * Grid description with pixel height and width, column and row counts, four float coordinates, a
     * value matrix, a location string, a date string and files keyed by integer.
     */
    public static class DataBean {
        /**
         * These start at 0, 0.0f or null until set. A grid with col or row at 0 therefore has no
         * tiles to address.
         */
        private int height;
        private int width;
        private int col;
        private int row;
        private float slat;
        private float slng;
        private float elat;
        private float elng;
        /**
         * The matrix is held by reference. Both the getter and the setter share it with the
         * caller, so one side's edits show up on the other.
         */
        private double[][] sortdataary;
        private String url;
        private String date;
        private HashMap<Integer, String> files;

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

        public int getCol() {
            return col;
        }

        public int getRow() {
            return row;
        }

        public float getSlat() {
            return slat;
        }

        public float getSlng() {
            return slng;
        }

        public float getElat() {
            return elat;
        }

        public float getElng() {
            return elng;
        }

        /**
         * Returns the stored array itself, so any writes by the caller change this bean.
         */
        public double[][] getSortdataary() {
            return sortdataary;
        }

        public String getUrl() {
            return url;
        }

        public String getDate() {
            return date;
        }

        /**
         * Returns the stored map itself, so entries the caller adds or removes change this bean
         * too.
         */
        public HashMap<Integer, String> getFiles() {
            return files;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setCol(int col) {
            this.col = col;
        }

        public void setRow(int row) {
            this.row = row;
        }

        public void setSlat(float slat) {
            this.slat = slat;
        }

        public void setSlng(float slng) {
            this.slng = slng;
        }

        public void setElat(float elat) {
            this.elat = elat;
        }

        public void setElng(float elng) {
            this.elng = elng;
        }

        /**
         * Keeps the caller's array rather than a copy.
         */
        public void setSortdataary(double[][] sortdataary) {
            this.sortdataary = sortdataary;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setDate(String date) {
            this.date = date;
        }

        /**
         * Keeps the caller's map rather than a copy.
         */
        public void setFiles(HashMap<Integer, String> files) {
            this.files = files;
        }
    }
}
