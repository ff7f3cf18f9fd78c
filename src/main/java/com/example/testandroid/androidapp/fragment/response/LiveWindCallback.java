/*
 * Parses the wind-direction reply requested by LiveHandler's case 6 and posts it as message 7,
 * where it is drawn together with the wind speeds stored on the fragment.
 */
package com.example.testandroid.androidapp.fragment.response;

import android.os.Message;

import com.example.testandroid.androidapp.network.ResponseParser2;
import com.example.testandroid.androidapp.network.StringResultListener;

import java.util.TreeMap;

final class LiveWindCallback implements StringResultListener {

    final LiveFragment fragment;

    LiveWindCallback(LiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(String responseString) {
        TreeMap key_valueW = ResponseParser2.parseTopEntries(responseString, fragment.airport);//得到风向序列数据
        Message msg = Message.obtain();
        msg.obj = key_valueW;
        // Case 7 also needs a non-empty windSpeedData on the fragment; without it the wind chart
        // is hidden whatever this map holds.
        msg.what = 7;
        fragment.handler.sendMessage(msg);
    }

    @Override
    public final void onFailure() {

    }
}
