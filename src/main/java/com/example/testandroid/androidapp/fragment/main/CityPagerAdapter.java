/*
 * Serves the pager's pages straight from the fragment's shared fragments list, so the page count
 * and each page reflect that list as it stands whenever the pager asks. Positions must lie within
 * the list.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

final class CityPagerAdapter extends FragmentPagerAdapter {
    final FragmentCity city;

    CityPagerAdapter(FragmentCity cv, FragmentManager fm) {
        super(fm);
        city = cv;
    }

    @Override
    public final int getCount() {
        return city.fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        return city.fragments.get(position);
    }
}
