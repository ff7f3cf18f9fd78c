/*
 * Receives the typhoon track request's result. It stores the parsed data on the fragment and
 * caches it only when usable, then notifies the fragment's handler: 3 after a response, 5 on
 * failure.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.os.Message;

import com.example.testandroid.androidapp.network.ResponseParser;
import com.example.testandroid.androidapp.network.StringResultListener;

/**
 * Callback for typhoon track data requests.
 * Parses the response and caches non-empty typhoon data.
 */
final class TyphoonDataCallback implements StringResultListener {

    final FragmentRoute route;

    TyphoonDataCallback(FragmentRoute route) {
        this.route = route;
    }

    /**
     * The same code 5 is sent by ForecastDataCallback2 on failure, so the handler cannot tell
     * which request failed.
     */
    @Override
    public void onFailure() {
        Message message = Message.obtain();
        message.what = 5;
        route.handler.sendMessage(message);
    }

    @Override
    public void onSuccess(String response) {
        ResponseParser.getInstance();
        route.typhoonData = ResponseParser.parseTyphoonData(response);
        // Data is cached only when the status code is 0 and the list has at least one entry. A
        // null result, an error status or an empty list leaves the earlier cached copy untouched.
        if (route.typhoonData != null && route.typhoonData.status_code == 0
                && route.typhoonData.data != null && route.typhoonData.data.size() > 0) {
            // cached for three hours
            org.afinal.simplecache.ACache.get(route.appContext)
                    .put("http://data.forecast.example/typhdata?daynum=365&isshowfinish=true",
                            route.typhoonData, 10800);
        }
        // Code 3 is sent even when nothing was cached, so route.typhoonData may be null or carry
        // an error status when the handler runs.
        Message message = Message.obtain();
        message.what = 3;
        route.handler.sendMessage(message);
    }
}
