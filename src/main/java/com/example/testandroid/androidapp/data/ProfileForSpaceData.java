/*
 * Serializable bundle of one time string with lists of GFSData, DangerData and lat-lng strings.
 */
package com.example.testandroid.androidapp.data;

import java.io.Serializable;
import java.util.List;

/**
 * 双点-廓线-距离 高空数据
 */
public class ProfileForSpaceData implements Serializable {

    public String time;

    public List<GFSData>    datas;
    public List<DangerData> dangerDatas;
    public List<String>             latlngs;

}
