/*
 * Parses the pressure series reply with the fragment's airport flag and posts the map as message
 * 0. LiveHandler then draws it on the pressure chart, or hides that chart when the map is empty or
 * null.
 */
package com.example.testandroid.androidapp.fragment.response;

import android.os.Message;

import com.example.testandroid.androidapp.network.ResponseParser2;
import com.example.testandroid.androidapp.network.StringResultListener;

import java.util.TreeMap;

final class LivePressureCallback implements StringResultListener {

    final LiveFragment fragment;

    LivePressureCallback(LiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(String responseString) {
        // The map is passed on unchecked; a null result reaches case 0, which hides the chart.
        TreeMap key_value = ResponseParser2.parseTopEntries(responseString, fragment.airport);//得到气压序列数据.
        Message msg = Message.obtain();
        msg.obj = key_value;
        msg.what = 0;

        fragment.handler.sendMessage(msg);
    }

    @Override
    public final void onFailure() {

    }
}
