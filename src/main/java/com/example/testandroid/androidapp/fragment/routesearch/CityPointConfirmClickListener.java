package com.example.testandroid.androidapp.fragment.routesearch;

import android.view.View;

import com.example.testandroid.androidapp.data.LandingPointData;

import org.afinal.simplecache.ACache;

import java.util.ArrayList;

/**
 * Saves all current row points as a new history entry and reports them.
 */
final class CityPointConfirmClickListener implements View.OnClickListener {
    final CityPointFragment fragment;

    CityPointConfirmClickListener(CityPointFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (this.fragment.routes == null) {
            this.fragment.routes = new ArrayList<>();
        }
        // A copy of the searchPoints list is added, so its 20 slots, nulls included, become
        // the entry. Later picks do not change this entry.
        this.fragment.routes.add(0, new ArrayList<>(this.fragment.searchPoints));
        if (this.fragment.landingData == null) {
            this.fragment.landingData = new LandingPointData();
        }
        this.fragment.landingData.allDatas = this.fragment.routes;
        // Same "citypoint" key that createView and onUserVisible read.
        ACache.get(this.fragment.getActivity()).put("citypoint", this.fragment.landingData, -1);
        if (this.fragment.listener != null) {
            this.fragment.listener.onPointsSelected(this.fragment.searchPoints);
        }
    }
}
