/*
 * Parses a time-point response into H8TimePointData and sends it to the route fragment's handler
 * as message 100, with the data in obj. A failed request and a null parse both send message 104,
 * which SpacePointCallback also uses, so a 104 alone does not say which query failed.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.os.Message;

import com.example.testandroid.androidapp.data.H8TimePointData;
import com.example.testandroid.androidapp.network.ResponseParser2;
import com.example.testandroid.androidapp.network.StringResultListener;

final class TimePointCallback implements StringResultListener {
    final FragmentRoute route;

    TimePointCallback(FragmentRoute route) {
        this.route = route;
    }

    @Override
    public final void onFailure() {
        this.route.handler.sendEmptyMessage(104);
    }

    @Override
    public final void onSuccess(String string) {
        H8TimePointData data = ResponseParser2.parseH8TimePoint(string);
        if (data != null) {
            Message message = Message.obtain();
            message.obj = data;
            message.what = 100;
            this.route.handler.sendMessage(message);
        } else {
            this.route.handler.sendEmptyMessage(104);
        }
    }
}
