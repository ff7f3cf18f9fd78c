package com.example.testandroid.androidapp.fragment.routesearch;

import com.example.testandroid.androidapp.data.SearchPointInfo;

import java.util.List;

/**
 * 点选定监听器。
 *
 */
public interface PointSelectListener {

    /**
     * 选定点集合
     *
     * @param pointList 选择点集合
     */
    void onPointsSelected(List<SearchPointInfo.DataBean> pointList);

}
