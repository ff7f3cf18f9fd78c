/*
 * Shows an about screen with the app version and two tappable rows: one reveals a hidden image,
 * the other opens CompanyInfoWebActivity. While that image is visible, both the system back key
 * and the on-screen back button hide it instead of leaving the screen. onBackPressed and onClick
 * therefore share the image's visibility as their state.
 */
package com.example.testandroid.androidapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.testandroid.androidapp.R;

public class AboutActivity extends Activity implements View.OnClickListener {

    ImageView backButton;
    RelativeLayout weiboLayout, contactLayout;
    TextView versionView, titleView;
    ImageView weixinImage;

    String contactPhone = "000-00000000";

    @Override
    public void onBackPressed() {
        if (weixinImage.getVisibility() == View.VISIBLE) {
            weixinImage.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the three views registered in onCreate reach this switch; any other id matches no
        // case and does nothing.
        switch (v.getId()) {
            case R.id.ib_back:
                if (weixinImage.getVisibility() == View.VISIBLE) {
                    weixinImage.setVisibility(View.GONE);
                } else {
                    finish();
                }
                break;
            case R.id.rl_weibo:
                // Tapping this row while the image is already visible has no effect.
                if (weixinImage.getVisibility() == View.GONE) {
                    weixinImage.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_contact:
                startActivity(new Intent(AboutActivity.this, CompanyInfoWebActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        backButton = (ImageView) findViewById(R.id.ib_back);
        weiboLayout = (RelativeLayout) findViewById(R.id.rl_weibo);
        contactLayout = (RelativeLayout) findViewById(R.id.rl_contact);
        titleView = (TextView) findViewById(R.id.tv_title);
        weixinImage = (ImageView) findViewById(R.id.iv_weixin);

        versionView = (TextView) findViewById(R.id.tv_version);

        backButton.setVisibility(View.VISIBLE);
        titleView.setText("关于我们");
        // For example, a version name "1.2" displays "1.2 for Android"; an unknown version shows
        // just " for Android".
        versionView.setText(getVersionName() + " for Android");

        backButton.setOnClickListener(this);
        weiboLayout.setOnClickListener(this);
        contactLayout.setOnClickListener(this);

        // The image gets a touch listener built with this activity; how it handles touches is
        // decided in AboutTouchListener.
        weixinImage.setOnTouchListener(new AboutTouchListener(AboutActivity.this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Reads this package's versionName. A null or empty name and a failed lookup both return "",
     * so the caller never shows "null".
     */
    private String getVersionName() {
        PackageManager pm = getPackageManager();
        PackageInfo pi;
        String versionName = "";
        try {
            pi = pm.getPackageInfo(getPackageName(), 0);
            versionName = pi.versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
}
