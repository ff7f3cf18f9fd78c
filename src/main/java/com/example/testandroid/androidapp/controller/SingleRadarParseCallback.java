/*
 * Parses a single-station response into SingleRadarData with ResponseParser2.parseBean. A non-null
 * result is sent as message 24 with the object attached, a null parse sends 22 and a network
 * failure sends 100.
 */
package com.example.testandroid.androidapp.controller;

import android.os.Message;

import com.example.testandroid.androidapp.data.SingleRadarData;
import com.example.testandroid.androidapp.network.ResponseParser2;
import com.example.testandroid.androidapp.network.StringResultListener;

final class SingleRadarParseCallback implements StringResultListener {
    final ImageDrawer drawer;

    SingleRadarParseCallback(ImageDrawer drawer) {
        this.drawer = drawer;
    }

    @Override
    public final void onFailure() {
        drawer.handler.sendEmptyMessage(100);
    }

    @Override
    public final void onSuccess(String response) {

        SingleRadarData result = ResponseParser2.parseBean(SingleRadarData.class, response);

        Message message = Message.obtain();
        // status_code is not checked here. Case 24 instead stops by itself when the first
        // station's imagesdata is null or empty.
        if (result != null) {
            message.obj = result;
            message.what = 24;
        } else {
            message.what = 22;
        }
        drawer.handler.sendMessage(message);

    }
}
