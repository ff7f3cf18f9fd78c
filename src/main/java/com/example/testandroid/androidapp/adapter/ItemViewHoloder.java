/*
 * RecyclerView holder for one hour column. It finds the column's text and image views once, when
 * the holder is created, and each bind then writes that hour's values into these fields.
 */
package com.example.testandroid.androidapp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.testandroid.androidapp.R;

/**
 * Views of one hour column of WeatherHourAdapter (rv_item_weather_hour).
 */
final class ItemViewHoloder extends RecyclerView.ViewHolder {
    final TextView tvHourTime;
    /**
     * ivHourWd is an ImageView, so that value is shown as an image, while the neighbouring values
     * are text.
     */
    final ImageView ivWeatherIcon;
    final ImageView ivHourWd;
    final TextView tvHourWs;
    final TextView tvHourRn;
    final TextView tvHourCnl;
    final TextView tvHourCn;
    final TextView tvHourTt;
    final TextView tvHourRh;
    final TextView tvHourVis;

    ItemViewHoloder(View view) {
        super(view);
        // A missing id leaves its field null, and any later call on that field throws
        // NullPointerException.
        tvHourTime = (TextView) view.findViewById(R.id.tv_hour_time);
        ivWeatherIcon = (ImageView) view.findViewById(R.id.iv_weather_icon);
        ivHourWd = (ImageView) view.findViewById(R.id.iv_hour_wd);
        tvHourWs = (TextView) view.findViewById(R.id.tv_hour_ws);
        tvHourRn = (TextView) view.findViewById(R.id.tv_hour_rn);
        tvHourCnl = (TextView) view.findViewById(R.id.tv_hour_cnl);
        tvHourCn = (TextView) view.findViewById(R.id.tv_hour_cn);
        tvHourTt = (TextView) view.findViewById(R.id.tv_hour_tt);
        tvHourRh = (TextView) view.findViewById(R.id.tv_hour_rh);
        tvHourVis = (TextView) view.findViewById(R.id.tv_hour_vis);
    }
}
