/*
 * Feeds TrendActivity's pager from two activity arrays: pages supplies each fragment and tabTitles
 * the matching tab label. The page count comes from pages alone, so tabTitles needs at least as
 * many entries.
 */
package com.example.testandroid.androidapp.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 切换页面的PagerAdapter
 */
final class TrendPagerAdapter extends FragmentPagerAdapter {
    final TrendActivity activity;
    
    TrendPagerAdapter(TrendActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }
    
    @Override
    public final Fragment getItem(int position) {
        return activity.pages[position];
    }
    
    @Override
    public final CharSequence getPageTitle(int position) {
        return activity.tabTitles[position];
    }
    
    @Override
    public final int getCount() {
        return activity.pages.length;
    }
}
