/*
 * Represents one route point on the map: it holds its position, identifier, weather statistics and
 * point data, and leaves drawing to a PointMarkerManager. setSequence should come before the data
 * setters, since the sequence becomes the point type that decides whether danger markers are
 * drawn. Point data arrives either through the setters or through RouteHandler and
 * PointDataCallback, which both end in setDangerData. createMarker fills a WeatherInfoPanel with
 * the stored text and data, and release clears the markers and any popup.
 */
package com.example.testandroid.androidapp.route;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.example.testandroid.androidapp.data.Himawari8SPData;
import com.example.testandroid.androidapp.data.RoutePointData;
import com.example.testandroid.androidapp.data.SinglePointData;

//航路点类，用高德地图的方式实现航路点类
public final class RoutePointMarker {
	private Context context = null;// 上下文
	private MapView mapView = null;// 地图视图

	private LatLng position = null;// 高德的地理坐标系统
	private String pointId = "";// 航路点的识别id
	private int sequence = 0;

	RouteStats dangerData = null;// 航路点的危险等级及天气分级数据
	SinglePointData singlePoint;// 航路点的危险数据
	private Himawari8SPData himawariData;// 航路点的葵花单点数据

	private PointMarkerManager markerHelper = null;// 航路点显示辅助类，包括航路点和危险区域的绘制等
	private RouteInfoPopup updater = null;

	private int kind = 0;

	/**
	 * Created with the object, so it binds to the constructing thread's Looper, and that thread
	 * must have one.
	 */
	Handler handler = new RouteHandler(this);
	
	public RoutePointMarker(Context context, MapView mapView,
			RoutePointData data) {
		this.context = context;
		this.mapView = mapView;

		this.position = data.getLatLng();
		this.pointId = data.getPointId();

		this.markerHelper = new PointMarkerManager(this, this.mapView);
	}

	/**
	 * This constructor leaves pointId empty.
	 */
	public RoutePointMarker(Context context, MapView mapView, double lat,
			double lng) {
		this.context = context;
		this.mapView = mapView;
		
		this.position = new LatLng(lat, lng);
		this.markerHelper = new PointMarkerManager(this, this.mapView);
	}

	/**
	 * Returns the panel's view only when the marker of the requested kind exists; otherwise it
	 * logs and returns null. The panel gets the position argument, not the stored position.
	 */
	public final View createMarker(boolean isDanger, LatLng position) {
		if (isDanger) {
			if (this.markerHelper.getDangerMarker() != null) {
				// The stored route, airport, weather, level and name strings go to the panel
				// before the point data is bound.
				WeatherInfoPanel panel = WeatherInfoPanel.getInstance(context);
				panel.setTimeInfo(this.routeIdent, this.airportCode, this.weatherType,this.dangerLevel,this.pointName);
				return panel.bindPointData(this.singlePoint,this.himawariData, position,"");
			} else {
				Log.i("DangerWeathertMarker:", "Marker的设置不完整！！！");
			}
		} else {
			if (this.markerHelper.getRouteMarker() != null) {
				WeatherInfoPanel panel = WeatherInfoPanel.getInstance(context);
				panel.setTimeInfo(this.routeIdent, this.airportCode, this.weatherType,this.dangerLevel,this.pointName);
				return panel.bindPointData(this.singlePoint,this.himawariData, position,"");
			} else {
				Log.i("RoutePointMark:", "Marker的设置不完整！！！");
			}
		}

		return null;
	}

	public final LatLng getPosition() {
		return this.position;
	}

	public final void setSequence(int sequence) {
		this.sequence = sequence;
		// The sequence also serves as the point type (0 start, 1 end, anything else middle), and
		// the route marker is added right away.
		this.markerHelper.addRouteMarker(this.sequence);
	}
	
	public final void setHimawariData(Himawari8SPData data){
		this.himawariData = data;
	}

	public final void setSinglePoint(SinglePointData point) {
		this.singlePoint = point;
		// A null point is stored but draws nothing.
		if (this.singlePoint != null) {
			this.markerHelper.updateDangerMarker(this.singlePoint);
		}
	}

	public final void setDangerData(RouteStats data,SinglePointData point) {
		this.dangerData = data;
		this.singlePoint = point;		
		// Redraws with weather only when both values are non-null; either one may be null when
		// this is called from RouteHandler's message 1.
		if (this.dangerData != null&&this.singlePoint != null) {
			this.markerHelper.updateDangerMarkerWithWeather(this.dangerData,this.singlePoint);
		}
	}
	
	//航路点的信息,该信息标识其机场所在的信息
	String routeIdent = null;
	String airportCode = null;
	String weatherType = null;
	String dangerLevel = null;
	String pointName = null;
	/**
	 * In this class, these strings are only read by createMarker.
	 */
	public final void setMarkerInfo(String routeIdent,String airPortCode,String weatherType,String dangLevel,String pointName){
		this.routeIdent = routeIdent;
		this.airportCode = airPortCode;
		this.weatherType = weatherType;
		this.dangerLevel = dangLevel;
		this.pointName = pointName;
	}
		

	public final com.amap.api.maps.model.Marker getDangerMarker() {
		return this.markerHelper.getDangerMarker();
	}

	public final com.amap.api.maps.model.Marker getRouteMarker() {
		return this.markerHelper.getRouteMarker();
	}

	/**
	 * Nulling both helpers makes a second call do nothing. Afterwards the marker getters and
	 * setSequence throw, because markerHelper is null.
	 */
	public final void release(){		
		if (this.markerHelper != null) {
			this.markerHelper.clearMarkers();
			this.markerHelper = null;
		}
		
		if(this.updater != null){
			this.updater.dismiss();
			this.updater = null;
		}
	}
	
}
