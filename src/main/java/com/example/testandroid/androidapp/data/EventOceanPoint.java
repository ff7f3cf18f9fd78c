/*
 * Carries the DataBean list passed in; the getter returns that same reference, not a copy.
 */
package com.example.testandroid.androidapp.data;

import java.util.List;

public class EventOceanPoint {
    private List<SearchPointInfo.DataBean> allDatas;


    public EventOceanPoint(List<SearchPointInfo.DataBean> allDatas) {
        this.allDatas = allDatas;
    }

    public List<SearchPointInfo.DataBean> getAllDatas() {
        return allDatas;
    }
}
