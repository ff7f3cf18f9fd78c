/*
 * Handles a tap on a history row by passing that row's point group to the fragment's
 * PointSelectListener, if one is set. It first refreshes historyGroups from savedPoints. The
 * tapped position then indexes the same list the adapter shows, whose first five groups map to
 * rows 0 to 4.
 */
package com.example.testandroid.androidapp.fragment.routesearch;

import android.view.View;
import android.widget.AdapterView;

import com.example.testandroid.androidapp.data.SearchPointInfo;

import java.util.List;

/**
 * 就地查看历史信息监听器
 */
final class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    
    private final MultiPointSearchFragment fragment;
    
    HistoryItemClickListener(MultiPointSearchFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (fragment.savedPoints != null) {
            fragment.historyGroups = fragment.savedPoints.allDatas;
            if (fragment.historyGroups != null) {
                List<SearchPointInfo.DataBean> landingPointDataList = fragment.historyGroups.get(position);
                if (fragment.listener != null)
                    fragment.listener.onPointsSelected(landingPointDataList);
            }
        }
    }
}
