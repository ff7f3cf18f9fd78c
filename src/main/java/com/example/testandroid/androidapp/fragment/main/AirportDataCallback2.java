/*
 * Receives the airport surface-observation response requested by loadForecast, parses it, and
 * forwards the WTH1C value to the fragment's weatherHandler as a message with what 110 and the
 * string in obj. Failures are ignored.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.os.Message;

import com.example.testandroid.androidapp.data.Ariport;
import com.example.testandroid.androidapp.network.ResponseParser;
import com.example.testandroid.androidapp.network.StringResultListener;

/**
 * 气象数据
 */
final class AirportDataCallback2 implements StringResultListener {
    final ForecastFragment forecastFragment;

    AirportDataCallback2(ForecastFragment forecastFragment) {
        this.forecastFragment = forecastFragment;
    }

    @Override
    public final void onFailure() {
    }

    @Override
    public final void onSuccess(String responseStr) {
        // A null parse result sends no message, so weatherHandler hears nothing from this request.
        Ariport airport = ResponseParser.parseAirport(responseStr);
        if (airport != null) {
            String wth1Cvalue = airport.getWTH1C();
            Message msg = Message.obtain();
            msg.what = 110;
            msg.obj = wth1Cvalue;
            forecastFragment.weatherHandler.sendMessage(msg);
        }
    }
}
