/*
 * Handles events from the first, fixed input row of the multi-point fragment. An entered point
 * becomes a one-element history group that is saved under "latlngpoint" and passed to the
 * PointSelectListener. An input-mode change is stored in fragment.enabled and applied to every row
 * in the container, so rows added later start in the same mode. Removal requests from this row are
 * ignored.
 */
package com.example.testandroid.androidapp.fragment.routesearch;

import com.example.testandroid.androidapp.data.LandingPointData;
import com.example.testandroid.androidapp.data.SearchPointInfo;
import com.example.testandroid.androidapp.view.InputModeListener;
import com.example.testandroid.androidapp.view.SinglePointLatlngSearch;
import org.afinal.simplecache.ACache;

import java.util.ArrayList;
import java.util.List;

final class SearchCallback implements InputModeListener {

    private final MultiPointSearchFragment fragment;

    SearchCallback(MultiPointSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void removeSearch() {

    }

    @Override
    public void addPoint(String latitude, String longitude) {
        // 添加点
        SearchPointInfo.DataBean dataBean = new SearchPointInfo.DataBean();
        // Double.parseDouble throws NumberFormatException on non-numeric text, so the row must
        // pass numeric strings here.
        dataBean.setLat(Double.parseDouble(latitude));
        dataBean.setLng(Double.parseDouble(longitude));
        List<SearchPointInfo.DataBean> landingPointDataList = new ArrayList<>(1);
        landingPointDataList.add(dataBean);
        if (fragment.historyGroups == null)
            fragment.historyGroups = new ArrayList<>();
        // Prepending keeps the latest group at index 0, which HistoryAdapter shows first among its
        // five rows.
        fragment.historyGroups.add(0, landingPointDataList);

        // 缓存点
        if (fragment.savedPoints == null)
            fragment.savedPoints = new LandingPointData();
        fragment.savedPoints.allDatas = fragment.historyGroups;

        ACache.get(fragment.getActivity())
                .put("latlngpoint", fragment.savedPoints, -1);

        if (fragment.listener != null)
            fragment.listener.onPointsSelected(landingPointDataList);
    }

    @Override
    public void onInputModeChanged(boolean editable) {
        fragment.enabled = editable;

        if (fragment.searchContainer != null) {
            int size = fragment.searchContainer.getChildCount();
            for (int i = 0; i < size; i++) {
                // The cast holds because the container gets its children only from createView and
                // AddPointClickListener, and both add SinglePointLatlngSearch rows.
                SinglePointLatlngSearch search = (SinglePointLatlngSearch) fragment.searchContainer.getChildAt(i);
                search.setInputMode(editable);
            }
        }
    }
}
