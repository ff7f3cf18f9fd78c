/*
 * Reports the end of one city's forecast request to the city fragment's timer handler as message
 * 17 carrying the city code, whether the request succeeded or failed.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.os.Message;

import com.example.testandroid.androidapp.network.ResponseParser2;
import com.example.testandroid.androidapp.network.StringResultListener;

final class CityForecastCallback implements StringResultListener {

    final FragmentCity city;
    final String cityCode;

    CityForecastCallback(FragmentCity city, String cityCode) {
        this.city = city;
        this.cityCode = cityCode;
    }

    @Override
    public final void onFailure() {
        Message msg = Message.obtain();
        msg.what = 17;
        msg.obj = cityCode;
        city.timerHandler.sendMessage(msg);
    }

    @Override
    public final void onSuccess(String result) {
        // The response is parsed before the message is sent, so the handler reads the new
        // cityData; on failure cityData keeps its previous value.
        city.cityData = ResponseParser2.parseTimeSeriesMap(result);

        Message msg = Message.obtain();
        msg.what = 17;
        msg.obj = cityCode;
        city.timerHandler.sendMessage(msg);
    }
}
