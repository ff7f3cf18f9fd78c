/*
 * Receives the points that the route search screen selects, either from confirm actions or from
 * history clicks.
 */
package com.example.testandroid.androidapp.fragment.routesearch;

import com.example.testandroid.androidapp.data.SearchPointInfo.DataBean;

import java.util.List;

public interface RoutePointSelectListener {
    void onPointsSelected(List<DataBean> list);
}
