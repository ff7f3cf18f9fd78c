/*
 * Stores a downloaded bitmap for ImageDrawer in two caches without sending any message. It goes
 * into the drawer's in-memory bitmapCache under memKey when that cache exists, and into the ACache
 * disk cache under diskKey. Failures and null bitmaps are ignored.
 */
package com.example.testandroid.androidapp.controller;

import android.graphics.Bitmap;

import com.example.testandroid.androidapp.network.ImageResultListener;

import java.util.concurrent.TimeUnit;

final class ImageCacheCallback implements ImageResultListener
{
    final ImageDrawer drawer;
    final String memKey;
    final String diskKey;

    ImageCacheCallback(ImageDrawer imagedrawer, String s, String s1)
    {
        drawer = imagedrawer;
        memKey = s;
        diskKey = s1;
    }

    @Override
    public final void onFailure()
    {
    }

    @Override
    public final void onSuccess(Bitmap bitmap)
    {
        if (bitmap != null)
        {
            if (drawer.bitmapCache != null) drawer.bitmapCache.put(memKey, bitmap);
            // The disk entry lives three hours: 3 × 3600 = 10800 seconds.
            org.afinal.simplecache.ACache.get(drawer.context).put(diskKey, bitmap, 3 * ((int)TimeUnit.HOURS.toSeconds(1L)));
        }
    }
}
