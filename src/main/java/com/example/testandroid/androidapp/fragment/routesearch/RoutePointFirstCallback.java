/*
 * Handles the actions of a route row whose onRemove does nothing. Edit opens the point editing
 * screen with the row id as the request code and without a route identifier extra. Confirm saves
 * the point in this row's slot as a one-point entry at the front of historyGroups, caches
 * savedPoints under "routepoint" and passes the entry to the listener.
 */
package com.example.testandroid.androidapp.fragment.routesearch;

import android.content.Intent;

import com.example.testandroid.androidapp.data.LandingPointData;
import com.example.testandroid.androidapp.data.SearchPointInfo.DataBean;
import com.example.testandroid.androidapp.route.AddSearchPointEdit;
import com.example.testandroid.androidapp.view.PointListener;
import com.example.testandroid.androidapp.view.SinglePointSearch;

import org.afinal.simplecache.ACache;

import java.util.ArrayList;
import java.util.List;

final class RoutePointFirstCallback implements PointListener {
    final RoutePointFragment fragment;
    final SinglePointSearch searchPoint;

    RoutePointFirstCallback(RoutePointFragment fragment, SinglePointSearch pointSearch) {
        this.fragment = fragment;
        searchPoint = pointSearch;
    }

    /**
     * Left empty, so this row and its slot are never removed through this callback.
     */
    @Override
    public void onRemove() {
    }

    @Override
    public void onConfirm() {
        // The slot stays null until a point is set for this row, and confirming before that does
        // nothing.
        DataBean dataBean = this.fragment.pointList.get(this.searchPoint.getId());
        if (dataBean != null) {
            List<DataBean> temps = new ArrayList<>(1);
            temps.add(dataBean);
            if (this.fragment.historyGroups == null) {
                this.fragment.historyGroups = new ArrayList<>();
            }
            // Newest first, so the adapter's five visible rows are the latest entries.
            this.fragment.historyGroups.add(0, temps);
            if (this.fragment.savedPoints == null) {
                this.fragment.savedPoints = new LandingPointData();
            }
            this.fragment.savedPoints.allDatas = this.fragment.historyGroups;
            ACache.get(this.fragment.getActivity()).put("routepoint", this.fragment.savedPoints, -1);
            if (this.fragment.listener != null) {
                this.fragment.listener.onPointsSelected(temps);
            }
        }
    }

    @Override
    public void onEdit() {
        Intent intent = new Intent(this.fragment.getActivity(), AddSearchPointEdit.class);
        // Unlike an added row's edit action, this one passes no route identifier extra.
        this.fragment.startActivityForResult(intent, this.searchPoint.getId());
    }
}
