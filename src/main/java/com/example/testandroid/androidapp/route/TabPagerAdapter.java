/*
 * Pager adapter over the panel's prebuilt page views. The page count follows the owner's pageViews
 * list, and each page's key object is the view itself.
 */
package com.example.testandroid.androidapp.route;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

final class TabPagerAdapter extends PagerAdapter {
    final WeatherInfoPanel owner;

    TabPagerAdapter(WeatherInfoPanel owner) { this.owner = owner; }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the page view itself, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        return owner.pageViews.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View pageView = owner.pageViews.get(position);
        container.addView(pageView);
        return pageView;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself.
        return view == object;
    }
}
