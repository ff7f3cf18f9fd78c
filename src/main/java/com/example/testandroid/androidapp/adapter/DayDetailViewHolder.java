/*
 * RecyclerView holder for one day card. The constructor looks up every text and image view of the
 * card once, and binding then writes a day's values into these final fields. The fields are set
 * only here, so a recycled holder reuses the same views for other days.
 */
package com.example.testandroid.androidapp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.testandroid.androidapp.R;

/**
 * Views of one day card of WeatherDayDetailAdapter (card_weather_day_item).
 */
final class DayDetailViewHolder extends RecyclerView.ViewHolder {
    /**
     * The week and date labels head the card.
     */
    final TextView tvWeek;
    final TextView tvDay;
    final TextView titleForecast;
    final ImageView imageWeather;
    final ImageView imageWeatherNext;
    final TextView weatherText;
    final TextView MXTValue;
    final TextView MITValue;
    final TextView MXRHValue;
    final TextView MIRHValue;
    final TextView CN12Value;
    final TextView CNL12Value;
    final TextView WD12Value;
    final TextView WS12Value;
    final TextView RN12Value;
    final TextView RN24Value;
    final TextView sunrise;
    final TextView sunset;

    DayDetailViewHolder(View view) {
        super(view);
        tvWeek = (TextView) view.findViewById(R.id.tv_week);
        tvDay = (TextView) view.findViewById(R.id.tv_day);
        titleForecast = (TextView) view.findViewById(R.id.titleForecast);
        // There are two image views, imageWeather and imageWeatherNext, from the same card. Each
        // must be set on its own.
        imageWeather = (ImageView) view.findViewById(R.id.imageWeather);
        imageWeatherNext = (ImageView) view.findViewById(R.id.imageWeatherNext);
        weatherText = (TextView) view.findViewById(R.id.weatherText);
        // The value fields keep the same names as their view ids, one to one, so a renamed id must
        // be renamed here too.
        MXTValue = (TextView) view.findViewById(R.id.MXTValue);
        MITValue = (TextView) view.findViewById(R.id.MITValue);
        MXRHValue = (TextView) view.findViewById(R.id.MXRHValue);
        MIRHValue = (TextView) view.findViewById(R.id.MIRHValue);
        CN12Value = (TextView) view.findViewById(R.id.CN12Value);
        CNL12Value = (TextView) view.findViewById(R.id.CNL12Value);
        WD12Value = (TextView) view.findViewById(R.id.WD12Value);
        WS12Value = (TextView) view.findViewById(R.id.WS12Value);
        RN12Value = (TextView) view.findViewById(R.id.RN12Value);
        RN24Value = (TextView) view.findViewById(R.id.RN24Value);
        // These two fields are named differently from their ids (tv_sunrise, tv_sunset), so a
        // rename must touch both the layout and this line.
        sunrise = (TextView) view.findViewById(R.id.tv_sunrise);
        sunset = (TextView) view.findViewById(R.id.tv_sunset);
    }
}
