/*
 * Ordinary-station counterpart of the airport callback: parses the surface-observation response,
 * takes the WTHC value and posts it to weatherHandler with what 110, the same code airport data
 * uses, so both sources reach the handler through one message. Failures and null parses send
 * nothing.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.os.Message;

import com.example.testandroid.androidapp.data.Station;
import com.example.testandroid.androidapp.network.ResponseParser;
import com.example.testandroid.androidapp.network.StringResultListener;

final class StationDataCallback2 implements StringResultListener {
    final ForecastFragment forecastFragment;

    StationDataCallback2(ForecastFragment forecastFragment) {
        this.forecastFragment = forecastFragment;
    }

    @Override
    public final void onFailure() {
    }

    @Override
    public final void onSuccess(String response) {

        Station result = ResponseParser.parseStation(response);
        if (result != null) {
            String WTHCvalue = result.getValueWTHC();
            Message msg = new Message();
            msg.what = 110;
            msg.obj = WTHCvalue;
            forecastFragment.weatherHandler.sendMessage(msg);
        }
    }
}
