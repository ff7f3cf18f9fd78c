/*
 * One-time layout listener that gives a container a fixed width and the current height of the
 * owner's pager.
 */
package com.example.testandroid.androidapp.route;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

final class LayoutSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final WeatherInfoPanel owner;
	final RelativeLayout container;
	
	LayoutSizeListener(WeatherInfoPanel owner, RelativeLayout container)
	{
		this.owner=owner;
		this.container=container;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public final void onGlobalLayout() {
		// Removing itself first stops the listener from running again on the layout pass that the
		// new parameters trigger.
		container.getViewTreeObserver().removeOnGlobalLayoutListener(this);  
		// 330 dp is turned into pixels and rounded, so at density 2.0 that is 660.5, cut to 660.
		// The parent must be a LinearLayout for these parameters to apply.
		container.setLayoutParams(new LinearLayout.LayoutParams((int) (330 * owner.context.getResources().getDisplayMetrics().density + 0.5f), owner.viewPager.getHeight()));
	}
};
