/*
 * Handles one downloaded tile bitmap for ImageDrawer. It appends the bitmap to the drawer's
 * tileBitmaps list, creating the list on first use, and stores it on disk under cacheKey for three
 * hours. It then sends message 102 with the bitmap in obj and the two constructor ints in arg1 and
 * arg2. Failures and null bitmaps send nothing.
 */
package com.example.testandroid.androidapp.controller;

import android.graphics.Bitmap;
import android.os.Message;

import com.example.testandroid.androidapp.network.ImageResultListener;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

final class TileBitmapCallback2 implements ImageResultListener
{
    final int arg1;
    final int arg2;
    final String cacheKey;
    final ImageDrawer drawer;

    TileBitmapCallback2(ImageDrawer imagedrawer, int i, int j, String s)
    {
        drawer = imagedrawer;
        arg1 = i;
        arg2 = j;
        cacheKey = s;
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
            Message message = Message.obtain();
            message.arg1 = arg1;
            message.arg2 = arg2;
            message.obj = bitmap;
            message.what = 102;
            if (drawer.tileBitmaps == null) drawer.tileBitmaps = new ArrayList();
            drawer.tileBitmaps.add(bitmap);
            // 3 × 3600 = 10800 seconds before the disk entry expires.
            org.afinal.simplecache.ACache.get(drawer.context).put(cacheKey, bitmap, 3 * ((int)TimeUnit.HOURS.toSeconds(1L)));
            drawer.handler.sendMessage(message);
        }
    }

}
