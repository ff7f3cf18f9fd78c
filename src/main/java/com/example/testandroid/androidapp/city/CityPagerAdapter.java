/*
 * Feeds a ViewPager from the host popup's pageViews list. The page object is the view itself: it
 * is added to the container when instantiated and removed by position when destroyed. Because of
 * that, an identity check identifies a page, and the page count follows the list size.
 */
package com.example.testandroid.androidapp.city;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

final class CityPagerAdapter extends PagerAdapter {
   CityPagerAdapter(WeatherPopup popup) {
      this.host = popup;
   }

   @Override
   public final void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView(this.host.pageViews.get(position));
   }

   @Override
   public final int getCount() {
      return this.host.pageViews.size();
   }

   @Override
   public final Object instantiateItem(ViewGroup container, int position) {
      container.addView(this.host.pageViews.get(position));
      return this.host.pageViews.get(position);
   }

   @Override
   public final boolean isViewFromObject(View view, Object object) {
      return view == object;
   }

   final WeatherPopup host;
}
