/*
 * Shows a fixed web page in a WebView under a title. The back image is shown and wired to
 * CompanyInfoWebCloseListener, and the page loads with JavaScript enabled.
 */
package com.example.testandroid.androidapp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.testandroid.androidapp.R;

public class CompanyInfoWebActivity extends Activity {
    String companyUrl = "http://weather.weather-data.example/html/h5/company_address.html";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wv_company)
    WebView wvCompany;

    @BindView(R.id.ib_back)
    ImageView ibBack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_info);
        ButterKnife.bind(this);
        tvTitle.setText("示例气象服务商");
        ibBack.setVisibility(View.VISIBLE);
        ibBack.setOnClickListener(new CompanyInfoWebCloseListener(this));
        wvCompany.loadUrl(companyUrl);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        wvCompany.setWebViewClient(new WebViewClient());
        wvCompany.getSettings().setJavaScriptEnabled(true);
    }
}
