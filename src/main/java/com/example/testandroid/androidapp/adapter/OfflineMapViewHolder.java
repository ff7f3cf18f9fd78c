/*
 * Keeps the OfflineCityItem of one offline-city row, stored as that row's tag, together with the
 * adapter that created it.
 */
package com.example.testandroid.androidapp.adapter;

import com.example.testandroid.androidapp.customeAmap.OfflineCityItem;

public final class OfflineMapViewHolder {

    public OfflineCityItem cityView;

    public OfflineMapViewHolder( final OfflineMapCityAdapter adapter ) {
        this.outerAdapter = adapter;
    }

    final OfflineMapCityAdapter outerAdapter;

}
