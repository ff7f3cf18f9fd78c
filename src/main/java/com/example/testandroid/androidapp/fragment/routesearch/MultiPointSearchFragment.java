/*
 * Builds the multi-point latitude/longitude query screen: input rows starting with one fixed row,
 * an add control, a query button, and a history list stored under the "latlngpoint" cache key. The
 * listener classes in this package read and write its package-visible fields directly.
 * searchViews, pointList, searchCount, enabled, historyGroups and savedPoints are therefore shared
 * state. A query or a single entered point prepends a group to historyGroups, writes savedPoints
 * to the cache and notifies the PointSelectListener.
 */
package com.example.testandroid.androidapp.fragment.routesearch;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.data.LandingPointData;
import com.example.testandroid.androidapp.data.SearchPointInfo;
import com.example.testandroid.androidapp.fragment.BaseFragment;
import com.example.testandroid.androidapp.view.ListViewForScrollView;
import com.example.testandroid.androidapp.view.SinglePointLatlngSearch;
import org.afinal.simplecache.ACache;

import java.util.ArrayList;
import java.util.List;

/**
 * 最多添加20个点的经纬度多点查询Fragment。
 */
public final class MultiPointSearchFragment extends BaseFragment {

    // 经纬度输入view容器
    LinearLayout searchContainer;

    /**
     * fragment当前是否可用，决定是否能输入经纬度
     */
    boolean enabled = true;

    /**
     * 存放经纬度搜索view
     */
    List<SinglePointLatlngSearch> searchViews;
    /**
     * 存放输入的经纬度点信息
     */
    List<SearchPointInfo.DataBean> pointList;

    /**
     * 当前取点个数
     */
    int searchCount;

    /**
     * 点选中监听器
     */
    PointSelectListener listener;

    /**
     * 历史点信息
     */
    LandingPointData savedPoints;
    /**
     * 历史批量点信息
     */
    List<List<SearchPointInfo.DataBean>> historyGroups;
    /**
     * 历史查看view
     */
    ListViewForScrollView historyView;
    /**
     * 清除历史view
     */
    TextView clearHistoryView;

    @Override
    public View createView() {
        // pointList starts with 20 null slots so get and set by any row id from 0 to 19 stay
        // within the list size.
        searchViews = new ArrayList<>();
        pointList = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            pointList.add(null);
        }

        View inflate = View.inflate(getActivity(), R.layout.fragment_route_search, null);
        searchContainer = (LinearLayout) inflate.findViewById(R.id.ll_add_route_content);
        Button searchButton = (Button) inflate.findViewById(R.id.routesearch_button);
        searchButton.setText("多点剖面查询");

        // 历史控件
        historyView = (ListViewForScrollView) inflate.findViewById(R.id.lv_history);
        clearHistoryView = (TextView) inflate.findViewById(R.id.tv_clear_history);

        // The first row has id 0 and uses SearchCallback, which ignores removal and applies
        // input-mode changes to every row; searchCount starts at 1 to count it.
        SinglePointLatlngSearch search = new SinglePointLatlngSearch(getActivity());
        search.setId(0); // search集合位置
        search.showSwitchHideRemove();

        // 设置点分别监听
        search.setInputModeListener(new SearchCallback(this));

        // 添加到父Layout
        searchContainer.addView(search, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        searchViews.add(search);
        searchCount++;

        // 添加
        LinearLayout addLayout = (LinearLayout) inflate.findViewById(R.id.ll_add);
        addLayout.setOnClickListener(new AddPointClickListener(this));

        // 查询点
        searchButton.setOnClickListener(new RouteSearchClickListener(this));

        // 读取缓存
        savedPoints = (LandingPointData) ACache.get(getActivity())
                .getAsObject("latlngpoint");
        // The adapter is attached only when cached groups exist; otherwise historyGroups stays
        // null until the first query or entered point creates it.
        if (savedPoints != null) {
            historyGroups = savedPoints.allDatas;
            if (historyGroups != null) {
                HistoryAdapter adapter = new HistoryAdapter(this);
                historyView.setAdapter(adapter);
            }
        }

        // 发起就地查询
        historyView.setOnItemClickListener(new HistoryItemClickListener(this));

        return inflate;
    }


    public void setListener(PointSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public final void loadData() {
        super.loadData();

        // clearHistoryView is assigned in createView, so this needs createView to have run first.
        clearHistoryView.setOnClickListener(new ClearHistoryClickListener(this));
    }

    @Override
    public final void onUserVisible() {
        super.onUserVisible();

        // Re-reads the cache each time the fragment becomes visible and sets a fresh adapter. The
        // list is made visible again, undoing the GONE set by ConfirmClearListener once new groups
        // exist.
        savedPoints = (LandingPointData) ACache.get(getActivity())
                .getAsObject("latlngpoint");
        if (savedPoints != null) {
            historyGroups = savedPoints.allDatas;
            if (historyGroups != null) {
                HistoryAdapter adapter = new HistoryAdapter(this);
                // historyView is null until createView has assigned it, so the adapter is set only
                // once it exists.
                if (historyView != null) {
                    historyView.setVisibility(View.VISIBLE);
                    historyView.setAdapter(adapter);
                }
            }
        }
    }
}
