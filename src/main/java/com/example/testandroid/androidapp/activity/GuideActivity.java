/*
 * Runs the first-launch guide: a four-page image pager with four dot indicators. Selecting the
 * last page hides the dots and shows the enter button. Enter and skip both open
 * FragmentControlActivity with "showMapStyle" set, close this screen and store "isShowGuide" as
 * false. Creation also clears the ACache store.
 */
package com.example.testandroid.androidapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.adapter.ImagePagerAdapter;
import com.example.testandroid.androidapp.utils.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends Activity implements OnPageChangeListener {

    @BindView(R.id.vp_guide)
    ViewPager vpGuide;
    @BindView(R.id.btn_enter)
    Button btnEnter;
    @BindView(R.id.btn_skip)
    Button btnSkip;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2) View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4) View view4;
    @BindView(R.id.ll_dots)
    LinearLayout llDots;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    /**
     * Four images, matching the four indicator views and the last-page check for position 3 in
     * onPageSelected.
     */
    int[] guideImages = new int[]{R.drawable.loading_1, R.drawable.loading_2, R.drawable.loading_3, R.drawable.loading_6};
    List<ImageView> pageViews;
    List<View> indicatorViews;

    /**
     * Bound to both enter and skip. finish only schedules the close, so the preference write after
     * it still runs.
     */
    @OnClick({R.id.btn_enter, R.id.btn_skip})
    public void addEnter() {
        Intent mapStyle = new Intent(GuideActivity.this, FragmentControlActivity.class);
        mapStyle.putExtra("showMapStyle", true);
        startActivity(mapStyle);
        finish();
        PrefsHelper.putBoolean2(GuideActivity.this, "isShowGuide", false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        // The pager starts on page 0 and onPageSelected is not called for that first page, so the
        // first dot is selected here.
        this.view1.setSelected(true);
        this.pageViews = new ArrayList<>(this.guideImages.length);
        this.indicatorViews = new ArrayList<>(this.guideImages.length);
        this.indicatorViews.add(this.view1);
        this.indicatorViews.add(this.view2);
        this.indicatorViews.add(this.view3);
        this.indicatorViews.add(this.view4);
        // One empty ImageView per image; the adapter receives the drawable ids separately.
        for (int i = 0; i < this.guideImages.length; i++) {
            ImageView pageView = new ImageView(this);
            this.pageViews.add(pageView);
        }
        this.vpGuide.setAdapter(new ImagePagerAdapter(this, this.pageViews, this.guideImages));
        this.vpGuide.addOnPageChangeListener(this);
        // Any exception from clearing the cache is ignored, so the guide still opens.
        try {
            org.afinal.simplecache.ACache.get(this).clear();
        } catch (Exception e) {
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Exactly one dot is selected. For example, position 2 selects view3 and clears view1,
        // view2 and view4.
        for (int i = 0; i < this.guideImages.length; i++) {
            if (i == position) {
                this.indicatorViews.get(i).setSelected(true);
            } else {
                this.indicatorViews.get(i).setSelected(false);
            }
        }
        // Position 3 is the last of the four pages, so the dots give way to the enter button.
        if (position == 3) {
            this.llDots.setVisibility(View.GONE);
            this.btnEnter.setVisibility(View.VISIBLE);
            return;
        }
        this.llDots.setVisibility(View.VISIBLE);
        this.btnEnter.setVisibility(View.GONE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
