/*
 * Shows the temperature-salinity profile of one buoy trace, passed in the intent as a serializable
 * "buoy" extra. The back button closes the screen.
 */
package com.example.testandroid.androidapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.model.BuoyTraceData.BuoyTrace;
import com.example.testandroid.androidapp.view.GtsppView;

public class GtsppActivity extends Activity {
	
	/**
	 * Filled by ButterKnife.bind; these fields must not be private, because the binding class
	 * assigns them directly.
	 */
	@BindView(R.id.gtsppview)
	GtsppView gtsppview;
	
	@BindView(R.id.ib_back)
	ImageView ibBack;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	
	@OnClick(R.id.ib_back)
	public void onFinish(){
		finish();
	}
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gtspp);
		ButterKnife.bind(this);
		
		ibBack.setVisibility(View.VISIBLE);
		tvTitle.setText("温盐剖面图");
		
		Intent intent = getIntent();
		if(intent != null) {
			// If the extra is absent, getSerializableExtra returns null and the view is left
			// without a trace; an extra of another type would fail the cast.
			BuoyTrace buoy = (BuoyTrace) intent.getSerializableExtra("buoy");
			if(buoy != null)
				gtsppview.setTrace(buoy);
		}
	}
}
