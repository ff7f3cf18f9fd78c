/*
 * Caches a downloaded bitmap for ImageDrawer in memory under memKey and on disk under diskKey. It
 * then sends message 15 to the drawer's handler carrying memKey, not the bitmap itself. Failures
 * and null bitmaps send nothing.
 */
package com.example.testandroid.androidapp.controller;

import android.graphics.Bitmap;
import android.os.Message;

import com.example.testandroid.androidapp.network.ImageResultListener;

import java.util.concurrent.TimeUnit;

final class ImageOverlayCallback implements ImageResultListener
{
    final ImageDrawer drawer;
    final String memKey;
    final String diskKey;

    ImageOverlayCallback(ImageDrawer imagedrawer, String s, String s1)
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
            // The disk entry expires after 3 × 3600 = 10800 seconds.
            org.afinal.simplecache.ACache.get(drawer.context).put(diskKey, bitmap, 3 * ((int)TimeUnit.HOURS.toSeconds(1L)));
            Message message = Message.obtain();
            message.obj = memKey;
            message.what = 15;
            drawer.handler.sendMessage(message);
        }
    }
}
