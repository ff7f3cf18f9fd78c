/*
 * One-point drawing tool: adding a point does nothing extra, and a marker reported by
 * tryRemoveMarker or removeHandle is taken off the map and out of markers.
 */
package com.example.testandroid.androidapp.customeAmap;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

/**
 * 一点标绘工具
 */
public final class SingleMarkerOverlay extends MarkerOverlay {

	public SingleMarkerOverlay(AMap map, Context context) {
		super(map, context);
	}
	
	
	@Override
	public final void onLatLngSelected(LatLng latlng) {
		
	}
	
	
	@Override
	public final void onMarkerRemoved(Marker marker) {
		if(markers != null) {
			marker.remove();
			markers.remove(marker);
		}
	}
}
