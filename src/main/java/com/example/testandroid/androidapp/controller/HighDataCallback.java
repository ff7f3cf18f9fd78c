/*
 * Parses the response with parseLiveInfoHigh into the drawer's highData and posts what 0, which
 * LiveInfoHandler answers by refreshing the markers. A non-null result is also cached in ACache
 * under the request URL for 1800 seconds; a failure posts what 0 too but leaves highData as it
 * was.
 */
package com.example.testandroid.androidapp.controller;

import com.example.testandroid.androidapp.network.ResponseParser2;
import com.example.testandroid.androidapp.network.StringResultListener;

final class HighDataCallback implements StringResultListener {
    final LiveInfoDrawer drawer;

    HighDataCallback(LiveInfoDrawer apply) {
        drawer = apply;
    }

    @Override
    public final void onFailure() {
        drawer.handler.sendEmptyMessage(0);
    }

    @Override
    public final void onSuccess(String result) {
        drawer.highData = ResponseParser2.parseLiveInfoHigh(result);
        drawer.handler.sendEmptyMessage(0);
        if (drawer.highData != null)
            org.afinal.simplecache.ACache.get(drawer.context)
                    .put("http://data-service.example/stationdata_high/datafromselectedstations",
                            drawer.highData,
                            1800);
    }
}
