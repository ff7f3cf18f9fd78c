/*
 * Serializable bundle of GFSData and DangerData lists together with a list of time strings.
 */
package com.example.testandroid.androidapp.data;

import java.io.Serializable;
import java.util.List;

/**
 * 定点-廓线-时间 高空数据
 */
public class ProfileForTimeData implements Serializable {

    public List<GFSData>    datas;
    public List<DangerData> dangerDatas;
    public List<String> times;

}
