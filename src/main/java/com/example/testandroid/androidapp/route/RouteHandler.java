/*
 * Handler for a route point's messages. Message 0 starts a background fetch of the String in obj,
 * and the result reaches PointDataCallback. Message 1 applies the parsed point data together with
 * the owner's weather statistics.
 */
package com.example.testandroid.androidapp.route;

import android.os.Handler;
import android.os.Message;

import com.example.testandroid.androidapp.network.BackgroundFetcher;
import com.example.testandroid.androidapp.network.StringResultListener;

final class RouteHandler extends Handler 
{
	final RoutePointMarker owner;
	RouteHandler(RoutePointMarker owner)
	{
		this.owner = owner;
	}
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// The fetch only starts once the owner holds weather statistics; otherwise the message
			// is dropped.
			if (owner.dangerData != null) {
				String responseText = (String) msg.obj;
				StringResultListener listener = new PointDataCallback(
						owner);
				BackgroundFetcher.fetchString(responseText,
						listener);
			}
			break;
		case 1:
			// setDangerData redraws only when dangerData is non-null as well.
			if (owner.singlePoint != null) {
				owner.setDangerData(owner.dangerData,
						owner.singlePoint);
			}
			break;
		default:
			break;
		}
	};
}
