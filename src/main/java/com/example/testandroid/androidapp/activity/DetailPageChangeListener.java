/*
 * Keeps the fax map detail activity in step with its pager: when a page is selected, the activity
 * records its index and shows the matching key as the title.
 */
package com.example.testandroid.androidapp.activity;

import android.support.v4.view.ViewPager;

class DetailPageChangeListener implements ViewPager.OnPageChangeListener {
    final FaxmapDetailActivity target;

    DetailPageChangeListener(FaxmapDetailActivity target) {
        this.target = target;
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public void onPageScrolled(int position, float v, int i1) {
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public void onPageSelected(int position) {
        this.target.currentIndex = position;
        // keys is read at the pager's page position, so it needs at least as many entries as the
        // adapter has pages.
        this.target.tvTitle.setText(this.target.keys.get(position));
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int state) {
    }
}
