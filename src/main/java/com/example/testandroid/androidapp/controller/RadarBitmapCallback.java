/*
 * Caches a bitmap downloaded for RadarController on disk under its URL for 86400 seconds. It then
 * hands the bitmap itself to the controller's handler as message 3, which draws it as the ground
 * overlay. Failures and null bitmaps do nothing.
 */
package com.example.testandroid.androidapp.controller;

import android.graphics.Bitmap;
import android.os.Message;

import com.example.testandroid.androidapp.network.ImageResultListener;

final class RadarBitmapCallback implements ImageResultListener
{
    final RadarController owner;
    final String url;

    RadarBitmapCallback(RadarController radarcontroller, String s)
    {
        owner = radarcontroller;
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
        {
            org.afinal.simplecache.ACache.get(owner.context).put(url, bitmap, 86400);
            Message message = Message.obtain();
            message.what = 3;
            message.obj = bitmap;
            owner.handler.sendMessage(message);
        }
    }
}
