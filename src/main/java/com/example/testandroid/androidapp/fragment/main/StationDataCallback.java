/*
 * Stores the parsed city points in city.cityPointData and sends message 5, or sends message 6 on a
 * failed request without touching the stored points.
 */
package com.example.testandroid.androidapp.fragment.main;

import com.example.testandroid.androidapp.network.ResponseParser;
import com.example.testandroid.androidapp.network.StringResultListener;

final class StationDataCallback implements StringResultListener{
    final FragmentCity city;

    StationDataCallback(FragmentCity fc){
        city = fc;
    }

    @Override
    public void onFailure() {
        city.timerHandler.sendEmptyMessage(6);
    }

    @Override
    public void onSuccess(String response) {
        // The instance returned here is discarded; parsing goes through the static
        // parseCityPoints.
        ResponseParser.getInstance();
        // Message 5 follows whatever this returns, null included.
        city.cityPointData = ResponseParser.parseCityPoints(response);
        city.timerHandler.sendEmptyMessage(5);
    }
}
