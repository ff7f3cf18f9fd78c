/*
 * Turns the outcome of an AQI request into messages for the city fragment's handler. A parsed
 * result goes out as message 12, carrying the AQIData as its payload. A failed request, or a
 * response that the parser turns into null, sends message 13 instead, which the handler treats as
 * "hide the AQI panel".
 */
package com.example.testandroid.androidapp.fragment.main;

import android.os.Message;

import com.example.testandroid.androidapp.data.AQIData;
import com.example.testandroid.androidapp.network.ResponseParser2;
import com.example.testandroid.androidapp.network.StringResultListener;

final class AqiCallback implements StringResultListener {
    final FragmentCity city;

    AqiCallback(FragmentCity cv) {
        city = cv;
    }

    @Override
    public final void onFailure() {
        city.timerHandler.sendEmptyMessage(13);
    }

    @Override
    public final void onSuccess(String response) {
        AQIData data = ResponseParser2.parseAqi(response);
        if (data != null) {
            Message message = Message.obtain();
            message.obj = data;
            message.what = 12;
            city.timerHandler.sendMessage(message);
            return;
        }
        city.timerHandler.sendEmptyMessage(13);
    }
}
