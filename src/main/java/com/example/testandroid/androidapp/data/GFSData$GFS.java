package com.example.testandroid.androidapp.data;

import java.util.HashMap;

/**
 * Holds PointGFSData by integer key. The field stays null until assigned.
 */
public class GFSData$GFS {

    public HashMap<Integer, PointGFSData> info;
}
