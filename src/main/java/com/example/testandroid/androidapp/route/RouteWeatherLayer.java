/*
 * Draws a route on a map from "lat,lng" strings and starts a weather request for its points.
 * showRoute clears any earlier route, splits the strings into latitude and longitude lists, draws
 * a polyline through them, and then calls requestWeatherData, which needs those lists to build two
 * comma-joined query URLs and fetches the point-data one in the background with a
 * SinglePointCallback. clearRoute removes the polyline and releases each marker in overlays.
 */
package com.example.testandroid.androidapp.route;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.example.testandroid.androidapp.data.H8SpacePointData;
import com.example.testandroid.androidapp.data.SinglePointData;
import com.example.testandroid.androidapp.network.BackgroundFetcher;

import java.util.ArrayList;
import java.util.List;

/** 
 * 路径气象图层：绘制路径并请求沿途各点的气象数据
 */
public final class RouteWeatherLayer {

	Context context = null;// 上下文对象
	MapView mapView = null;
	private AMap aMap = null;
	public List<RoutePointMarker> overlays = null;
	private RoutePolyline polylineOverlay = null;
	private int lineColor = Color.argb(200, 200, 200, 200);
	/**
	 * Each entry is split at its first comma: the text before it is the latitude and the text
	 * after it the longitude.
	 */
	List<String> rawPoints = null;// 坐标集合，包含经纬度的字符串
	List<String> latitudes = null;
	List<String> longitudes = null;

	List<SinglePointData> pointData;
	H8SpacePointData spaceData;
	Handler uiHandler = new RouteMessageHandler(this);
	String  spaceUrl = null;
	private String pointUrl = null;

	/***
	 * 构造函数
	 *
	 * @param context 必须传入上下文对象
	 * */
	public RouteWeatherLayer(Context context, MapView mapView, List<String> rawPoints) {
		super();
		this.context = context;
		this.mapView = mapView;
		this.aMap = mapView.getMap();
		this.rawPoints = rawPoints;
	}

	private void requestWeatherData(){
		if(latitudes != null && longitudes != null) {
			Log.i("routePointList--size", String.valueOf(latitudes.size()));
			// Starts an empty marker list sized for the points; clearRoute walks this list to
			// release markers.
			overlays = new ArrayList<RoutePointMarker>(latitudes.size());

			// 构建点对应的气象数据URL
			String lat_baseUrl = "http://weather1.example/gfs/pointsdata?lat=";
			StringBuilder sb = new StringBuilder();
			sb.append(lat_baseUrl);
			// The last latitude ends with "&lng=" instead of a comma; for latitudes 30.1, 31.2 and
			// longitudes 120.5, 121.0 the query becomes lat=30.1,31.2&lng=120.5,121.0.
			for(int i=0; i<latitudes.size(); i++){
				if(i == latitudes.size()-1){
					sb.append(latitudes.get(i)).append("&lng=");
				}else {
					sb.append(latitudes.get(i)).append(",");
				}
			}
			for(int j=0; j<longitudes.size(); j++){
				if(j == longitudes.size()-1){
					sb.append(longitudes.get(j));
				}else {
					sb.append(longitudes.get(j)).append(",");
				}
			}

			// 构建点对应的h8卫星数据URL
			String h8BaseUrl = "http://weather1.example/himawari8l2/pointspacedata?lat=";
			StringBuilder sbp = new StringBuilder();
			sbp.append(h8BaseUrl);
			for(int i=0; i<latitudes.size(); i++){
				if(i == latitudes.size()-1){
					sbp.append(latitudes.get(i)).append("&lng=");
				}else {
					sbp.append(latitudes.get(i)).append(",");
				}
			}
			for(int j=0; j<longitudes.size(); j++){
				if(j == longitudes.size()-1){
					sbp.append(longitudes.get(j));
				}else {
					sbp.append(longitudes.get(j)).append(",");
				}
			}
			// The satellite URL gets the same point list plus an extra flag and is only stored in
			// spaceUrl here; just pointUrl is fetched.
			spaceUrl = sbp.append("&interploate=0").toString();

			pointUrl = sb.toString();
			// http请求
			BackgroundFetcher.fetchString(pointUrl, new SinglePointCallback(this));
		}
	}

	// 解析获取纬度
	private List<String> parseLatitudes(){
		List<String> lats =null;

		if(rawPoints == null){
			return null;
		}else {
			lats = new ArrayList<String>();
			try {
				for (String point : rawPoints) {
					// An entry with no comma makes substring(0, -1) throw, and the catch ends the
					// loop, so only the latitudes before it are kept.
					int index = point.indexOf(",");
					lats.add(point.substring(0, index));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return lats;
	}

	// 解析获取经度
	private List<String> parseLongitudes(){
		List<String> longs = null;

		if(rawPoints == null){
			return null;
		}else {
			longs = new ArrayList<String>();
			try {
				for (String point : rawPoints) {
					// With no comma, indexOf gives -1 and substring(0) keeps the whole entry as
					// the longitude.
					int index = point.indexOf(",");
					longs.add(point.substring(index+1));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return longs;

	}


	/**
	 * 显示路线
	 */
	public void showRoute() {
		// Removing the previous polyline and markers first keeps repeated calls from stacking
		// routes on the map.
		if(polylineOverlay != null || overlays != null){
			clearRoute();
		}
		latitudes = parseLatitudes();
		longitudes = parseLongitudes();
		// With no points the method stops after clearing, so the map is left without a route and
		// no request is sent.
		if (latitudes == null || longitudes == null || latitudes.size()==0 || longitudes.size()==0) {
			return;
		}

		List<LatLng> points = null;
		// 添加新的
		if (latitudes != null && longitudes != null) {
			points = new ArrayList<LatLng>(latitudes.size());
			// Points are paired by index, so the i-th latitude goes with the i-th longitude.
			for (int i=0; i<latitudes.size(); i++) {
				LatLng point = new LatLng(Double.valueOf(latitudes.get(i)), Double.valueOf(longitudes.get(i)));
				points.add(point);
			}
			polylineOverlay = new RoutePolyline(mapView, points, lineColor);
		}

		requestWeatherData();

	}
	
	/**
	 * 清除路径
	 */
	public void clearRoute() {

		if(polylineOverlay != null){
			polylineOverlay.clear();
		}
		if(polylineOverlay != null){
			polylineOverlay = null;
		}

		if(this.overlays != null){
			for(int i=0; i<overlays.size(); i++){
				RoutePointMarker pointMarker = overlays.get(i);
				pointMarker.release();
			}
			overlays = null;
		}
	}
	
	
}
