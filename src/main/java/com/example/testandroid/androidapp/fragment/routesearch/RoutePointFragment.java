/*
 * Builds a screen that collects named points for a route profile. It shares the layout with the
 * multi-point screen but stores history under the "routepoint" cache key. The save button reports
 * the 20-slot pointList to the RoutePointSelectListener and saves a copy as the newest history
 * group. onActivityResult fills a slot and its row label, using the request code as the index into
 * both searchViews and pointList.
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

/**
 * 点剖线管理Fragment。
 *
 */
public final class RoutePointFragment extends BaseFragment {


    // 点输入view容器
    LinearLayout searchContainer;

    /**
     * 存放剖线搜索view
     */
    List<LinearLayout> searchViews;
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
    RoutePointSelectListener listener;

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
        searchViews = new ArrayList<>();
        // Twenty null slots let onActivityResult set any index from 0 to 19; slots never filled
        // stay null and are passed on as nulls when the route is saved.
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

        // 保存
        searchButton.setOnClickListener(new SaveRouteClickListener(this));

        // The first row has id 0, its remove button hidden and its own RoutePointFirstCallback;
        // searchCount counts it as 1.
        SinglePointSearch search = new SinglePointSearch(getActivity());
        search.setId(0); // search集合位置
        search.hideRemoveButton();
        search.setPointListener(new RoutePointFirstCallback(this, search));

        // 添加到父Layout
        searchContainer.addView(search, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        searchViews.add(search);
        searchCount++;

        // 添加按钮
        LinearLayout addLayout = (LinearLayout) inflate.findViewById(R.id.ll_add);
        addLayout.setOnClickListener(new RoutePointAddClickListener(this));

        // 读取缓存
        savedPoints = (LandingPointData) ACache.get(getActivity())
                .getAsObject("routepoint");
        if (savedPoints != null) {
            historyGroups = savedPoints.allDatas;
            if (historyGroups != null) {
                RoutePointAdapter adapter = new RoutePointAdapter(this);
                historyView.setAdapter(adapter);
            }
        }

        // 发起就地查询
        historyView.setOnItemClickListener(new RoutePointItemClickListener(this));


        return inflate;
    }

    public void setListener(RoutePointSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public final void loadData() {
        super.loadData();

        // clearHistoryView is assigned in createView, so this needs createView to have run first.
        clearHistoryView.setOnClickListener(new RoutePointClearClickListener(this));
    }

    @Override
    public final void onUserVisible() {
        super.onUserVisible();

        // ACache needs the activity as its context, so the reload is skipped while there is
        // none.
        if (getActivity() != null) {
            savedPoints = (LandingPointData) ACache.get(getActivity())
                    .getAsObject("routepoint");
            if (savedPoints != null) {
                historyGroups = savedPoints.allDatas;
                if (historyGroups != null) {
                    RoutePointAdapter adapter = new RoutePointAdapter(this);
                    // historyView is null until createView assigns it, so the adapter is set only
                    // once it exists.
                    if (historyView != null) {
                        historyView.setVisibility(View.VISIBLE);
                        historyView.setAdapter(adapter);
                    }
                }
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the presence of the "data" extra is checked; without it, nothing changes.
        if (data == null || data.getSerializableExtra("data") == null)
            return;

        // A result for request code 2 sets the label of searchViews.get(2) to the point's name and
        // stores the point in pointList slot 2.
        SearchPointInfo.DataBean collectionDataBean = (SearchPointInfo.DataBean) data.getSerializableExtra("data");
        ((SinglePointSearch)searchViews.get(requestCode)).setText(collectionDataBean.getName());
        pointList.set(requestCode, collectionDataBean);
    }
}
