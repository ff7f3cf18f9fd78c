/*
 * Keeps one route's state for an AMap view and runs the first steps of loading it. load clears any
 * drawn route and fetches the route URL, RouteCallback stores the parsed points and signals
 * handler, and the static drawRoute and requestPointData work from those points. drawRoute draws
 * the polyline and moves the camera; requestPointData builds batched GFS and satellite URLs, fills
 * the display texts and fetches GFS data. clear releases the polyline, markers and single-point
 * list.
 */
package com.example.testandroid.androidapp.route;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.example.testandroid.androidapp.data.H8SpacePointData;
import com.example.testandroid.androidapp.data.ProfileForSpaceData;
import com.example.testandroid.androidapp.data.RoutePointData;
import com.example.testandroid.androidapp.data.SinglePointData;
import com.example.testandroid.androidapp.network.BackgroundFetcher;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public final class RouteController {
    public List<RoutePointData> routePoints = null;
    public List<RoutePointMarker> routeMarkers = null; 
    RoutePolyline routeLine = null;
    private AMap map = null;
    Context context = null;
    MapView mapView = null;
    /**
     * Semi-opaque light gray: alpha, red, green and blue are all 200 of 255.
     */
    int lineColor = Color.argb(200, 200, 200, 200);
    String url = "http://api.example/wni/pointdangerdata?lat=35.002&lng=128.76&year=2016&month=04&day=04&hour=08&vti=27";
    /**
     * Receives the what codes 0 and 14 posted by RouteCallback.
     */
    Handler handler = new RouteMessageHandler2(this);
    DecimalFormat formatter = null;
    public RouteController(Context context, MapView mapView) {
        this.context = context;
        this.mapView = mapView;
        this.map = mapView.getMap();
        
        // Two fixed decimals with no forced integer digit: 35.002 formats as "35.00" and 0.5 as
        // ".50".
        formatter = new DecimalFormat("#.00");
    }

    // 绘制航线并将镜头移到起点
    static void drawRoute(RouteController owner) {
        // routePoints must be non-null here, because its size is read before any check.
        List<LatLng> points = new ArrayList<>(owner.routePoints.size());
        for (int i = 0; i < owner.routePoints.size(); i++) {
            points.add(owner.routePoints.get(i).getLatLng());
        }
        owner.routeLine = new RoutePolyline(owner.mapView, points, owner.lineColor);
        // The camera moves to the first point at zoom 4.4 only when that point and its LatLng
        // exist; the polyline is built either way.
        if (owner.routePoints != null && !owner.routePoints.isEmpty() && owner.routePoints.get(0) != null
                && owner.routePoints.get(0).getLatLng() != null) {
            owner.mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(owner.routePoints.get(0).getLatLng(), 4.4F));
        }
    }

    // 拼接GFS与卫星数据请求地址，并请求GFS数据
    static void requestPointData(RouteController owner) {
        Log.i("routePointList--size", String.valueOf(owner.routePoints.size()));
        owner.routeMarkers = new ArrayList<>(owner.routePoints.size());
        StringBuilder gfsUrl = new StringBuilder();
        gfsUrl.append("http://api.example/gfs/pointsdata?lat=");
        StringBuilder spaceUrl = new StringBuilder();
        spaceUrl.append("http://api.example/himawari8l2/pointspacedata?lat=");
        owner.latitudeTexts = new ArrayList<>(owner.routePoints.size());
        owner.longitudeTexts = new ArrayList<>(owner.routePoints.size());
        // Both URLs list all latitudes first, comma-separated, then "&lng=" and all longitudes, so
        // two points (35.0,128.7) and (36.1,129.2) give "lat=35.0,36.1&lng=128.7,129.2". With no
        // points, "&lng=" is never appended and the GFS URL ends at "lat=".
        for (int i = 0; i < owner.routePoints.size(); i++) {
            if (i == owner.routePoints.size() - 1) {
                gfsUrl.append(owner.routePoints.get(i).getLatLng().latitude);
                gfsUrl.append("&lng=");
                spaceUrl.append(owner.routePoints.get(i).getLatLng().latitude);
                spaceUrl.append("&lng=");
            } else {
                gfsUrl.append(owner.routePoints.get(i).getLatLng().latitude);
                gfsUrl.append(",");
                spaceUrl.append(owner.routePoints.get(i).getLatLng().latitude);
                spaceUrl.append(",");
            }
            // The display text uses the two-decimal formatter, while the URL gets the full double
            // text.
            owner.latitudeTexts.add("" + owner.formatter.format(owner.routePoints.get(i).getLatLng().latitude));
        }
        for (int i = 0; i < owner.routePoints.size(); i++) {
            if (i == owner.routePoints.size() - 1) {
                gfsUrl.append(owner.routePoints.get(i).getLatLng().longitude);
                spaceUrl.append(owner.routePoints.get(i).getLatLng().longitude);
            } else {
                gfsUrl.append(owner.routePoints.get(i).getLatLng().longitude);
                gfsUrl.append(",");
                spaceUrl.append(owner.routePoints.get(i).getLatLng().longitude);
                spaceUrl.append(",");
            }
            owner.longitudeTexts.add("" + owner.formatter.format(owner.routePoints.get(i).getLatLng().longitude));
        }
        // The satellite URL is only stored in profileUrl; just the GFS URL is fetched here, and
        // its result goes to RouteLoadCallback.
        owner.profileUrl = spaceUrl.append("&interploate=0").toString();
        BackgroundFetcher.fetchString(gfsUrl.toString(), new RouteLoadCallback(owner));
    }

    public  final void clear() {

        if (routeLine != null) {
            routeLine.clear();
        }



        if (routeLine != null) {
        	routeLine = null;
        }
        
        if (routePoints != null) {
            routePoints = null;
        }
        if (routeMarkers != null) {
            for (int i = 0; i < routeMarkers.size(); i++) {
                RoutePointMarker rpw = routeMarkers.get(i);
                rpw.release();
            }
            routeMarkers = null;
        }
        
        // latitudeTexts, longitudeTexts and profileUrl are not reset here.
        if (singlePoints != null) {
        	
        	singlePoints.clear();
            singlePoints = null;
        }
        
    }
    
    public final void setRouteCallback(PointDataResponse response) {
		this.response = response;
	}
    PointDataResponse response;

    public final void load(String url) {
        // Clearing runs only when a polyline or a marker list exists; a routePoints list on its
        // own is left for RouteCallback to overwrite.
        if (routeLine != null || routeMarkers != null) {
            clear();
        }
        this.url = url;
        // The fetch is asynchronous, and routePoints is replaced only when RouteCallback receives
        // the response.
        BackgroundFetcher.fetchString(this.url,new RouteCallback(this));
    }
    
    List<String> latitudeTexts;
    List<String> longitudeTexts;
    List<String> labelTexts;
    
    ArrayList<SinglePointData> singlePoints;
    
    /**
     * Filled by requestPointData with one formatted entry per route point, in route order; the
     * list itself is returned, not a copy.
     */
    public final List<String> getLatitudeTexts()
    {
    	return latitudeTexts;
    }
    
    public final List<String> getLongitudeTexts()
    {
    	return longitudeTexts;
    }
    
    /**
     * Returns the live list; clear empties it and then sets the field to null.
     */
    public final ArrayList<SinglePointData> getSinglePoints(){
    	return singlePoints;
    }
    
    H8SpacePointData spacePointData;
    public final H8SpacePointData getSpacePointData() {
		return spacePointData;
	}
	
    String profileUrl;
    
    ProfileForSpaceData profileData;
    
   
}
