/*
 * Receives the map screenshot and passes it on for sharing once writing to storage is allowed. On
 * API 23 and up without the write-storage permission, a permission request with code 1 is made
 * instead of sharing. A null bitmap does nothing.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import com.amap.api.maps.AMap;

final class ScreenShotListener implements AMap.OnMapScreenShotListener {
    final FragmentRoute route;

    ScreenShotListener(FragmentRoute route) {
        this.route = route;
    }

    /**
     * The single-argument callback is left empty; only the variant with a status int is acted on.
     */
    @Override
    public void onMapScreenShot(Bitmap bitmap) {
    }

    @Override
    public final void onMapScreenShot(Bitmap bitmap, int i) {
        if (bitmap != null) {
            // Stored before the permission check so both branches work from route.screenshotBitmap.
            this.route.screenshotBitmap = bitmap;
            // Runtime permissions exist only from API 23; older devices save straight away.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(this.route.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    this.route.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                } else {
                    this.route.shareScreenshot();
                }
            } else {
                this.route.shareScreenshot();
            }
        }
    }
}
