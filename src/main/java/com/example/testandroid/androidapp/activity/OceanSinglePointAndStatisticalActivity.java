/*
 * Hosts two tabs for one ocean point, forecast and statistics, by swapping a fragment inside a
 * FrameLayout. onCreate binds the views, reads the point's coordinates from the intent, builds
 * both fragments once and shows the forecast fragment first. Tapping a tab header replaces the
 * shown fragment with the matching stored instance. It also restyles both headers so that only the
 * chosen one is white and bold and shows its indicator view.
 */
package com.example.testandroid.androidapp.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.fragment.main.PointFragment;
import com.example.testandroid.androidapp.fragment.main.PointStaticalragmentIcone;

import java.util.ArrayList;
import java.util.List;

public class OceanSinglePointAndStatisticalActivity extends AppCompatActivity {

    @BindView(R.id.forecast)
    TextView forecast;
    @BindView(R.id.relativalayout_forecast)
    RelativeLayout relativalayoutForecast;
    @BindView(R.id.statistics)
    TextView statistics;
    @BindView(R.id.relativalayout_statistics)
    RelativeLayout relativalayoutStatistics;
    @BindView(R.id.view_forecast)
    View viewForecast;
    @BindView(R.id.view_statistics)
    View viewStatistics;
    @BindView(R.id.fargment_coment)
    FrameLayout fargmentComent;
    /**
     * 选项卡名称
     */
    String[] tabTitles = new String[]{"预报", "统计"};
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    /**
     * Coordinates from the lng and long extras, 0 when absent; both fragments receive them
     * unchanged.
     */
    private Double lngValue;
    private Double longValue;
    /**
     * Index 0 is the forecast fragment and index 1 the statistics fragment; every switch reuses
     * these same instances.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ocean_single_point_statistical);
        ButterKnife.bind(this);
        // Forecast starts selected, so its header is bold from the start.
        forecast.getPaint().setFakeBoldText(true);
        //接收值与存值
        lngValue = getIntent().getDoubleExtra("lng", 0);
        longValue = getIntent().getDoubleExtra("long", 0);
        new StatisticalPagerAdapter(this, getSupportFragmentManager());
        fragments.add(new PointFragment(lngValue, longValue));
        fragments.add(new PointStaticalragmentIcone(lngValue, longValue));
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        // Replace rather than add, so the container holds one fragment at a time.
        transaction.replace(R.id.fargment_coment, fragments.get(0));
        transaction.commit();
    }

    @OnClick(R.id.iv_clear)
    public void onViewClicked() {
        // The close icon ends the activity.
        finish();
    }

    @OnClick({2131232050, R.id.relativalayout_forecast, R.id.relativalayout_statistics})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relativalayout_forecast:
                // A fresh transaction is begun on each click, since a FragmentTransaction can be
                // committed only once.
                transaction = getSupportFragmentManager().beginTransaction();
                if (fragments != null) {
                    transaction.replace(R.id.fargment_coment, fragments.get(0));
                }
                transaction.commit();
                // The selected header turns white and the other #607c92; the indicator views and
                // bold flags are swapped the same way.
                forecast.setTextColor(Color.parseColor("#ffffff"));
                statistics.setTextColor(Color.parseColor("#607c92"));
                viewForecast.setVisibility(View.VISIBLE);
                forecast.getPaint().setFakeBoldText(true);
                statistics.getPaint().setFakeBoldText(false);
                viewStatistics.setVisibility(View.GONE);
                break;
            case R.id.relativalayout_statistics:
                transaction = getSupportFragmentManager().beginTransaction();
                if (fragments != null) {
                    transaction.replace(R.id.fargment_coment, fragments.get(1));
                }
                transaction.commit();
                // Mirror of the forecast branch with the roles of the two headers swapped.
                forecast.setTextColor(Color.parseColor("#607c92"));
                statistics.setTextColor(Color.parseColor("#ffffff"));
                viewForecast.setVisibility(View.GONE);
                viewStatistics.setVisibility(View.VISIBLE);
                forecast.getPaint().setFakeBoldText(false);
                statistics.getPaint().setFakeBoldText(true);
                break;
        }

    }
}
