/*
 * Handles the reply to the first barb data request by parsing it into the drawer's wdData. When
 * that parses, the raw text is cached under wdUrl and the drawer fetches its ws data; a null parse
 * or a failed request shows the no-data state instead.
 */
package com.example.testandroid.androidapp.controller.ocean;

import android.util.Log;

import com.example.testandroid.androidapp.http.TypedCallback;
import com.example.testandroid.androidapp.parser.DataParser;

import org.afinal.simplecache.ACache;

final class BarbDataCallback implements TypedCallback {
    final BarbDrawer barbDrawer;

    BarbDataCallback(BarbDrawer barbDrawer1) {
        this.barbDrawer = barbDrawer1;
    }

    @Override
    public final void onSuccess(Object response) {
        barbDrawer.wdData = DataParser.parseBarbData((String) response);
        String data = (String) response;
        if (barbDrawer.wdData != null) {
            // The last argument is the cache lifetime in seconds: 1 * 60 * 60 = 3600, one hour.
            ACache.get(barbDrawer.context).put(barbDrawer.wdUrl, data, 1 * 60 * 60);

            try {
                // An exception thrown while starting the next fetch is only logged, so wdData and
                // its cache entry stay in place.
                barbDrawer.fetchWsData();
            } catch (Exception e) {
                Log.e("BarbDrawer", "updateData: 数据出错");
            }
        } else {
            barbDrawer.showNoData();
        }
    }

    @Override
    public final void onFailure(Exception ex) {
        barbDrawer.showNoData();
    }
}
