/*
 * Shows one of four forecast chart pages, picked by the "data" string extra, and starts loading
 * its index from the server. onCreate binds the views, maps the extra to a title, a pageType from
 * 1 to 4 and the visibility of the list, expandable list and chart container. It then posts to the
 * matching URL with a callback that holds this activity. Those callbacks and the handler's
 * FaxmapMessageHandler take the response from there, sharing pageType and the bound views.
 */
package com.example.testandroid.androidapp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.network.HttpUtils;

public class FaxmapActivity extends Activity {
	@BindView(R.id.ib_back)
	ImageView ibBack;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.pb_loading)
	ProgressBar pbLoading;

	@BindView(R.id.lv_fax)
	ListView lvFax;
	@BindView(R.id.exlv_ec)
	ExpandableListView exlvEc;
	@BindView(R.id.rl_faxmap)
	RelativeLayout rlFaxmap;

	/**
	 * The handler passes messages to FaxmapMessageHandler, which holds a reference to this
	 * activity.
	 */
	Handler handler = new Handler(new FaxmapMessageHandler(this));
	/**
	 * pageType is 1 to 4 for the known extras and stays 0 when the extra is missing or unmatched.
	 */
	int pageType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faxmap);
		ButterKnife.bind(this);

        ibBack.setVisibility(View.VISIBLE);
		ibBack.setOnClickListener(new FaxmapCloseListener(this));

		// An absent or unknown extra leaves the title unset, pageType at 0 and all containers at
		// their layout defaults.
		String data = getIntent().getStringExtra("data");
		if (data != null) {
			if ("faxmap".equals(data)) {
				tvTitle.setText("日本传真图");
				pageType = 1;
				exlvEc.setVisibility(View.GONE);
				lvFax.setVisibility(View.GONE);
				rlFaxmap.setVisibility(View.VISIBLE);
			} else if ("ecmwfmap".equals(data)) {
				tvTitle.setText("EC数值预报产品");
				// The EC page starts with all three containers hidden.
				pageType = 2;
				lvFax.setVisibility(View.GONE);
				rlFaxmap.setVisibility(View.GONE);
				exlvEc.setVisibility(View.GONE);
            } else if ("nmefc".equals(data)) {
                tvTitle.setText("海洋局预报产品");
                pageType = 3;
                exlvEc.setVisibility(View.GONE);
                lvFax.setVisibility(View.GONE);
				rlFaxmap.setVisibility(View.VISIBLE);
            } else if ("imoc".equals(data)) {
				tvTitle.setText("日本预报产品");
				pageType = 4;
				exlvEc.setVisibility(View.GONE);
				lvFax.setVisibility(View.GONE);
				rlFaxmap.setVisibility(View.VISIBLE);
			}
		}

		// With pageType 0 no branch below matches, so no request is sent.
		pbLoading.setVisibility(View.VISIBLE);
		// Each pageType pairs one URL with its own callback class; a new page type needs a branch
		// both above and here.
		if (pageType == 1) { //日本传真图
			HttpUtils.postString("http://weather1.example/wxfaxmap/info", new FaxmapFaxCallback(this));
		} else if (pageType == 2) {
			HttpUtils.postString("http://weather1.example/ecmwfmap/info", new FaxmapEcInfoCallback(this));
		} else if (pageType == 3) {
			HttpUtils.postString("http://ocean.example/ChinaOceanFC/info", new FaxmapEcProductCallback(this));
		} else if(pageType == 4){
			HttpUtils.postString("http://ocean.example/JapanOceanFC/info", new FaxmapEcListCallback(this));
		}
	}
}
