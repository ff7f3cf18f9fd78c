/*
 * Hands a forecast response to the city fragment's handler. A parsed list of days goes out as
 * message 15, with the list as its payload. A failed request, or a response that parses to null,
 * sends message 16, which hides the forecast row. The handler only displays a list of exactly two
 * days.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.os.Message;

import com.example.testandroid.androidapp.data.WeatherDayData;
import com.example.testandroid.androidapp.network.ResponseParser2;
import com.example.testandroid.androidapp.network.StringResultListener;

import java.util.List;

final class ForecastCallback implements StringResultListener {
    final FragmentCity city;

    ForecastCallback(FragmentCity cv) {
        city = cv;
    }

    @Override
    public final void onFailure() {
        city.timerHandler.sendEmptyMessage(16);
    }

    @Override
    public final void onSuccess(String response) {
        List<WeatherDayData> lists = ResponseParser2.parseWeatherDays(response);
        if (lists != null) {
            Message message = Message.obtain();
            message.obj = lists;
            message.what = 15;
            city.timerHandler.sendMessage(message);
            return;
        }
        city.timerHandler.sendEmptyMessage(16);
    }
}
