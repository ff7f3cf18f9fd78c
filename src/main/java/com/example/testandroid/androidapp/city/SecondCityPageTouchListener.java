/*
 * Leaves each touch on a page unhandled by returning false, so the view's normal touch handling
 * still goes ahead.
 */
package com.example.testandroid.androidapp.city;

import android.view.MotionEvent;
import android.view.View;

final class SecondCityPageTouchListener implements View.OnTouchListener {
   SecondCityPageTouchListener(WeatherPopup host) {
      this.host = host;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      return false;
   }

   final WeatherPopup host;
}
