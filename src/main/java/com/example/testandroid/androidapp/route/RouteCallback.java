/*
 * Handles the route request started by RouteController.load: the parsed route points go into the
 * controller, and its handler gets what code 0 when parsing yields a list, or 14 when it yields
 * null or the request fails.
 */
package com.example.testandroid.androidapp.route;

import android.util.Log;

import com.example.testandroid.androidapp.network.ResponseParser;
import com.example.testandroid.androidapp.network.StringResultListener;

final class RouteCallback implements StringResultListener {  
	final RouteController owner;
	
	RouteCallback(RouteController owner) {

		this.owner = owner;

	}

	@Override
	public void onSuccess(String content) {

		owner.routePoints = ResponseParser.parseRoutePoints(content); 
		if (owner.routePoints != null) {
	         	owner.handler.sendEmptyMessage(0);
	    } else {
	         	owner.handler.sendEmptyMessage(14);
	    }

	}

	@Override
	public void onFailure() {
		owner.handler.sendEmptyMessage(14);
		Log.i("Route:::", "服务器获取解析数据失败!!!");
	}

}
