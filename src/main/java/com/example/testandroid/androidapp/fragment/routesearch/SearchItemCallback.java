/*
 * Handles events from one added input row of the multi-point fragment, reaching the fragment
 * through the AddPointClickListener that created the row. Removal undoes what the add listener
 * did. Entering a point saves it as a one-element history group, as SearchCallback does.
 * Input-mode changes from an added row are ignored, while those from the first row reach every row
 * through SearchCallback.
 */
package com.example.testandroid.androidapp.fragment.routesearch;

import com.example.testandroid.androidapp.data.LandingPointData;
import com.example.testandroid.androidapp.data.SearchPointInfo;
import com.example.testandroid.androidapp.view.InputModeListener;
import com.example.testandroid.androidapp.view.SinglePointLatlngSearch;
import org.afinal.simplecache.ACache;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class SearchItemCallback implements InputModeListener {
    private final AddPointClickListener addClickListener;
    private final SinglePointLatlngSearch search;

    SearchItemCallback(AddPointClickListener addClickListener, SinglePointLatlngSearch search) {
        this.addClickListener = addClickListener;
        this.search = search;
    }

    @Override
    public void removeSearch() {
        // Frees a place so the add button accepts another row. The saved slot is cleared to null
        // rather than removed, so every later entry keeps its index.
        addClickListener.fragment.searchCount--;
        // 如果已经保存了,则删除
        if (addClickListener.fragment.pointList.get(search.getId()) != null)
            addClickListener.fragment.pointList.set(search.getId(), null);
        // The iterator's remove is used so the list is not changed behind the loop; equals matches
        // only this row object, so other rows stay.
        Iterator<SinglePointLatlngSearch> it = addClickListener.fragment.searchViews.iterator();
        // 删除集合中的view
        while (it.hasNext()) {
            SinglePointLatlngSearch s = it.next();
            if (s.equals(search))
                it.remove();
        }
        // 删除该View
        addClickListener.fragment.searchContainer.removeView(search);
    }

    @Override
    public void addPoint(String latitude, String longitude) {
        // Same flow as SearchCallback.addPoint: parse both strings, wrap the point in a
        // one-element group, prepend it and save under "latlngpoint".
        SearchPointInfo.DataBean dataBean = new SearchPointInfo.DataBean();
        dataBean.setLat(Double.parseDouble(latitude));
        dataBean.setLng(Double.parseDouble(longitude));
        List<SearchPointInfo.DataBean> landingPointDataList = new ArrayList<>(1);
        landingPointDataList.add(dataBean);
        if (addClickListener.fragment.historyGroups == null)
            addClickListener.fragment.historyGroups = new ArrayList<>();
        addClickListener.fragment.historyGroups.add(0, landingPointDataList);

        // 缓存点
        if (addClickListener.fragment.savedPoints == null)
            addClickListener.fragment.savedPoints = new LandingPointData();
        addClickListener.fragment.savedPoints.allDatas = addClickListener.fragment.historyGroups;

        ACache.get(addClickListener.fragment.getActivity())
                .put("latlngpoint",
                        addClickListener.fragment.savedPoints,
                        -1);

        // The listener receives only this row's new point, not the points of the other rows.
        if (addClickListener.fragment.listener != null)
            addClickListener.fragment.listener.onPointsSelected(landingPointDataList);
    }

    @Override
    public void onInputModeChanged(boolean editable) {

    }
}
