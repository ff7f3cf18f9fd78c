/*
 * Draws a polygon from screen taps. Each touched pixel is turned into a LatLng with the projection
 * stored at construction and added to a growing vertex list. That list is pushed to one polygon,
 * which starts empty when the tool is created.
 */
package com.example.testandroid.androidapp.customeAmap;

import android.content.Context;
import android.graphics.Point;

import com.amap.api.maps.AMap;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 多边形标绘工具
 */
public final class PolygonOverlay extends MarkerOverlay {

	private Projection projection;
	private Polygon polygon;
	private List<LatLng> points;

	public PolygonOverlay(AMap map, Context context) {
		super(map, context);
		projection = map.getProjection();
		points = new ArrayList<LatLng>();
		polygon = map.addPolygon(new PolygonOptions());
	}

	
	@Override
	public final void onPointTouched(Point touched) {
		// Copies the point because the base class reuses its touchPoint object for every touch.
		Point point = new Point(touched);
		LatLng latlng = projection.fromScreenLocation(point);
		points.add(latlng);
		polygon.setPoints(points);
	}
	
}
