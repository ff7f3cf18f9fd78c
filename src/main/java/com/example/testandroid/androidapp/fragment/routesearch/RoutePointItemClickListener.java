/*
 * Sends a clicked route history entry to the fragment's listener. It first reloads historyGroups
 * from savedPoints.allDatas, then uses the list position as the index into it. The position
 * matches because the adapter lists historyGroups from index 0 in order.
 */
package com.example.testandroid.androidapp.fragment.routesearch;

import android.view.View;
import android.widget.AdapterView;

import com.example.testandroid.androidapp.data.SearchPointInfo.DataBean;

import java.util.List;

final class RoutePointItemClickListener implements AdapterView.OnItemClickListener {
    final RoutePointFragment fragment;

    RoutePointItemClickListener(RoutePointFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Clicks do nothing while no route history data is loaded.
        if (this.fragment.savedPoints != null) {
            this.fragment.historyGroups = this.fragment.savedPoints.allDatas;
            if (this.fragment.historyGroups != null) {
                List<DataBean> temps = this.fragment.historyGroups.get(position);
                if (this.fragment.listener != null) {
                    this.fragment.listener.onPointsSelected(temps);
                }
            }
        }
    }
}
