// Stand-in for the AMap SDK's PolylineOptions: points and style of a line (the real line is drawn by a native engine).
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PolylineOptions {
    List<LatLng> points = new ArrayList<>();
    List<Integer> colorValues;
    BitmapDescriptor texture;
    int color = 0xFF000000;
    float width = 10f, zIndex;
    boolean visible = true, dotted;

    public PolylineOptions add(LatLng... points) {
        this.points.addAll(Arrays.asList(points));
        return this;
    }

    public PolylineOptions addAll(Iterable<LatLng> points) {
        this.points.addAll(BaseOverlay.copy(points));
        return this;
    }

    public void setPoints(List<LatLng> points) {
        this.points = BaseOverlay.copy(points);
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    /** One colour per point; the segment starting at a point takes its colour. */
    public PolylineOptions colorValues(List<Integer> colors) {
        this.colorValues = colors;
        return this;
    }

    public PolylineOptions setCustomTexture(BitmapDescriptor texture) {
        this.texture = texture;
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public PolylineOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }
}
