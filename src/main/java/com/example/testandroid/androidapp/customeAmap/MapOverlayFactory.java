/*
 * Maps an integer tool type to a new drawing tool bound to the given map and context. Types 1, 2,
 * 4, 5, 6 and 7 each create a different MarkerOverlay subclass.
 */
package com.example.testandroid.androidapp.customeAmap;

import android.content.Context;

import com.amap.api.maps.AMap;

/**
 * 地图标绘工具
 *
 */

public final class MapOverlayFactory {

	public static MarkerOverlay createOverlay(int overlayType, AMap aMap, Context context) {
		MarkerOverlay overlay = null;
		switch (overlayType) {
		case 1:
			overlay = new FrontLineDrawer(aMap, context);
			break;
		case 2:
			overlay = new PolygonOverlay(aMap, context);
			break;
		case 4:
			overlay = new RadiusOverlay(aMap, context);
			break;
		case 5:
			overlay = new SingleMarkerOverlay(aMap, context);
			break;
		case 6:
			overlay = new TextMarkerTool(aMap, context);
			break;
		case 7:
			overlay = new TrackOverlay(aMap, context);
			break;
		// Any other code, such as 3, returns null, so callers must check the result.
		default:
			break;
		}
		return overlay;
	}
}
