/*
 * Parses a search response into the default point list, stores it on the activity and asks the
 * handler to show it with message 3, or sends message 1 when parsing yields nothing.
 */
package com.example.testandroid.androidapp.route;

import android.os.Message;

import com.example.testandroid.androidapp.data.SearchPointInfo;
import com.example.testandroid.androidapp.network.ResponseParser2;
import com.example.testandroid.androidapp.network.StringResultListener;

/**
 * 数据回调监听器，结果保存为默认列表数据
 */
final class SearchDataCallback implements StringResultListener {

    final AddSearchPointEdit activity;


    @Override
    public final void onFailure() {

    }

    @Override
    public final void onSuccess(String result) {
        SearchPointInfo info = ResponseParser2.parseSearchPointInfo(result);
        if (info != null) {
            Message msg = Message.obtain();
            msg.what = 3;
            // Stored before sending so the handler's case 3 finds the list already in place.
            activity.searchPoints = info.getData();
            activity.handler.sendMessage(msg);
        } else {
            activity.handler.sendEmptyMessage(1);
        }
    }

    SearchDataCallback(AddSearchPointEdit e) {
        activity = e;
    }
}
