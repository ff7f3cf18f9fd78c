/*
 * Parses a search-by-name response and passes the result to the activity's handler as message 0
 * with the parsed object in obj; a parse that yields null sends message 1 instead.
 */
package com.example.testandroid.androidapp.route;

import android.os.Message;

import com.example.testandroid.androidapp.data.SearchPointInfo;
import com.example.testandroid.androidapp.network.ResponseParser2;
import com.example.testandroid.androidapp.network.StringResultListener;

/**
 * 数据回调监听器，结果交由 handler 显示
 */
final class SearchInfoCallback implements StringResultListener {

    final AddSearchPointEdit activity;

    /**
     * No message is sent on failure, so the list keeps what it showed.
     */
    @Override
    public final void onFailure() {
        // 无返回或失败
    }

    @Override
    public final void onSuccess(String result) {
        SearchPointInfo info = ResponseParser2.parseSearchPointInfo(result);
        if (info != null) {
            Message msg = Message.obtain();
            msg.what = 0;
            msg.obj = info;
            activity.handler.sendMessage(msg);
        } else {
            activity.handler.sendEmptyMessage(1);
        }
    }

    SearchInfoCallback(AddSearchPointEdit e) {
        activity = e;
    }
}
