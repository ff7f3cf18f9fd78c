/*
 * status_code is a String, so compare it with equals("0"), not ==.
 */
package com.example.testandroid.androidapp.data;

import java.util.List;

/**
 * Radar mosaic answer; status_code is kept as text ("0" means success).
 */
public class RadarMapData {
    public String status_code;
    public List<SingleRadarImageInfo> data;
}
