/*
 * Parses a space-point response into H8SpacePointData and hands it to the route fragment's handler
 * as message 101, with the data in obj. A failed request and a response that parses to null both
 * send message 104, the same failure code TimePointCallback uses.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.os.Message;

import com.example.testandroid.androidapp.data.H8SpacePointData;
import com.example.testandroid.androidapp.network.ResponseParser2;
import com.example.testandroid.androidapp.network.StringResultListener;

final class SpacePointCallback implements StringResultListener {
    final FragmentRoute route;

    SpacePointCallback(FragmentRoute route) {
        this.route = route;
    }

    @Override
    public final void onFailure() {
        this.route.handler.sendEmptyMessage(104);
    }

    @Override
    public final void onSuccess(String string) {
        H8SpacePointData data = ResponseParser2.parseH8SpacePoint(string);
        if (data != null) {
            Message message = Message.obtain();
            message.obj = data;
            message.what = 101;
            this.route.handler.sendMessage(message);
        } else {
            this.route.handler.sendEmptyMessage(104);
        }
    }
}
