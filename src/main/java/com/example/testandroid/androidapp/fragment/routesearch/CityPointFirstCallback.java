/*
 * Handles the actions of the first city row, which the fragment creates with id 0. Edit opens
 * region selection with the row id as the request code, and the fragment's onActivityResult stores
 * the result in that slot. Confirm saves the picked point as a one-point history entry at the
 * front of routes, caches the history under "citypoint" and notifies the listener.
 */
package com.example.testandroid.androidapp.fragment.routesearch;

import android.content.Intent;

import com.example.testandroid.androidapp.activity.RegionSelectActivity;
import com.example.testandroid.androidapp.data.LandingPointData;
import com.example.testandroid.androidapp.data.SearchPointInfo.DataBean;
import com.example.testandroid.androidapp.view.PointListener;
import com.example.testandroid.androidapp.view.SinglePointSearch;

import org.afinal.simplecache.ACache;

import java.util.ArrayList;
import java.util.List;

final class CityPointFirstCallback implements PointListener {
    final CityPointFragment fragment;
    final SinglePointSearch searchPoint;

    CityPointFirstCallback(CityPointFragment fragment, SinglePointSearch pointSearch) {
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
        // The slot stays null until a point is picked, and confirming before that does nothing.
        DataBean dataBean = this.fragment.searchPoints.get(this.searchPoint.getId());
        if (dataBean != null) {
            List<DataBean> temps = new ArrayList<>(1);
            temps.add(dataBean);
            if (this.fragment.routes == null) {
                this.fragment.routes = new ArrayList<>();
            }
            // Newest first, which is the order the adapter and the item click listener rely on.
            this.fragment.routes.add(0, temps);
            if (this.fragment.landingData == null) {
                this.fragment.landingData = new LandingPointData();
            }
            this.fragment.landingData.allDatas = this.fragment.routes;
            ACache.get(this.fragment.getActivity()).put("citypoint", this.fragment.landingData, -1);
            if (this.fragment.listener != null) {
                // The listener receives the fragment's full slot list, empty slots included,
                // rather than the one-point entry.
                this.fragment.listener.onPointsSelected(this.fragment.searchPoints);
            }
        }
    }

    @Override
    public void onEdit() {
        Intent intent = new Intent(this.fragment.getActivity(), RegionSelectActivity.class);
        this.fragment.startActivityForResult(intent, this.searchPoint.getId());
    }
}
