/*
 * Supplies the detail pager with one ImageFragment for each entry of the activity's values list,
 * each built from that value and the activity's shared source.
 */
package com.example.testandroid.androidapp.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.testandroid.androidapp.fragment.lazyload.ImageFragment;

class DetailPagerAdapter extends FragmentPagerAdapter {
    final FaxmapDetailActivity target;

    public DetailPagerAdapter(FaxmapDetailActivity target, FragmentManager fm) {
        super(fm);
        this.target = target;
    }

    @Override // android.support.v4.view.PagerAdapter
    public int getCount() {
        return this.target.values.size();
    }

    @Override // android.support.v4.app.FragmentPagerAdapter
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when no fragment exists yet for a position, so
        // values and source are read when the page is first created and later changes do not reach
        // it.
        ImageFragment fragment = ImageFragment.newInstance(this.target.values.get(position), this.target.source);
        return fragment;
    }
}
