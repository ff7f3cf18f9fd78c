/*
 * Receives one downloaded tile bitmap for a row and column of a WeatherGridLayer. A non-null
 * bitmap is placed on the map, then cached under its URL for 10800 seconds; failures and null
 * results are ignored.
 */
package com.example.testandroid.androidapp.controller.isoline;

import android.graphics.Bitmap;

import com.example.testandroid.androidapp.http.SimpleCallback;

import org.afinal.simplecache.ACache;

final class TileImageCallback implements SimpleCallback {

    final WeatherGridLayer layer;
    final int row, column;
    final String url;

    TileImageCallback(WeatherGridLayer layer, int row, int column, String url) {
        this.layer = layer;
        this.row = row;
        this.column = column;
        this.url = url;
    }

    @Override
    public final void onFailure(Exception e) {

    }

    @Override
    public final void onSuccess(Object data) {
        Bitmap bitmap = (Bitmap) data;
        if (bitmap != null) {
            // This is the same class-wide lock that renderTiles takes around its own tile updates.
            synchronized (WeatherGridLayer.class) {
                layer.updateTileOverlay(row, column, bitmap);
            }
            ACache.get(layer.context).put(url, bitmap, 10800);
        }
    }
}
