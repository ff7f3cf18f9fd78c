/*
 * Models the JSON of a colour legend for Gson. Fields are private with getters only, so values
 * arrive by reflection, and an absent key leaves its list or bean null.
 */
package com.example.testandroid.androidapp.data;

import java.util.List;

/**
 * Colour legend of an element, read by Gson: the values and one RGBA colour per value.
 */
public class ColorData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * vals and colors are separate lists matched by position. Keep them the same length, so
         * that index i of vals has a colour at index i.
         */
        private List<Float> vals;
        private List<ColorsBean> colors;

        public List<Float> getVals() {
            return vals;
        }

        public List<ColorsBean> getColors() {
            return colors;
        }

        public static class ColorsBean {
            /**
             * Components are plain ints from the JSON, and alpha is stored apart from r, g and b.
             */
            private int r;
            private int g;
            private int b;
            private int alpha;

            public int getR() {
                return r;
            }

            public int getG() {
                return g;
            }

            public int getB() {
                return b;
            }

            public int getAlpha() {
                return alpha;
            }
        }
    }
}
