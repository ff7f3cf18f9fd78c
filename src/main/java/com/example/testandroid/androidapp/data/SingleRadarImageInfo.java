/*
 * Plain holder; the four bounds let a caller place the image over its latitude/longitude box.
 */
package com.example.testandroid.androidapp.data;

/**
 * One radar image: time, image path and the lat/lng bounds it covers.
 */
public class SingleRadarImageInfo {
    public String date;
    public String url;
    public double slat;
    public double slng;
    public double elat;
    public double elng;
}
