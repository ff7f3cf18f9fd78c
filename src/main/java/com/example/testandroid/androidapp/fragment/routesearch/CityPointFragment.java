/*
 * Runs the multi-point city search screen, which has a column of search rows, a confirm button and
 * a list of past searches. Each row's id indexes both searchViews and the 20-slot searchPoints
 * list. The row callbacks launch region selection with that id as the request code, and
 * onActivityResult fills the matching slot. Confirm actions push entries onto routes, which is
 * shared with landingData.allDatas and cached under "citypoint". createView and onUserVisible read
 * the cache back and attach a CityPointAdapter, while the clear button's listener is attached only
 * in loadData.
 */
package com.example.testandroid.androidapp.fragment.routesearch;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.data.LandingPointData;
import com.example.testandroid.androidapp.data.SearchPointInfo;
import com.example.testandroid.androidapp.fragment.BaseFragment;
import com.example.testandroid.androidapp.view.ListViewForScrollView;
import com.example.testandroid.androidapp.view.SinglePointSearch;

import org.afinal.simplecache.ACache;

import java.util.ArrayList;
import java.util.List;

public final class CityPointFragment extends BaseFragment {
    /**
     * Parent layout that rows are added to and removed from.
     */
    LinearLayout container;
    /**
     * Rows in the order they were added. Each row's id is its position here, which is the value
     * of searchCount when the row was made until a row above it is removed.
     */
    List<LinearLayout> searchViews;
    /**
     * Number of rows on screen, the first row included. The next added row takes this value as its
     * id, and the add listener refuses at 20.
     */
    int searchCount;
    /**
     * Exactly 20 slots, one per possible row id, each null until a point is chosen. Removing a row
     * shifts the later slots and appends a null, so the size stays 20.
     */
    List<SearchPointInfo.DataBean> searchPoints;
    ListViewForScrollView listView;
    /**
     * History entries, newest first. Once either is assigned from the other, this is the same list
     * object as landingData.allDatas.
     */
    List<List<SearchPointInfo.DataBean>> routes;
    TextView clearView;
    /**
     * Object read from and written to the cache under "citypoint". It is null until the cache
     * holds one or a confirm action creates it.
     */
    LandingPointData landingData;
    CityPointSelectListener listener;

    @Override
    public View createView() {
        searchViews = new ArrayList<>();
        searchPoints = new ArrayList<>();
        // One slot per possible point, indexed by the search view id
        for (int i = 0; i < 20; i++) {
            SearchPointInfo.DataBean dataBean = null;
            searchPoints.add(dataBean);
        }
        View contentView = View.inflate(getActivity(), R.layout.fragment_route_search, null);
        container = (LinearLayout) contentView.findViewById(R.id.ll_add_route_content);
        Button confirmView = (Button) contentView.findViewById(R.id.routesearch_button);
        confirmView.setText("多点剖面查询");
        listView = (ListViewForScrollView) contentView.findViewById(R.id.lv_history);
        clearView = (TextView) contentView.findViewById(R.id.tv_clear_history);

        confirmView.setOnClickListener(new CityPointConfirmClickListener(this));
        SinglePointSearch view = new SinglePointSearch(getActivity());
        view.setId(0);
        view.hideRemoveButton();
        view.setHint("输入城市");
        view.setPointListener(new CityPointFirstCallback(this, view));
        container.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                .LayoutParams.MATCH_PARENT));
        searchViews.add(view);
        // Counted after row 0 is added, so the first added row gets id 1.
        searchCount++;

        LinearLayout addLayout = (LinearLayout) contentView.findViewById(R.id.ll_add);
        addLayout.setOnClickListener(new CityPointAddClickListener(this));

        // The adapter is set only when cached history exists, because getCount reads routes
        // without a null check.
        landingData = (LandingPointData) ACache.get(getActivity()).getAsObject("citypoint");
        if (landingData != null) {
            routes = landingData.allDatas;
            if (routes != null) {
                final CityPointAdapter adapter = new CityPointAdapter(this);
                listView.setAdapter(adapter);
            }
        }

        listView.setOnItemClickListener(new CityPointItemClickListener(this));

        return contentView;
    }

    public void setListener(CityPointSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadData() {
        super.loadData();
        clearView.setOnClickListener(new CityPointClearClickListener(this));
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        landingData = (LandingPointData) ACache.get(getActivity()).getAsObject("citypoint");
        if (landingData != null) {
            routes = landingData.allDatas;
            if (routes != null) {
                final CityPointAdapter adapter = new CityPointAdapter(this);
                if (listView != null) {
                    listView.setVisibility(View.VISIBLE);
                    listView.setAdapter(adapter);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null && data.getSerializableExtra("data") != null) {
            SearchPointInfo.DataBean bean = (SearchPointInfo.DataBean) data.getSerializableExtra("data");
            // requestCode is the row id passed by the row's edit callback, so it selects both the
            // row and the slot to fill. A result with no data leaves both unchanged.
            SinglePointSearch view = (SinglePointSearch) searchViews.get(requestCode);
            view.setText(bean.getName());
            searchPoints.set(requestCode, bean);
        }
    }
}
