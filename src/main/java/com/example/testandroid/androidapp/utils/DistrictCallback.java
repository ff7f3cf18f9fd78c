/*
 * One-method callback for the children found at a district level.
 */
package com.example.testandroid.androidapp.utils;

import com.example.testandroid.androidapp.data.SearchPointInfo;

import java.util.List;

/**
 * Receives the children found for the level just selected (null when there are none).
 */
public interface DistrictCallback {
    void onDistrictResult(int level, List<SearchPointInfo.DataBean> result);
}
