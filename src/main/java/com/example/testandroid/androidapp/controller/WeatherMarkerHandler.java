/*
 * Runs the marker's message chain on the handler's thread. What 0 reports missing data, what 2
 * follows a finished GFS request by posting the marker position to the Himawari-8 point service,
 * and what 3 binds the GFS and satellite data to the panel from WeatherInfoPanel.getInstance and
 * shows the info window. With GfsDataCallback and Himawari8Callback this makes every request run
 * GFS first, then satellite, then display.
 */
package com.example.testandroid.androidapp.controller;

import android.os.Handler;
import android.os.Message;

import com.example.testandroid.androidapp.network.HttpUtils;
import com.example.testandroid.androidapp.route.WeatherInfoPanel;
import com.example.testandroid.androidapp.utils.ToastUtils;

import java.util.HashMap;

final class WeatherMarkerHandler implements Handler.Callback {
    final WeatherMarker owner;

    WeatherMarkerHandler(WeatherMarker apply) {
        owner = apply;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // The toast is skipped for a user-placed point; in both cases an open info window
                // is hidden.
                if (!owner.userSelected)
                    ToastUtils.showToast(owner.context, "暂时没有数据");
                if (owner.marker != null)
                    owner.marker.hideInfoWindow();
                break;
            case 2:
                // GFS data is in; fetch the satellite point data next
                HashMap<String, String> params = new HashMap<>();
                params.put("lat", owner.position.latitude + "");
                params.put("lng", owner.position.longitude + "");
                HttpUtils.postForm("http://weather1.forecast.example/himawari8l2/pointspacedata",
                        params,
                        new Himawari8Callback(owner));
                break;
            case 3:
                WeatherInfoPanel panel2 = WeatherInfoPanel.getInstance(owner.context);
                // Old values are cleared before the new point's data is bound.
                panel2.clearValues();
                String year = null, month = null, day = null, hour = null, minute = null;
                // Characters 0-3 give the year, 4-5 the month, 6-7 the day, 8-9 the hour and 10-11
                // the minute; a null or shorter time leaves all five null.
                if (owner.satelliteTime != null && owner.satelliteTime.length() >= 12) {
                    year = owner.satelliteTime.substring(0, 4);
                    month = owner.satelliteTime.substring(4, 6);
                    day = owner.satelliteTime.substring(6, 8);
                    hour = owner.satelliteTime.substring(8, 10);
                    minute = owner.satelliteTime.substring(10, 12);
                }
                panel2.setPinned(owner.userSelected);
                panel2.setTimeInfo(year, month, day, hour, minute);
                owner.infoView = panel2.bindPointData(
                        owner.pointData,
                        owner.satellitePointData,
                        owner.position,
                        null);

                // The icon is redrawn because pointData may have changed since updateState last
                // ran.
                owner.updateIcon();

                if (!owner.marker.isInfoWindowShown()) {
                    owner.marker.showInfoWindow();
                }
                break;
        }

        return false;
    }
}
