/*
 * Receives a fetched route response, stores the parsed single-point list on the controller and
 * posts message code 15. RouteMessageHandler2 answers code 15 by fetching the profile URL with a
 * ProfileLoadCallback. Failure posts the same code, so the profile step still runs.
 */
package com.example.testandroid.androidapp.route;

import android.os.Message;

import com.example.testandroid.androidapp.network.ResponseParser2;
import com.example.testandroid.androidapp.network.StringResultListener;

final class RouteLoadCallback implements StringResultListener {
    final RouteController controller;

    RouteLoadCallback(RouteController controller) {
        this.controller = controller;
    }

    @Override
    public final void onFailure() {
        Message message = new Message();
        message.what = 15;
        this.controller.handler.sendMessage(message);
    }

    @Override
    public final void onSuccess(String response) {
        this.controller.singlePoints = ResponseParser2.parseSinglePointList(response);
        Message message = new Message();
        message.what = 15;
        this.controller.handler.sendMessage(message);
    }
}
