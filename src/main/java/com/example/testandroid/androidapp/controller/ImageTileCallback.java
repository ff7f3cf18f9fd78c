/*
 * Caches a downloaded bitmap for ImageDrawer in singleBitmapCache under memKey, when that cache
 * exists, and on disk under diskKey. It then sends message 13 to the drawer's handler carrying
 * memKey. Failures and null bitmaps send nothing.
 */
package com.example.testandroid.androidapp.controller;

import android.graphics.Bitmap;
import android.os.Message;

import com.example.testandroid.androidapp.network.ImageResultListener;

import java.util.concurrent.TimeUnit;

final class ImageTileCallback implements ImageResultListener
{
    final ImageDrawer drawer;
    final String memKey;
    final String diskKey;

    ImageTileCallback(ImageDrawer imagedrawer, String s, String s1)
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
            if (drawer.singleBitmapCache != null) drawer.singleBitmapCache.put(memKey, bitmap);
            // The disk entry expires after 3 × 3600 = 10800 seconds.
            org.afinal.simplecache.ACache.get(drawer.context).put(diskKey, bitmap, 3 * ((int)TimeUnit.HOURS.toSeconds(1L)));
            Message message = Message.obtain();
            message.obj = memKey;
            message.what = 13;
            drawer.handler.sendMessage(message);
        }
    }
}
