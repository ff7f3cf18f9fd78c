/*
 * Runs a multi-point query by turning every input row with two numeric coordinates into a point.
 * The resulting list is stored as the newest history group under "latlngpoint". The same list
 * object is passed to the fragment's PointSelectListener.
 */
package com.example.testandroid.androidapp.fragment.routesearch;

import android.view.View;

import com.example.testandroid.androidapp.data.LandingPointData;
import com.example.testandroid.androidapp.data.SearchPointInfo;
import com.example.testandroid.androidapp.utils.NumberChecker;
import com.example.testandroid.androidapp.view.SinglePointLatlngSearch;
import org.afinal.simplecache.ACache;

import java.util.ArrayList;

final class RouteSearchClickListener implements View.OnClickListener {

    private final MultiPointSearchFragment fragment;

    RouteSearchClickListener(MultiPointSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ArrayList<SearchPointInfo.DataBean> points = new ArrayList<>();
        // Rows are read in searchViews order, which is the order they were added to the container,
        // so points keep their on-screen order.
        for (int i = 0; i < fragment.searchViews.size(); i++) {
            // A single row failing validateInput ends the whole click before anything is saved or
            // reported.
            SinglePointLatlngSearch search = fragment.searchViews.get(i);
            // 除去已经删除的View
            if (search == null)
                continue;

            // 判断输入
            if (!search.validateInput())
                return;

            String latitudeText = search.latitudeText;
            String longitudeText = search.longitudeText;
            // Rows with an empty or non-numeric field are skipped rather than stopping the query:
            // for rows (30.5, 120.1), ("", 121) and (31, 122) the group holds two points.
            if (!"".equals(latitudeText) && !"".equals(longitudeText)) {
                // 判断是否可以转成double
                if (NumberChecker.isNumeric(latitudeText) && NumberChecker.isNumeric(longitudeText)) {
                    SearchPointInfo.DataBean dataBean = new SearchPointInfo.DataBean();
                    dataBean.setLat(Double.parseDouble(latitudeText));
                    dataBean.setLng(Double.parseDouble(longitudeText));
                    points.add(dataBean);
                }
            }
        }
        // 添加点
        if (fragment.historyGroups == null)
            fragment.historyGroups = new ArrayList<>();
        // Each click collects its points into a new list, which is stored here and passed to the
        // listener below.
        fragment.historyGroups.add(0, points);

        // 缓存点
        if (fragment.savedPoints == null)
            fragment.savedPoints = new LandingPointData();
        // historyGroups is the list written to the cache; if every row was skipped, an empty group
        // is still saved and reported.
        fragment.savedPoints.allDatas = fragment.historyGroups;

        ACache.get(fragment.getActivity())
                .put("latlngpoint", fragment.savedPoints, -1);
        if (fragment.listener != null)
            fragment.listener.onPointsSelected(points);
    }
}
