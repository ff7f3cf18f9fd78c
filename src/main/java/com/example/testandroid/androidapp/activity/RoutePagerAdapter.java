/*
 * Pages through the activity's fragments list and titles each page from tabTitles at the same
 * position.
 */
package com.example.testandroid.androidapp.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

final class RoutePagerAdapter extends FragmentStatePagerAdapter {
    final RouteSerchActivity activity;

    public RoutePagerAdapter(RouteSerchActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return activity.fragments.get(position);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // tabTitles must have at least as many entries as fragments, or a page title lookup throws
        // ArrayIndexOutOfBoundsException.
        return activity.tabTitles[position];
    }
}
