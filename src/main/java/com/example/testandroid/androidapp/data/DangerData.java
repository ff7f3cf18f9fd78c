/*
 * Serializable holder whose nested Danger wraps one map from Integer keys to PointDangerData
 * entries.
 */
package com.example.testandroid.androidapp.data;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 危险预警海冰级别
 */
public class DangerData implements Serializable {
    public Danger danger;

    public static class Danger implements Serializable {
        public HashMap<Integer,PointDangerData> info;
    }
}
