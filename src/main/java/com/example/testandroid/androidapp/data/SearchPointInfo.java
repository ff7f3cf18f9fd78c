/*
 * Models a place search answer whose points can be saved into history caches. Only the inner
 * DataBean is Serializable, since the history stores points and never the whole answer.
 */
package com.example.testandroid.androidapp.data;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of a place search, read by Gson.
 */
public class SearchPointInfo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One place: name, route identifier and position. Kept in history caches and extras. */
    public static class DataBean implements Serializable {
        private String name;
        /**
         * routeident has no setter, so a point edited through the setters keeps the identifier it
         * was read with.
         */
        private String routeident;
        private double lat;
        private double lng;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRouteident() {
            return routeident;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }
    }
}
