/*
 * Plain holder of map overlays: a path line with point markers, a text label, polygon and circle
 * lists, and a second path line with its own markers.
 */
package com.example.testandroid.androidapp.route;

import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.Text;

import java.util.List;

public final class RouteOverlays {
    public Polyline pathLine;
    public Marker[] pointMarkers;
    public Text label;
    public List<Polygon> polygons;
    public List<Circle> circles;
    public Polyline altPathLine;
    public Marker[] altMarkers;

    public RouteOverlays() {}
}
