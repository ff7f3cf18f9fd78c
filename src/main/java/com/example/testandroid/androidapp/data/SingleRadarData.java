/*
 * status_code is an int here, unlike the String code of RadarMapData.
 */
package com.example.testandroid.androidapp.data;

import java.util.List;

/**
 * Single-station radar answer (filled by Gson).
 */
public class SingleRadarData {
    public int status_code;
    public List<MutliRadarImageInfo> data;
}
