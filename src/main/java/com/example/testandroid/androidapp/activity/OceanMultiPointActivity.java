/*
 * Shows an ocean cross-section chart for a profile passed in the launching Intent. Three tabs
 * switch the chart between modes 0, 1 and 2 and retitle the screen. onCreate inflates the layout
 * and binds the views. It then gathers the three tab containers and their title and subtitle text
 * views into parallel lists indexed by tab. When a profile is present it selects tab 0, builds the
 * chart view in mode 0 inside the horizontal scroll view, and fills in the time and coordinate
 * labels. Clicks route through onClick, which passes the same index to selectTab and setMode.
 */
package com.example.testandroid.androidapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.model.HycomeProfile;
import com.example.testandroid.androidapp.view.OceanProfileSpaceView;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import java.util.ArrayList;

public class OceanMultiPointActivity extends Activity {
	@BindView(R.id.ib_back)
	ImageView ibBack;
	@BindView(R.id.tv_title)
	TextView tvTitle;

	@BindView(R.id.tv_start_latlng)
	TextView tvStartLatlng;
	@BindView(R.id.tv_end_latlng)
	TextView tvEndLatlng;
	@BindView(R.id.hsv_cs)
	HorizontalScrollView hsvCs;

	@BindView(R.id.ralativelayoutSea)
	RelativeLayout ralativelayoutSea;
	@BindView(R.id.ralativelayoutNa)
	RelativeLayout ralativelayoutNa;
	@BindView(R.id.ralativelayoutVelocity)
	RelativeLayout ralativelayoutVelocity;
	@BindView(R.id.tv_time)
	TextView tvTime;
	@BindView(R.id.linear_back)
	LinearLayout linearBack;
	@BindView(R.id.linearlayout)
	LinearLayout linearlayout;
	@BindView(R.id.linearlayoutRe)
	RelativeLayout linearlayoutRe;

	@BindView(R.id.textview)
	TextView textview;
	@BindView(R.id.textviewNa)
	TextView textviewNa;
	@BindView(R.id.textviewMi)
	TextView textviewMi;
	@BindView(R.id.textviewtt)
	TextView textviewtt;
	@BindView(R.id.textviewht)
	TextView textviewht;
	@BindView(R.id.textviewbg)
	TextView textviewbg;
	/**
	 * Created only in onCreate, and only when the Intent carries a profile; onClick checks it for
	 * null, so tabs still restyle when there is no chart.
	 */
	private OceanProfileSpaceView profileSpaceView;
	private HycomeProfile profile;

	private ArrayList<RelativeLayout> tabLayouts;
	private ArrayList<TextView> tabTitleViews;
	private ArrayList<TextView> tabSubtitleViews;

	private int selectedColor = 0xff243f4a;
	private int defaultColor = 0xff2e4658;
	private int currentIndex = 0;

	/**
	 * 选择点击按钮
	 *
	 * @param i 点击位置
	 */
	private void selectTab(int i) {
		// Restyles all three tabs by index: only the tab whose position j equals i gets the darker
		// background, and it is disabled so a repeat click on it fires no onClick. An i outside 0
		// to 2 leaves every tab in the unselected style and enabled. The index works only because
		// the three lists are filled in the same order in onCreate.
		for (int j = 0; j < tabLayouts.size(); j++) {
			if (j == i) {
				tabLayouts.get(j).setBackgroundColor(Color.parseColor("#253949"));
				tabTitleViews.get(j).setTextColor(Color.parseColor("#ffffff"));
				tabSubtitleViews.get(j).setTextColor(Color.parseColor("#94b5cf"));
				tabLayouts.get(j).setEnabled(false);
			} else {
				tabLayouts.get(j).setBackgroundColor(Color.parseColor("#34536a"));
				tabTitleViews.get(j).setTextColor(Color.parseColor("#cae3f5"));
				tabSubtitleViews.get(j).setTextColor(Color.parseColor("#6f9bbb"));
				tabLayouts.get(j).setEnabled(true);
			}
		}
	}

	@OnClick({R.id.ib_back, R.id.ralativelayoutSea, R.id.ralativelayoutNa, R.id.ralativelayoutVelocity, R.id.linear_back})
	public void onClick(View view) {
		// ib_back and linear_back both close the screen. Each tab case passes the same number to
		// selectTab and setMode, so a new tab needs a matching entry in all three lists.
		switch (view.getId()) {
			case R.id.ib_back:
				finish();
				break;
			case R.id.linear_back:
				finish();
				break;
			case R.id.ralativelayoutSea:
				selectTab(0);
				if (profileSpaceView != null) {
					profileSpaceView.setMode(0);
				}
				tvTitle.setText("海温断面变化");
				break;
			case R.id.ralativelayoutNa:
				selectTab(1);
				if (profileSpaceView != null) {
					profileSpaceView.setMode(1);
				}
				tvTitle.setText("盐度断面变化");
				break;
			case R.id.ralativelayoutVelocity:
				selectTab(2);
				if (profileSpaceView != null) {
					profileSpaceView.setMode(2);
				}
				tvTitle.setText("海流断面变化");
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_oncean_multi_point);
		// Binding must follow setContentView so the ids resolve, and the lists below must be built
		// after binding or they would hold null views.
		ButterKnife.bind(this);
		// The order here defines the tab index: Sea is 0, Na is 1 and Velocity is 2, matching the
		// onClick cases.
		tabLayouts = new ArrayList<>();
		tabLayouts.add(ralativelayoutSea);
		tabLayouts.add(ralativelayoutNa);
		tabLayouts.add(ralativelayoutVelocity);

		tabTitleViews = new ArrayList<>();
		tabTitleViews.add(textview);
		tabTitleViews.add(textviewNa);
		tabTitleViews.add(textviewMi);

		tabSubtitleViews = new ArrayList<>();
		tabSubtitleViews.add(textviewtt);
		tabSubtitleViews.add(textviewht);
		tabSubtitleViews.add(textviewbg);

		Intent intent = getIntent();
		if (intent != null) {
			profile = (HycomeProfile) intent.getSerializableExtra("profile");
			// Without a profile nothing below runs: no tab is selected and the time and coordinate
			// labels are not set.
			if (profile != null) {
				selectTab(0);
				profileSpaceView = new OceanProfileSpaceView(this);
				profileSpaceView.setProfile(profile);
				if (profileSpaceView != null) {
					profileSpaceView.setMode(0);
				}
				hsvCs.addView(profileSpaceView);
				// A short time string or a non-numeric offset throws inside this try and is
				// ignored, leaving tvTime unchanged.
				try {
					// For instance, twelve leading characters ending in 1200, any separator, then
					// 30 add 30 hours, giving the next day at 18时. The label shows only year,
					// month, day and hour.
					String timeStr = profile.time;
					// 前12位为时间，第14位起为整数偏移量
					DateTime dt = DateTime.parse(timeStr.substring(0, 12), DateTimeFormat.forPattern("yyyyMMddHHmm")).plusHours(Integer.parseInt(timeStr.substring(13)));
					tvTime.setText(dt.toString("yyyy") + "年" + dt.toString("MM") + "月" + dt.toString("dd") + "日  " + dt.toString("HH") + "时");
				} catch (Exception e) {

				}
				try {
					// Both coordinate strings come straight from the Intent extras and are shown
					// as given.
					String startLatlng = intent.getStringExtra("startLatlng");
					String endLatlng = intent.getStringExtra("endLatlng");
					tvStartLatlng.setText(startLatlng);
					tvEndLatlng.setText(endLatlng);
				} catch (Exception e) {

				}
			}
		}
	}
}
