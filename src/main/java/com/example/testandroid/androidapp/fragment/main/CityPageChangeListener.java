/*
 * Keeps the pager's left and right arrows in step with the selected page. The first page hides the
 * left arrow, the last page hides the right arrow, and every page in between shows both.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.support.v4.view.ViewPager;
import android.view.View;

final class CityPageChangeListener implements ViewPager.OnPageChangeListener {
    final FragmentCity city;

    CityPageChangeListener(FragmentCity cv) {
        city = cv;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Position 0 is tested first, so with a single fragment only the right arrow shows, even
        // though that page is also the last one.
        if (position == 0) {
            city.leftArrow.setVisibility(View.GONE);
            city.rightArrow.setVisibility(View.VISIBLE);
        } else if (position == city.fragments.size() - 1) {
            city.leftArrow.setVisibility(View.VISIBLE);
            city.rightArrow.setVisibility(View.GONE);
        } else {
            city.leftArrow.setVisibility(View.VISIBLE);
            city.rightArrow.setVisibility(View.VISIBLE);
        }
    }
}
