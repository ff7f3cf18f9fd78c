/*
 * Saves the route fragment's current point slots by first reporting pointList to the
 * RoutePointSelectListener. A copy is then prepended to historyGroups and savedPoints is written
 * to the cache under "routepoint". The listener gets the live list itself, including null slots
 * for points never chosen.
 */
package com.example.testandroid.androidapp.fragment.routesearch;

import android.view.View;

import com.example.testandroid.androidapp.data.LandingPointData;
import org.afinal.simplecache.ACache;

import java.util.ArrayList;

final class SaveRouteClickListener implements View.OnClickListener {

    private final RoutePointFragment fragment;

    SaveRouteClickListener(RoutePointFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.listener != null)
            fragment.listener.onPointsSelected(fragment.pointList);
        if (fragment.historyGroups == null)
            fragment.historyGroups =  new ArrayList<>();
        // A copy of pointList is stored, so later calls to pointList.set do not change this group.
        fragment.historyGroups.add(0, new ArrayList<>(fragment.pointList));
        if (fragment.savedPoints == null)
            fragment.savedPoints = new LandingPointData();
        fragment.savedPoints.allDatas = fragment.historyGroups;

        ACache.get(fragment.getActivity())
                .put("routepoint", fragment.savedPoints, -1);

    }
}
