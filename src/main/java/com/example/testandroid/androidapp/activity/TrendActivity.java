/*
 * Shows one station's trends in two tabs. onCreate reads stationCode, cityName and isAirport from
 * the intent. LiveFragment and ClimateFragment both receive the same argument Bundle holding the
 * code and isAirport. The pager gets a TrendPagerAdapter built from this activity and the support
 * fragment manager before the TabLayout is linked to it. getStationCode returns the code read in
 * onCreate.
 */
package com.example.testandroid.androidapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.fragment.response.ClimateFragment;
import com.example.testandroid.androidapp.fragment.response.LiveFragment;

public class TrendActivity extends FragmentActivity {

    private String stationCode;

    Fragment[] pages;

    String[] tabTitles;

    private FragmentManager fragmentManager;

    private TabLayout tabLayout;

    private ViewPager viewPager;

    private ImageView finishButton;

    private TextView cityNameView;

    /**
     * Returns null before onCreate runs or when the intent has no stationCode extra.
     */
    public final String getStationCode() {
        return this.stationCode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_trend);

        final Intent intent = getIntent();
        this.stationCode = intent.getStringExtra("stationCode"); // 站号
        final String cityName = intent.getStringExtra("cityName"); // 城市名
        // Defaults to false when the extra is absent.
        final boolean isAirport = getIntent().getBooleanExtra("isAirport", false); // 是否为机场

        //（1）使用id找到TabLayout
        tabLayout = (TabLayout) findViewById(R.id.tab_city_trend);
        //（2）使用id找到ViewPager
        viewPager = (ViewPager) findViewById(R.id.vp_city_trend);
        this.finishButton = (ImageView) findViewById(R.id.iv_trend_finish);
        this.cityNameView = (TextView) findViewById(R.id.tv_trend_cityname);

        // 关闭界面
        this.finishButton.setOnClickListener(new TrendBackListener(this));

        // 设置城市名
        this.cityNameView.setText(cityName);

        this.fragmentManager = getSupportFragmentManager();

        //（3）新建fragment的集合
        this.pages = new Fragment[2];
        this.pages[0] = new LiveFragment();
        this.pages[1] = new ClimateFragment();

        Bundle bundle = new Bundle();
        // The code is stored under "code", a different key from the intent's "stationCode".
        bundle.putString("code", this.stationCode);
        bundle.putBoolean("isAirport", isAirport);

        this.pages[0].setArguments(bundle);
        // Both pages are given the very same Bundle object, so they start with identical
        // arguments.
        this.pages[1].setArguments(bundle);

        //（4）设置标题的集合
        this.tabTitles = new String[this.pages.length];
        this.tabTitles[0] = "实况趋势";
        this.tabTitles[1] = "气候产品";

        //（5）设置ViewPager的适配器
        this.viewPager.setAdapter(new TrendPagerAdapter(this, this.fragmentManager));
        //（6）设置关联：TabLayout和ViewPager关联
        this.tabLayout.setupWithViewPager(viewPager);

    }

}
