/*
 * Holds aviation hazard values at one point, one double per hazard. It is Serializable, so it can
 * be passed with Java serialization. Because -9999.0 means not set, a hazard the parser never
 * filled cannot be mistaken for a measured 0.0.
 */
package com.example.testandroid.androidapp.data;

import java.io.Serializable;

/**
 * Each field defaults to -9999.0 and keeps it when no value is set, so compare against it
 * before use.
 */
public class PointDangerData implements Serializable {

    /**
     * 湍流
     */
    public double turb    = -9999.0;

    /**
     * 海冰
     */
    public double ice    = -9999.0;

    /**
     * 雷暴
     */
    public double cb    = -9999.0;

    /**
     * Cloud-base height, wind shear index, visibility ("VIS"), thunderstorm probability, cloud-top
     * height and vertical wind shear, read by ResponseParser2.
     */
    public double cbh = -9999.0;
    public double wsi = -9999.0;
    public double vs = -9999.0;
    public double ts = -9999.0;
    public double cth = -9999.0;
    public double vws = -9999.0;
}
