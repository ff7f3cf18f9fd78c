/*
 * Serializable holder of one time string and two Integer-keyed maps, one to PointGFSData and one
 * to PointDangerData.
 */
package com.example.testandroid.androidapp.data;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 单点数据封装
 */
public class SinglePointData implements Serializable {


    public               String                     time;
    public               HashMap<Integer,PointGFSData>      hmGFS;
    public HashMap<Integer,PointDangerData> hmDanger;
}
