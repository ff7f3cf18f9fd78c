/*
 * Receives the string result of a point request, parses it into the owner's single-point data and
 * asks the owner's handler to redraw. Failures are ignored.
 */
package com.example.testandroid.androidapp.route;

import android.os.Message;

import com.example.testandroid.androidapp.network.ResponseParser2;
import com.example.testandroid.androidapp.network.StringResultListener;

final class PointDataCallback implements StringResultListener {
	final RoutePointMarker owner;

	PointDataCallback(RoutePointMarker owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onFailure() {

	}

	@Override
	public final void onSuccess(String data) {
		// The field is written even when parsing gives null, but message 1 is only sent for a
		// non-null result. RouteHandler reads this field when it handles that message.
		owner.singlePoint = ResponseParser2.parseSinglePoint(data);
		if (owner.singlePoint != null) {
			Message msg = new Message();
			msg.what = 1;
			owner.handler.sendMessage(msg);
		}
	}
}
