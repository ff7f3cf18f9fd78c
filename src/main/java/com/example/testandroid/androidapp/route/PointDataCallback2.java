/*
 * Receives the satellite space-point request result, stores it on the shared RouteWeatherLayer and
 * posts what code 12, the step in which RouteMessageHandler builds the route markers.
 */
package com.example.testandroid.androidapp.route;

import android.os.Message;

import com.example.testandroid.androidapp.network.ResponseParser2;
import com.example.testandroid.androidapp.network.StringResultListener;

final class PointDataCallback2 implements StringResultListener {
	final RouteWeatherLayer route;
	
    PointDataCallback2(RouteWeatherLayer route) {
		this.route = route;
	}

	@Override
	public void onSuccess(String content) {
		route.spaceData = ResponseParser2.parseH8SpacePoint(content);
		Message m = new Message();
        m.what = 12;    

        route.uiHandler.sendMessage(m);
        
	}

	@Override
	public void onFailure() {
		// Failure still posts 12 so markers are built, and spaceData is not reset here.
		Message m = new Message();
        m.what = 12;  
        route.uiHandler.sendMessage(m);
	}
	
}
