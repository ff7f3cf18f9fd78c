/*
 * Parses a successful network reply into the city fragment's index data, keeping it only when its
 * status code is "0", then signals the fragment's timer handler; a failed request changes nothing
 * and sends no signal.
 */
package com.example.testandroid.androidapp.fragment.main;

import com.example.testandroid.androidapp.network.ResponseParser;
import com.example.testandroid.androidapp.network.StringResultListener;

final class CityDataCallback implements StringResultListener {
    final FragmentCity city;

    CityDataCallback(FragmentCity city) {
        this.city = city;
    }

    @Override
    public final void onFailure() {
    }

    @Override
    public final void onSuccess(String result) {
        ResponseParser.getInstance();
        this.city.indexData = ResponseParser.parseIndexData(result);
        // Only a status code of "0" counts as a valid response
        if (this.city.indexData != null && !this.city.indexData.status_code.equals("0")) {
            this.city.indexData = null;
        }

        // Message 18 is sent even when indexData was set to null, so whatever handles it must cope
        // with missing data.
        this.city.timerHandler.sendEmptyMessage(18);
    }
}
