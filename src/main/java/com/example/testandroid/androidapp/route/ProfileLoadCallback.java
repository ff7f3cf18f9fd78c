/*
 * Receives the result of a string fetch and posts message code 12 to the controller's handler
 * whether the fetch succeeded or failed, so RouteMessageHandler2 always gets to build markers.
 * Only success replaces controller.spacePointData with the parsed response.
 */
package com.example.testandroid.androidapp.route;

import android.os.Message;

import com.example.testandroid.androidapp.network.ResponseParser2;
import com.example.testandroid.androidapp.network.StringResultListener;

final class ProfileLoadCallback implements StringResultListener {
    final RouteController controller;

    ProfileLoadCallback(RouteController controller) {
        this.controller = controller;
    }

    @Override
    public final void onFailure() {
        Message message = new Message();
        message.what = 12;
        this.controller.handler.sendMessage(message);
    }

    @Override
    public final void onSuccess(String response) {
        this.controller.spacePointData = ResponseParser2.parseH8SpacePoint(response);
        Message message = new Message();
        message.what = 12;
        this.controller.handler.sendMessage(message);
    }
}
