package com.example.testandroid.androidapp.data;

import java.util.HashMap;

/**
 * Holds PointDangerData by integer key. The field stays null until assigned.
 */
public class DangerData$Danger {

    public HashMap<Integer, PointDangerData> info;
}
