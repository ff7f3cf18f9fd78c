/*
 * Stores a downloaded bitmap in the drawer's in-memory bitmapCache under key and on disk through
 * ACache under diskKey. It sends no message to the handler, so it only fills the caches and never
 * redraws anything.
 */
package com.example.testandroid.androidapp.controller;

import android.graphics.Bitmap;

import com.example.testandroid.androidapp.network.ImageResultListener;
import org.afinal.simplecache.ACache;

final class CachedBitmapCallback implements ImageResultListener {
    final ImageDrawer drawer;
    final String key;
    final String diskKey;

    CachedBitmapCallback(ImageDrawer drawer, String key, String diskKey) {
        this.drawer = drawer;
        this.key = key;
        this.diskKey = diskKey;
    }

    @Override
    public final void onFailure() {

    }

    @Override
    public final void onSuccess(Bitmap bitmap) {
        // A null bitmap is dropped without caching and without any signal.
        if ( bitmap != null ) {
            if ( drawer.bitmapCache != null ) {
                drawer.bitmapCache.put( key, bitmap );
            }

            // The disk copy is written even when bitmapCache is null. The third argument is
            // ACache's save time in seconds, so 10800 keeps the entry for three hours.
            ACache.get(drawer.context)
                    .put( diskKey, bitmap, 10800 );
        }
    }
}
