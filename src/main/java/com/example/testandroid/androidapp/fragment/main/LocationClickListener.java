/*
 * Handles taps on the locate button: decides whether a new location fix is needed, then records
 * the current coordinates as the city and stamps the time, so taps in quick succession are
 * throttled.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.view.View;

import com.example.testandroid.androidapp.utils.AnimationHelper;

/**
 * 定位点击事件
 */
final class LocationClickListener implements View.OnClickListener {
    final ForecastFragment forecastFragment;

    LocationClickListener(ForecastFragment fragment) {
        super();
        forecastFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        boolean locate = true;

        // Locating is skipped only when the last tap was under refreshIntervalMs (15 s) ago and
        // either city coordinate still equals the current one; e.g. a second tap 5 s later at the
        // same place just replays the animation.
        if (System.currentTimeMillis() - forecastFragment.lastLocateTime < ForecastFragment.refreshIntervalMs
        // 再检查位置上是否需要刷新
                && (forecastFragment.cityLng == forecastFragment.currentLng
                || forecastFragment.cityLat == forecastFragment.currentLat)) {
            locate = false;
        }

        if (locate) {
            forecastFragment.locatePending = true;
            if (forecastFragment.locatePending) {
                ForecastFragment.requestLocation(forecastFragment);
            }
        }
        forecastFragment.cityLng = forecastFragment.currentLng;
        forecastFragment.cityLat = forecastFragment.currentLat;
        forecastFragment.lastLocateTime = System.currentTimeMillis();// 记录本次定位时间

        // 旋转定位图案
        AnimationHelper.rotateImage(forecastFragment.locationButton, 360f);
    }
}
