/*
 * Serializable holder for a status envelope (code, message, time, delay) around one DataBean with
 * a url, width, height, a date string and four other numeric fields. The fields are public and
 * also have plain getters and setters, so both access paths reach the same values.
 */
package com.example.testandroid.androidapp.data;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; changing the
 * fields makes earlier serialized forms unreadable.
 */
public class InflateImageTURBData implements Serializable {
    public int status_code;
    public String status_msg;
    public String time;
    public int delay;
    public DataBean data;

    public int getStatus_code() {
        return status_code;
    }

    public String getStatus_msg() {
        return status_msg;
    }

    public String getTime() {
        return time;
    }

    public int getDelay() {
        return delay;
    }

    public DataBean getData() {
        return data;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public void setStatus_msg(String status_msg) {
        this.status_msg = status_msg;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Must itself stay Serializable, because the outer object's non-transient data field is
     * written along with it; a non-serializable value there fails with NotSerializableException.
     */
    public static class DataBean implements  Serializable{
        public String date;
        public int elat;
        /**
         * elng is a double while elat, slat and slng are int, so only elng can hold a fractional
         * value.
         */
        public double elng;
        public int height;
        public int slat;
        public int slng;
        public String url;
        public int width;

        public String getDate() {
            return date;
        }

        public int getElat() {
            return elat;
        }

        public double getElng() {
            return elng;
        }

        public int getHeight() {
            return height;
        }

        public int getSlat() {
            return slat;
        }

        public int getSlng() {
            return slng;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setElat(int elat) {
            this.elat = elat;
        }

        public void setElng(double elng) {
            this.elng = elng;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setSlat(int slat) {
            this.slat = slat;
        }

        public void setSlng(int slng) {
            this.slng = slng;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
