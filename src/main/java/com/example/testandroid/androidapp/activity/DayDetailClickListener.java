/*
 * Click listener that opens WeatherDayDetailActivity with the day-forecast list it was built with,
 * passed as the "data" extra. It starts the activity through the handler's activity field.
 */
package com.example.testandroid.androidapp.activity;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;
import java.util.List;

final class DayDetailClickListener implements View.OnClickListener {

    final WeatherMessageHandler handler;
    final List days;

    DayDetailClickListener(WeatherMessageHandler handler, List days) {
        this.handler = handler;
        this.days = days;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(handler.activity, WeatherDayDetailActivity.class);
        // The cast needs a list whose runtime class is Serializable; WeatherMessageHandler passes
        // an ArrayList, which meets that.
        intent.putExtra("data", (Serializable) days);
        handler.activity.startActivity(intent);
    }
}
