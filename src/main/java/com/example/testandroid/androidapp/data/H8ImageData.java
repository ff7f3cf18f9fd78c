/*
 * Holds a list of cloud images, each described by its tile grid, its geographic bounds and its
 * tile file names.
 */
package com.example.testandroid.androidapp.data;

import java.util.HashMap;
import java.util.List;

/**
 * Himawari-8 cloud images, one tiled image per time, filled by ResponseParser2.parseH8Image.
 */
public class H8ImageData {
    public String time;
    public List<DataBean> data;

    /** Tiled image: row x col tiles over slat..elat, slng..elng; files keyed by row*col+column. */
    public static class DataBean {
        public int row;
        public int col;
        public String date;
        /**
         * The bounds are degrees; the tile grid splits the box into row by col equal parts.
         */
        public double slat;
        public double elat;
        public double slng;
        public double elng;
        public int width;
        public int height;
        public String url;
        /**
         * For example, with col = 4, the tile in row index 1 and column 2 has the key 1*4+2 = 6.
         */
        public HashMap<Integer, String> files;
    }
}
