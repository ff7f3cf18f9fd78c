/*
 * Sets up a latitude and longitude search screen with one point input row, an add-row control, a
 * multi-point profile query button and a history list loaded from cache. onCreate creates the
 * first SinglePointLatlngSearch row, records it in searchViews, and then attaches listener objects
 * that receive the activity. History appears only when ACache holds a LandingPointData with
 * non-null allDatas under the key latlngpointForOcean.
 */
package com.example.testandroid.androidapp.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.data.LandingPointData;
import com.example.testandroid.androidapp.data.SearchPointInfo;
import com.example.testandroid.androidapp.view.ListViewForScrollView;
import com.example.testandroid.androidapp.view.SinglePointLatlngSearch;

import org.afinal.simplecache.ACache;

import java.util.ArrayList;
import java.util.List;

public class OceanSearchActivity extends AppCompatActivity {

	@BindView(R.id.ib_back)
	ImageView ibBack;
	@BindView(R.id.tv_title)
	TextView tvTitle;

	@BindView(R.id.ll_add_route_content)
	LinearLayout llAddRouteContent;
	@BindView(R.id.iv_remove)
	ImageView ivRemove;
	@BindView(R.id.tv_add_route_point)
	TextView tvAddRoutePoint;
	@BindView(R.id.ll_add)
	LinearLayout llAdd;
	@BindView(R.id.routesearch_button)
	Button routesearchButton;
	@BindView(R.id.lv_history)
	ListViewForScrollView lvHistory;
	@BindView(R.id.tv_clear_history)
	TextView tvClearHistory;

	List<SinglePointLatlngSearch> searchViews;
	/**
	 * Number of input rows created; it starts at zero and is 1 after onCreate adds the first row.
	 */
	int searchViewCount;
	List<List<SearchPointInfo.DataBean>> historyGroups;
	LandingPointData landingData;
	/**
	 * Pre-filled with 20 nulls in onCreate, so entries can be replaced by index with set without
	 * growing the list.
	 */
	List<SearchPointInfo.DataBean> pointList;

	@OnClick(R.id.ib_back)
	public void onFinish() {
		finish();
	}

	boolean isFirstRun = true;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, and Android throws if it is
		// called later.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_ocean_search);
		// FEATURE_NO_TITLE already leaves AppCompat without an action bar.
		if (getSupportActionBar() != null) getSupportActionBar().hide();
		ButterKnife.bind(this);
		ibBack.setVisibility(View.VISIBLE);
		tvTitle.setText("经纬度位置");
		searchViews = new ArrayList<>();
		pointList = new ArrayList<>();
		// 预留20个站点位置
		for (int i = 0; i < 20; i++) {
			pointList.add(null);
		}

		routesearchButton.setText("多点剖面查询");
		SinglePointLatlngSearch single = new SinglePointLatlngSearch(this);
		// The first row takes id 0, the same as its index in searchViews.
		single.setId(0);
		single.showSwitchHideRemove();
		single.setInputModeListener(new OceanSearchPointCallback(this));
		llAddRouteContent.addView(single, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		searchViews.add(single);
		searchViewCount++;

		llAdd.setOnClickListener(new AddRouteButtonClickListener(this));
		routesearchButton.setOnClickListener(new ConfirmClickListener(this));
		// getAsObject returns null when nothing is cached under this key, and the history list
		// then gets no adapter.
		landingData = (LandingPointData) ACache.get(this).getAsObject("latlngpointForOcean");
		if (landingData != null) {
			historyGroups = landingData.allDatas;
			if (historyGroups != null) {
				SearchPointAdapter adapter = new SearchPointAdapter(this);
				lvHistory.setAdapter(adapter);
			}
		}
		// The item listener is set even when no adapter was attached.
		lvHistory.setOnItemClickListener(new SearchResultItemClickListener(this));

	}
}
