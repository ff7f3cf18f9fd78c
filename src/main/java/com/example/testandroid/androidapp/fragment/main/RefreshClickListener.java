/*
 * Refresh button handler that reloads the forecast at most once per
 * ForecastFragment.refreshIntervalMs and spins the button on every click.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.view.View;

import com.example.testandroid.androidapp.utils.AnimationHelper;

final class RefreshClickListener implements View.OnClickListener
{
    RefreshClickListener(ForecastFragment forecastfragment)
    {
        fragment = forecastfragment;
    }

    @Override
    public final void onClick(View view)
    {
        // Needs a station. A click sooner than the interval after lastUpdateTime skips the reload
        // but still animates.
        if(fragment.station != null && System.currentTimeMillis() - fragment.lastUpdateTime >= ForecastFragment.refreshIntervalMs)
        {
            fragment.loadForecast();
            fragment.lastUpdateTime = System.currentTimeMillis();
        }
        AnimationHelper.rotateImage(fragment.refreshButton, 360F);
    }

    final ForecastFragment fragment;
}
