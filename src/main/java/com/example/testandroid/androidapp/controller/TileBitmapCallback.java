/*
 * Caches a downloaded frame bitmap in memory under key and on disk under diskKey. It then sends
 * message 25 with the key and the frame position, so the handler draws the frame only if it is
 * still the current one. A failed download sends 26, which hides overlayLayout.
 */
package com.example.testandroid.androidapp.controller;

import android.graphics.Bitmap;
import android.os.Message;

import com.example.testandroid.androidapp.network.ImageResultListener;
import org.afinal.simplecache.ACache;

final class TileBitmapCallback implements ImageResultListener {
    final ImageDrawer drawer;
    final String key;
    final String diskKey;
    final int position;

    TileBitmapCallback(ImageDrawer drawer, String key, String diskKey, int position) {
        this.drawer = drawer;
        this.key = key;
        this.diskKey = diskKey;
        this.position = position;
    }

    @Override
    public final void onFailure() {
        // Hiding the overlay on failure keeps a failed download from leaving the loading view up.
        drawer.handler.sendEmptyMessage( 26 );
    }

    @Override
    public final void onSuccess(Bitmap bitmap) {
        // A null bitmap sends neither 25 nor 26, so the overlay stays as it was.
        if ( bitmap != null ) {
            if ( drawer.bitmapCache != null ) {
                drawer.bitmapCache.put( key, bitmap );
            }

            // ACache takes its save time in seconds, so 10800 keeps the disk copy for three hours,
            // even when bitmapCache is null.
            ACache.get( drawer.context )
                    .put( diskKey, bitmap, 10800 );

            Message message = Message.obtain();
            message.obj = key;
            // Case 25 compares arg1 with drawer.currentIndex to decide whether to draw this frame.
            message.arg1 = position;
            message.what = 25;

            drawer.handler.sendMessage( message );
        }
    }
}
