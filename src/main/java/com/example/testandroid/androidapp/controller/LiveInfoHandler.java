/*
 * Applies the live station results to the drawer on the handler's thread: what 1 comes from
 * SurfDataCallback and what 0 from HighDataCallback. For what 1 it clears the markers, keeps each
 * dataset's entry set and extracts its day and hour, then draws the ground markers; what 0 only
 * updates the high day and hour and refreshes the markers.
 */
package com.example.testandroid.androidapp.controller;

import android.os.Handler;
import android.os.Message;

import com.example.testandroid.androidapp.utils.ToastUtils;

final class LiveInfoHandler implements Handler.Callback {
    final LiveInfoDrawer drawer;

    LiveInfoHandler(LiveInfoDrawer apply) {
        drawer = apply;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // With neither dataset present a toast is shown and the current markers stay on
                // the map.
                if (drawer.groundData == null && drawer.highData == null) {
                    ToastUtils.showToast(drawer.context, "没有相关实况信息");
                    return false;
                }
                drawer.clearMarkers();
                if (drawer.groundData != null && drawer.groundData.data != null) {
                    drawer.groundEntries = drawer.groundData.data.entrySet();
                    String time = drawer.groundData.time;
                    // The time string is read by position: characters 6-7 give the day and 8-9 the
                    // hour; a null time or one shorter than 12 characters keeps the previous
                    // values.
                    if (time != null && time.length() >= 12) {
                        drawer.groundDay = time.substring(6, 8);
                        drawer.groundHour = time.substring(8, 10);
                    }
                }
                if (drawer.highData != null && drawer.highData.data != null) {
                    drawer.highEntries = drawer.highData.data.entrySet();
                    String time = drawer.highData.time;
                    if (time != null && time.length() >= 12) {
                        drawer.highDay = time.substring(6, 8);
                        drawer.highHour = time.substring(8, 10);
                    }
                }
                if (drawer.groundData != null) LiveInfoDrawer.drawGroundMarkers(drawer);
                break;
            case 0:
                if (drawer.highData != null && drawer.highData.time != null && drawer.highData.time.length() >= 12) {
                    drawer.highDay = drawer.highData.time.substring(6, 8);
                    drawer.highHour = drawer.highData.time.substring(8, 10);
                }
                drawer.refreshMarkers();
                break;
        }
        return false;
    }
}
