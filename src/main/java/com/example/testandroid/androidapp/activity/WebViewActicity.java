/*
 * Hosts a WebView whose page is picked from the "title" extra. One exact title loads a remote
 * analysis page, titles containing certain sea names load pages bundled in assets, and "faq" loads
 * a help page whose images can open in a zoomable PhotoView through a JavaScript bridge. The back
 * key first hides that PhotoView, then walks WebView history, and only then leaves the activity.
 */
package com.example.testandroid.androidapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.photo.PhotoViewHolder;
import com.example.testandroid.androidapp.utils.NetworkUtils;

import uk.co.senab.photoview.PhotoView;

public class WebViewActicity extends Activity{
	
	@BindView(R.id.ib_back)
	ImageView ibBack;
	
	@BindView(R.id.tv_title) 
	TextView tvTitle;
	@BindView(R.id.webview) 
	WebView webview;
	@BindView(R.id.pb_horizon)
	ProgressBar pbHorizon;

	@BindView(R.id.photoview)
	PhotoView photoView;

	/**
	 * Title extra as received; it picks the page, and for asset pages the shown title is replaced
	 * by a shorter label.
	 */
	String pageTitle;
	
    @Override
    public void onBackPressed() {
        // The order matters: while an image covers the page, one back press only hides it and does
        // not touch history.
        if (photoView != null && photoView.getVisibility() == View.VISIBLE) {
            photoView.setVisibility(View.GONE);
        } else if (webview != null && webview.canGoBack()){
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		ButterKnife.bind(this);

		Intent intent = getIntent();
		if (intent != null) {
			pageTitle = intent.getStringExtra("title");
			if (pageTitle != null) {
				tvTitle.setText(pageTitle);
			}
		}
		
		ibBack.setVisibility(View.VISIBLE);
		ibBack.setOnClickListener(new WebViewBackClickListener(this));
		
		WebSettings settings = webview.getSettings();
		settings.setJavaScriptEnabled(true);
		// 支持缩放
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);
		settings.setUseWideViewPort(true);
		// 隐藏控件放大缩小按钮
		settings.setDisplayZoomControls(false);


		// With a network the cache is bypassed so content is fresh; offline, cached copies are
		// used when present, with the network as fallback.
		if (NetworkUtils.isNetworkAvailable(this)) {
			settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		} else {
			settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		}
		String uri = null;
		if (pageTitle !=null){
			if (pageTitle.equals("航空天气分析与展望")){
				webview.loadUrl("https://weather.vendor.example/html/weatheranalysis/analysis_index.html");
			}else if (pageTitle !=null){

                // The contains checks run in this order, so a title holding several names takes
                // the first match, while "faq" must match exactly. A title matching none leaves
                // uri null and loads nothing.
                if(pageTitle.contains("渤海")){
                    uri = "ocean/ocean_bohai.html";
                    tvTitle.setText("渤海");
                }else if(pageTitle.contains("黄海")){
                    uri = "ocean/ocean_huanghai.html";
                    tvTitle.setText("黄海");
                }else if(pageTitle.contains("东海")){
                    uri = "ocean/ocean_donghai.html";
                    tvTitle.setText("东海");
                }else if(pageTitle.contains("南海")){
                    uri = "ocean/ocean_nanhai.html";
                    tvTitle.setText("南海");
                }else if(pageTitle.contains("巴士")){
                    uri = "ocean/ocean_bashihaixia.html";
                    tvTitle.setText("巴士海峡");
                }else if(pageTitle.contains("北部湾")){
                    uri = "ocean/ocean_beibuwan.html";
                    tvTitle.setText("北部湾");
                }else if(pageTitle.contains("台湾海峡")){
                    uri = "ocean/ocean_taiwanhaixia.html";
                    tvTitle.setText("台湾海峡");
                }else if(pageTitle.equals("faq")){
                    uri = "faq/index.html";
                    tvTitle.setText("使用帮助");
                    // The tap listener on the PhotoView is set only for the help page, the same
                    // case in which the image bridge below is added.
                    photoView.setOnPhotoTapListener(new PhotoViewTapListener(this));
                }
                if (uri !=null) {
                	//Uri(本地)
					webview.loadUrl("file:///android_asset/" + uri);
				}
			}
		}
		if (pageTitle != null && pageTitle.equals("faq")) {
			// Page scripts reach this bridge under the exact name "imagelistner".
			webview.addJavascriptInterface(new PhotoViewHolder(this, photoView), "imagelistner");
		}

        webview.setWebViewClient(new WebViewClientImpl(this));

        webview.setWebChromeClient(new WebViewProgressClient(this));

    }

}
