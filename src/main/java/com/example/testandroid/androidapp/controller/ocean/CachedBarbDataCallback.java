/*
 * Handles the reply to the second barb data request by parsing it into the drawer's wsData. When
 * that works, the raw text is cached for 3600 seconds under the key passed to the constructor and
 * the drawer refreshes its time labels. A null parse or a failed request shows the no-data state
 * instead.
 */
package com.example.testandroid.androidapp.controller.ocean;

import com.example.testandroid.androidapp.http.TypedCallback;
import com.example.testandroid.androidapp.parser.DataParser;

import org.afinal.simplecache.ACache;

final class CachedBarbDataCallback implements TypedCallback {
    final BarbDrawer barbDrawer;
    final String cacheKey;

    CachedBarbDataCallback(BarbDrawer barbDrawer1, String string) {
        this.barbDrawer = barbDrawer1;
        this.cacheKey = string;
    }

    @Override
    public final void onSuccess(Object response) {
        barbDrawer.wsData = DataParser.parseBarbData((String) response);
        String data = (String) response;
        if (barbDrawer.wsData != null) {
            ACache.get(barbDrawer.context).put(cacheKey, data, 1 * 60 * 60);
            barbDrawer.updateTimeLabels();
        } else {
            barbDrawer.showNoData();
        }
    }

    @Override
    public final void onFailure(Exception ex) {
        barbDrawer.showNoData();
    }
}
