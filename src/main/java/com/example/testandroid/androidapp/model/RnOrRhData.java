/*
 * Serializable response for humidity or precipitation grids, made of status fields plus a
 * DataBean. The DataBean describes the grid by float start and end latitude and longitude, column
 * and row counts, and image width and height. It also carries a base url, a sorted two-dimensional
 * data array and an Integer-keyed map of tile image file names.
 */
package com.example.testandroid.androidapp.model;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 湿度或降水数据
 */
public class RnOrRhData implements Serializable {

    public int status_code;
    public String status_msg;
    public int delay;
    public String time;
    /**
     * Every grid field sits in this one DataBean, including the tile file map, which is a HashMap
     * keyed by Integer rather than a list.
     */
    public DataBean data;

    /**
     * 湿度或降水数据封装
     */
    public static class DataBean implements Serializable {
        /**
         * 开始日期
         */
        public String date;
        /**
         * 列数
         */
        public int col;

        /**
         * 行数
         */
        public int row;
        /**
         * 结束纬度
         */
        public float elat;
        /**
         * 结束经度
         */
        public float elng;
        /**
         * 起始纬度
         */
        public float slat;
        /**
         * 起始经度
         */
        public float slng;
        /**
         * 湿度或降水图片的宽
         */
        public int width;
        /**
         * 湿度或降水图片的高
         */
        public int height;
        /**
         * 域名
         */
        public String url;
        /**
         * 湿度或降水数据排序转换成二维数组
         */
        public double[][] sortdataary;
        /**
         * 切割成指定块数图片下载地址
         */
        public HashMap<Integer, String> files;
    }

}
