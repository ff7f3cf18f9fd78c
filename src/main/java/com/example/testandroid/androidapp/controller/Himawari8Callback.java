/*
 * Turns a Himawari-8 point response into the marker's satelliteTime and satellitePointData, then
 * posts what 3 on every path so WeatherMarkerHandler rebuilds the info panel and icon. A failure,
 * a null response or null data clears both fields first, so the panel never mixes this request
 * with values from an earlier point.
 */
package com.example.testandroid.androidapp.controller;

import android.os.Message;

import com.example.testandroid.androidapp.data.H8SpacePointData;
import com.example.testandroid.androidapp.data.Himawari8SPData;
import com.example.testandroid.androidapp.network.ResponseParser2;
import com.example.testandroid.androidapp.network.StringResultListener;

import java.util.List;

final class Himawari8Callback implements StringResultListener {
    final WeatherMarker owner;

    Himawari8Callback(WeatherMarker apply) {
        owner = apply;
    }

    @Override
    public final void onFailure() {
        Message msg = Message.obtain();
        msg.what = 3;
        owner.satellitePointData = null;
        owner.satelliteTime = null;
        owner.handler.sendMessage(msg);
    }

    @Override
    public final void onSuccess(String result) {
        H8SpacePointData h8 = ResponseParser2.parseH8SpacePoint(result);
        if (h8 != null && h8.data != null) {
            owner.satelliteTime = h8.time;
            List<H8SpacePointData.DataBean.ProfiledatasBean> list = h8.data.profiledatas;
            // Only the first profile entry is copied, field by field, into a fresh object; a null
            // or empty list keeps the time but clears the point data.
            if (list != null && list.size() > 0) {
                owner.satellitePointData = new Himawari8SPData();
                H8SpacePointData.DataBean.ProfiledatasBean data = list.get(0);
                owner.satellitePointData.CT = data.CT;
                owner.satellitePointData.CH = data.CH;
                owner.satellitePointData.CO = data.CO;
                owner.satellitePointData.CP = data.CP;
            } else
                owner.satellitePointData = null;
        } else {
            owner.satellitePointData = null;
            owner.satelliteTime = null;
        }
        Message msg = Message.obtain();
        msg.what = 3;
        owner.handler.sendMessage(msg);
    }
}
