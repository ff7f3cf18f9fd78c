/*
 * Draws the daily forecast chart on message 2 from the fragment's dayKeys and dayForecastList. The
 * chart is shown when both lists exist and hidden otherwise, and the city label is refreshed in
 * either case.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 要素预报界面的Handler
 */
final class ElementDataHandler extends Handler {

    final ForecastFragment fragment;

    ElementDataHandler(ForecastFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                fragment.currentCityText.setText(fragment.station.cityName);
                // Null lists, set when parsing failed, hide the chart; non-null lists, even empty
                // ones, are passed to setData.
                if (fragment.dayKeys != null && fragment.dayForecastList != null) {
                    //刷新日曲线
                    if (fragment.dayChart.getVisibility() == View.INVISIBLE) {
                        fragment.dayChart.setVisibility(View.VISIBLE);
                    }

                    fragment.dayChart.setData(fragment.dayForecastHour, fragment.dayKeys, fragment.dayForecastList);
                } else {
                    if (fragment.dayChart.getVisibility() == View.VISIBLE) {
                        fragment.dayChart.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            default:
                break;
        }
    }

}
