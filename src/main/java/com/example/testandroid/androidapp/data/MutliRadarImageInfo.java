/*
 * Plain holder; latlng must be split at its comma before use, and imagesdata stays null until set.
 */
package com.example.testandroid.androidapp.data;

import java.util.List;

/**
 * One radar station: name, "lat,lng", range in km (-9999 when unknown) and its images.
 */
public class MutliRadarImageInfo {
    public String cname;
    public String latlng;
    public int radius;
    public List<SingleRadarImageInfo> imagesdata;
}
