/*
 * Shows or hides the previous and next arrows of the owner's pager as pages are selected; scroll
 * callbacks are ignored.
 */
package com.example.testandroid.androidapp.route;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

final class PageIndicatorListener implements ViewPager.OnPageChangeListener {
	final WeatherInfoPanel owner;
	final ImageView prevArrow;
	final ImageView nextArrow;
	
	PageIndicatorListener(WeatherInfoPanel owner, ImageView prevArrow, ImageView nextArrow)
	{
		this.owner=owner;
		this.prevArrow=prevArrow;
		this.nextArrow=nextArrow;
	}	
	
	public void onPageScrollStateChanged(int state) {
	}

	public void onPageScrolled(int position, float positionOffset,
	  int positionOffsetPixels) {
	}

	/**
	 * The first page hides the previous arrow, the last page hides the next one, and any other
	 * page shows both. With a single page, position 0 takes the first branch, so the next arrow
	 * stays visible.
	 */
	public void onPageSelected(int position) {
		if (position == 0) {
			prevArrow.setVisibility(View.GONE);
			nextArrow.setVisibility(View.VISIBLE);
		} else if (position == owner.pageViews.size() - 1) {
			prevArrow.setVisibility(View.VISIBLE);
			nextArrow.setVisibility(View.GONE);
		} else {
			prevArrow.setVisibility(View.VISIBLE);
			nextArrow.setVisibility(View.VISIBLE);
		}
	}	
};
