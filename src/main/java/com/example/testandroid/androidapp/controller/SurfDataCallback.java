/*
 * Parses the response with parseLiveInfoGround into the drawer's groundData and posts what 1,
 * which LiveInfoHandler answers by redrawing the markers. A non-null result is also cached in
 * ACache under the request URL for 1800 seconds; a failure posts what 1 too but leaves groundData
 * as it was.
 */
package com.example.testandroid.androidapp.controller;

import com.example.testandroid.androidapp.network.ResponseParser2;
import com.example.testandroid.androidapp.network.StringResultListener;

final class SurfDataCallback implements StringResultListener {
    final LiveInfoDrawer drawer;

    SurfDataCallback(LiveInfoDrawer apply) {
        drawer = apply;
    }

    @Override
    public final void onFailure() {
        drawer.handler.sendEmptyMessage(1);
    }

    @Override
    public final void onSuccess(String result) {
        drawer.groundData = ResponseParser2.parseLiveInfoGround(result);
        drawer.handler.sendEmptyMessage(1);
        if (drawer.groundData != null)
            org.afinal.simplecache.ACache.get(drawer.context)
                    .put("http://data-service.example/stationdata_surf/datafromselectedstations",
                            drawer.groundData,
                            1800);
    }
}
