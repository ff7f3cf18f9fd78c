/*
 * Receives the single-point request result, stores the parsed list in the layer's pointData and
 * posts what code 13, which RouteMessageHandler answers by requesting satellite space data.
 */
package com.example.testandroid.androidapp.route;

import android.os.Message;

import com.example.testandroid.androidapp.network.ResponseParser2;
import com.example.testandroid.androidapp.network.StringResultListener;

final class SinglePointCallback implements StringResultListener {
	final RouteWeatherLayer route;
	
    SinglePointCallback(RouteWeatherLayer route) {
		this.route = route;
	}

	@Override
	public void onSuccess(String content) {
		
		route.pointData = ResponseParser2.parseSinglePointList(content);
		Message m = new Message();
        m.what = 13; 
        route.uiHandler.sendMessage(m);
		
	}
	
	@Override
	public void onFailure() {		
		// Failure posts 13 as well, with pointData left as it was.
		Message m = new Message();
        m.what = 13; 
        route.uiHandler.sendMessage(m);
		
	}
}
