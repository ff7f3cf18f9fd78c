/*
 * Sends a clicked history entry to the fragment's listener. It first reloads routes from
 * landingData.allDatas, then uses the list position as the index into that list. The position
 * matches because the adapter lists routes from index 0 in order.
 */
package com.example.testandroid.androidapp.fragment.routesearch;

import android.view.View;
import android.widget.AdapterView;

import com.example.testandroid.androidapp.data.SearchPointInfo.DataBean;

import java.util.List;

final class CityPointItemClickListener implements AdapterView.OnItemClickListener {
    final CityPointFragment fragment;

    CityPointItemClickListener(CityPointFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Clicks do nothing when no history data is loaded.
        if (this.fragment.landingData != null) {
            this.fragment.routes = this.fragment.landingData.allDatas;
            if (this.fragment.routes != null) {
                List<DataBean> temps = this.fragment.routes.get(position);
                if (this.fragment.listener != null) {
                    this.fragment.listener.onPointsSelected(temps);
                }
            }
        }
    }
}
