/*
 * Caches a downloaded bitmap for ImageDrawer in memory under cacheKey and on disk under diskKey
 * for three hours. It then sends message 30 with cacheKey in obj and the constructor's int in
 * arg1. Unlike the other image callbacks here, it also reports failure, as empty message 26.
 */
package com.example.testandroid.androidapp.controller;

import android.graphics.Bitmap;
import android.os.Message;

import com.example.testandroid.androidapp.network.ImageResultListener;

import java.util.concurrent.TimeUnit;

final class MapTileCallback implements ImageResultListener
{
    final int arg;
    final String cacheKey;
    final ImageDrawer drawer;
    final String diskKey;

    MapTileCallback(ImageDrawer imagedrawer, String s, String s1, int i)
    {
        drawer = imagedrawer;
        cacheKey = s;
        diskKey = s1;
        arg = i;
    }

    @Override
    public final void onFailure()
    {
        drawer.handler.sendEmptyMessage(26);
    }

    @Override
    public final void onSuccess(Bitmap bitmap)
    {
        if (bitmap != null)
        {
            if (drawer.bitmapCache != null) drawer.bitmapCache.put(cacheKey, bitmap);
            org.afinal.simplecache.ACache.get(drawer.context).put(diskKey, bitmap, 3 * ((int)TimeUnit.HOURS.toSeconds(1L)));
            Message message = Message.obtain();
            message.obj = cacheKey;
            message.arg1 = arg;
            message.what = 30;
            drawer.handler.sendMessage(message);
        }
    }
}
