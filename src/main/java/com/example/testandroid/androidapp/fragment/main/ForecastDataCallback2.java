package com.example.testandroid.androidapp.fragment.main;

import android.os.Message;

import com.example.testandroid.androidapp.network.ResponseParser;
import com.example.testandroid.androidapp.network.StringResultListener;

/**
 * Callback for forecast data requests.
 */
final class ForecastDataCallback2 implements StringResultListener {

    final FragmentRoute route;

    ForecastDataCallback2(FragmentRoute route) {
        this.route = route;
    }

    @Override
    public void onFailure() {
        Message message = Message.obtain();
        message.what = 5;
        route.handler.sendMessage(message);
    }

    @Override
    public void onSuccess(String response) {
        ResponseParser.getInstance();
        // volcaData is set before what 4 is sent so the handler reads the new result; it is not
        // checked here and may be null.
        route.volcaData = ResponseParser.parseForecastData(response);
        Message message = Message.obtain();
        message.what = 4;
        route.handler.sendMessage(message);
    }
}
