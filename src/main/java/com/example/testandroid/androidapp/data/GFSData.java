/*
 * Serializable wrapper whose nested GFS holds one map from Integer keys to PointGFSData entries.
 */
package com.example.testandroid.androidapp.data;

import java.io.Serializable;
import java.util.HashMap;

public class GFSData implements Serializable {
    public GFS gfs;

    public static class GFS implements Serializable {

        public HashMap<Integer,PointGFSData> info;
    }
}
