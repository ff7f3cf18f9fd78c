/*
 * Writes a downloaded bitmap into the ACache disk cache keyed by the request URL, with no expiry
 * argument. No memory cache or message is involved, and failures and null bitmaps are ignored.
 */
package com.example.testandroid.androidapp.controller;

import android.graphics.Bitmap;

import com.example.testandroid.androidapp.network.ImageResultListener;

final class ImageSaveCallback implements ImageResultListener
{
    final ImageDrawer drawer;
    final String url;

    ImageSaveCallback(ImageDrawer imagedrawer, String s)
    {
        drawer = imagedrawer;
        url = s;
    }

    @Override
    public final void onFailure()
    {
    }

    @Override
    public final void onSuccess(Bitmap bitmap)
    {
        if (bitmap != null)
            org.afinal.simplecache.ACache.get(drawer.context).put(url, bitmap);
    }
}
