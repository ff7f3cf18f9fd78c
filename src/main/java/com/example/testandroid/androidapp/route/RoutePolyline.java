/*
 * Draws a route line on the map through all given points in order. The line is added as soon as
 * the object is built, and clear removes it from the map.
 */
package com.example.testandroid.androidapp.route;

import android.graphics.Color;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.List;

// 航路线的显示类，用于在地图上画出航路线
public final class RoutePolyline {
	private MapView mapView = null;

	private Polyline polyline = null;// 航线的线段
	private List<LatLng> points = null;// 航线上的点集
	private int color = Color.argb(200, 200, 200, 200);// 航线的颜色

	/**
	 * 基本构造函数，需要传递航线上的点集和颜色等参数，所有的点都画线相连
	 */
	public RoutePolyline(MapView mapView, List<LatLng> points, int color) {
		this.mapView = mapView;
		this.points = points;
		this.color = color;
		// The line is 10 wide and uses the fixed opaque color set here, and addAll joins the
		// points in list order.
		PolylineOptions ops =new PolylineOptions().width(10).color(Color.argb(255,75,115,246)).addAll(this.points);
		this.polyline = this.mapView.getMap().addPolyline(ops);
	}

	/**
	 * Removes the line from the map but keeps the reference.
	 */
	public final void clear() {
		if (this.polyline != null) {
			this.polyline.remove();
		}
	}

}
