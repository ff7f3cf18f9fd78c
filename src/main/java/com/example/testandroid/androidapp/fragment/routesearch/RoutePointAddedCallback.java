/*
 * Handles the remove, confirm and edit actions of one added route row. Edit opens the point
 * editing screen with the row id as the request code, passing the route identifier of the point in
 * the slot before this row. Confirm turns this row's point into a one-point history entry at the
 * front of historyGroups and caches savedPoints under "routepoint". Remove keeps row ids and
 * pointList indices lined up.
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

final class RoutePointAddedCallback implements PointListener {
    final RoutePointAddClickListener addClickListener;
    final SinglePointSearch searchPoint;

    RoutePointAddedCallback(RoutePointAddClickListener addClickListener, SinglePointSearch pointSearch) {
        this.addClickListener = addClickListener;
        searchPoint = pointSearch;
    }

    @Override
    public void onRemove() {
        // Example: with rows 0 to 3, removing row 2 leaves searchCount at 3. Slot 3 moves to 2,
        // the last row is renumbered 2, and the next added row gets id 3.
        this.addClickListener.fragment.searchCount = this.addClickListener.fragment.searchCount - 1;
        // The rows below move up one place with their slots and take their new positions as ids,
        // so ids keep indexing searchViews and pointList. An empty slot goes on at the end.
        this.addClickListener.fragment.pointList.remove(this.searchPoint.getId());
        this.addClickListener.fragment.pointList.add(null);
        this.addClickListener.fragment.searchViews.remove(this.searchPoint);
        // The loop starts at the removed row's old id, which is still set on it, because rows
        // before it keep their ids.
        for (int i = this.searchPoint.getId(); i < this.addClickListener.fragment.searchViews.size(); i++) {
            this.addClickListener.fragment.searchViews.get(i).setId(i);
        }
        this.addClickListener.fragment.searchContainer.removeView(this.searchPoint);
    }

    @Override
    public void onConfirm() {
        DataBean dataBean = this.addClickListener.fragment.pointList.get(this.searchPoint.getId());
        // Confirming a row before a point is set for it does nothing.
        if (dataBean != null) {
            List<DataBean> temps = new ArrayList<>(1);
            temps.add(dataBean);
            if (this.addClickListener.fragment.historyGroups == null) {
                this.addClickListener.fragment.historyGroups = new ArrayList<>();
            }
            this.addClickListener.fragment.historyGroups.add(0, temps);
            if (this.addClickListener.fragment.savedPoints == null) {
                this.addClickListener.fragment.savedPoints = new LandingPointData();
            }
            // After this, savedPoints.allDatas and historyGroups are the same list, which the
            // clear action empties.
            this.addClickListener.fragment.savedPoints.allDatas = this.addClickListener.fragment.historyGroups;
            ACache.get(this.addClickListener.fragment.getActivity()).put("routepoint", this.addClickListener.fragment.savedPoints, -1);
            if (this.addClickListener.fragment.listener != null) {
                this.addClickListener.fragment.listener.onPointsSelected(temps);
            }
        }
    }

    @Override
    public void onEdit() {
        String routeIdent;
        // Reads the slot one place before this row, so the row with id 3 reads slot 2. An empty
        // slot sends an empty route identifier.
        DataBean dataBean = this.addClickListener.fragment.pointList.get(this.searchPoint.getId() - 1);
        if (dataBean != null) {
            routeIdent = dataBean.getRouteident();
        } else {
            routeIdent = "";
        }
        Intent intent = new Intent(this.addClickListener.fragment.getActivity(), AddSearchPointEdit.class);
        intent.putExtra("routeident", routeIdent);
        this.addClickListener.fragment.startActivityForResult(intent, this.searchPoint.getId());
    }
}
