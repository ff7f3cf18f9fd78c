/*
 * Draws a circle from screen touches: the first touch fixes the centre and adds the circle, and
 * each touch resizes the circle to reach the touched point.
 */
package com.example.testandroid.androidapp.customeAmap;

import android.content.Context;
import android.graphics.Point;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;

/**
 * 半径覆盖物
 */

public final class RadiusOverlay extends MarkerOverlay {

	private Circle circle;
	private LatLng center;
	private Projection projection;

	public RadiusOverlay(final AMap map, Context context) {
		super(map, context);
		this.projection = map.getProjection();
	}

	@Override
	public final void onPointTouched(Point mPoint) {
		LatLng latLng = projection.fromScreenLocation(mPoint);
		// The first touch sets the centre and starts the circle; later touches set its radius.
		if (center == null) {
			center = latLng;
			circle = map.addCircle(new CircleOptions().center(center).strokeColor(color));
		}
		// The radius is the distance from the fixed centre to this point, so it is 0 on the first
		// touch. center is private and never reset, so later touches only resize the same circle.
		float radius = AMapUtils.calculateLineDistance(center, latLng);
		circle.setRadius(radius);
	}
}
