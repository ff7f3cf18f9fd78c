/*
 * Parses a time-profile response into route.profileForTimeData and tells the handler with message
 * 21, whose obj is the fragment's current airportMarker. A failed request or a null parse sends
 * message 24. After a null parse, profileForTimeData is null, so an earlier result is no longer
 * held there.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.os.Message;
import android.util.Log;

import com.example.testandroid.androidapp.network.ResponseParser2;
import com.example.testandroid.androidapp.network.StringResultListener;

final class TimeProfileCallback implements StringResultListener {
    final FragmentRoute route;

    TimeProfileCallback(FragmentRoute route) {
        this.route = route;
    }

    @Override
    public final void onFailure() {
        this.route.handler.sendEmptyMessage(24);
        Log.i("FragmentCity:::", "时间剖面图获取解析数据失败!!!");
    }

    @Override
    public final void onSuccess(String string) {
        this.route.profileForTimeData = ResponseParser2.parseProfileForTime(string);
        if (this.route.profileForTimeData != null) {
            Message message = Message.obtain();
            message.what = 21;
            // Reads airportMarker when the response arrives, not when the request was sent.
            message.obj = this.route.airportMarker;
            this.route.handler.sendMessage(message);
        } else {
            this.route.handler.sendEmptyMessage(24);
        }
    }
}
