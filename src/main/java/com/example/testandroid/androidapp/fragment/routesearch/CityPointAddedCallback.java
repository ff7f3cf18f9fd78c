/*
 * Handles the remove, confirm and edit actions of one added city row. Edit opens region selection
 * with the row's id as the request code, and the fragment's onActivityResult puts the chosen point
 * into that slot. Confirm turns the point in this row's slot into a one-point history entry at the
 * front of routes and caches the history under "citypoint". Remove keeps row ids and slot indices
 * lined up after a row is taken out.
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

final class CityPointAddedCallback implements PointListener {
    final CityPointAddClickListener addClickListener;
    final SinglePointSearch searchPoint;

    CityPointAddedCallback(CityPointAddClickListener addClickListener, SinglePointSearch pointSearch) {
        this.addClickListener = addClickListener;
        searchPoint = pointSearch;
    }

    @Override
    public void onRemove() {
        // Example: with rows 0, 1, 2 and 3, removing row 1 leaves searchCount at 3. Slots 2 and 3
        // move to 1 and 2, the last two rows are renumbered 1 and 2, and the next added row gets
        // id 3.
        this.addClickListener.fragment.searchCount = this.addClickListener.fragment.searchCount - 1;
        // The rows below move up one place with their slots and take their new positions as ids,
        // so ids keep indexing searchViews and searchPoints. An empty slot goes on at the end.
        this.addClickListener.fragment.searchPoints.remove(this.searchPoint.getId());
        this.addClickListener.fragment.searchPoints.add(null);
        this.addClickListener.fragment.searchViews.remove(this.searchPoint);
        // The loop starts at the removed row's id, which is still set on it, because rows before
        // it keep their ids.
        for (int i = this.searchPoint.getId(); i < this.addClickListener.fragment.searchViews.size(); i++) {
            this.addClickListener.fragment.searchViews.get(i).setId(i);
        }
        this.addClickListener.fragment.container.removeView(this.searchPoint);
    }

    @Override
    public void onConfirm() {
        // The slot stays null until a point is picked for this row, and confirming before that
        // does nothing.
        DataBean dataBean = this.addClickListener.fragment.searchPoints.get(this.searchPoint.getId());
        if (dataBean != null) {
            List<DataBean> temps = new ArrayList<>(1);
            temps.add(dataBean);
            if (this.addClickListener.fragment.routes == null) {
                this.addClickListener.fragment.routes = new ArrayList<>();
            }
            // Inserting at index 0 keeps the newest entry first, so the adapter's five visible
            // rows are the latest ones.
            this.addClickListener.fragment.routes.add(0, temps);
            if (this.addClickListener.fragment.landingData == null) {
                this.addClickListener.fragment.landingData = new LandingPointData();
            }
            this.addClickListener.fragment.landingData.allDatas = this.addClickListener.fragment.routes;
            // The whole LandingPointData is written, so the cache holds every entry and not just
            // the new one.
            ACache.get(this.addClickListener.fragment.getActivity()).put("citypoint", this.addClickListener.fragment.landingData, -1);
            if (this.addClickListener.fragment.listener != null) {
                this.addClickListener.fragment.listener.onPointsSelected(temps);
            }
        }
    }

    @Override
    public void onEdit() {
        Intent intent = new Intent(this.addClickListener.fragment.getActivity(), RegionSelectActivity.class);
        this.addClickListener.fragment.startActivityForResult(intent, this.searchPoint.getId());
    }
}
