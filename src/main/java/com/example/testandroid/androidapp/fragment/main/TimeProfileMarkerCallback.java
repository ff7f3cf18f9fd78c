/*
 * Completes the time-profile request started by InfoWindowClickListener2. The parsed result goes
 * into the shared route.profileForTimeData, and message 21 carries the marker that was tapped when
 * the request was sent. A failed request or a null parse sends message 24. TimeProfileCallback
 * writes the same field, so whichever response arrives last is the one the fragment holds.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.os.Message;
import android.util.Log;

import com.amap.api.maps.model.Marker;
import com.example.testandroid.androidapp.network.ResponseParser2;
import com.example.testandroid.androidapp.network.StringResultListener;

final class TimeProfileMarkerCallback implements StringResultListener {
    final InfoWindowClickListener2 parent;
    final Marker marker;

    TimeProfileMarkerCallback(InfoWindowClickListener2 parent, Marker marker) {
        this.parent = parent;
        this.marker = marker;
    }

    @Override
    public final void onFailure() {
        parent.route.handler.sendEmptyMessage(24);
        Log.i("FragmentCity:::", "时间剖面图获取解析数据失败!!!");

    }

    @Override
    public final void onSuccess(String string) {
        parent.route.profileForTimeData = ResponseParser2.parseProfileForTime(string);
        if (parent.route.profileForTimeData != null) {
            Message message = Message.obtain();
            message.what = 21;
            message.obj = marker;
            parent.route.handler.sendMessage(message);
            return;
        }
        parent.route.handler.sendEmptyMessage(24);
    }
}
