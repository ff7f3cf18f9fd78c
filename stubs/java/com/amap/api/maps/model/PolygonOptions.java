// Stand-in for the AMap SDK's PolygonOptions: outline and colours of a filled area (the real one is drawn by a native engine).
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolygonOptions {
    List<LatLng> points = new ArrayList<>();
    int fillColor = 0xFF000000, strokeColor = 0xFF000000;
    float strokeWidth = 10f, zIndex;

    public PolygonOptions addAll(Iterable<LatLng> points) {
        this.points.addAll(BaseOverlay.copy(points));
        return this;
    }

    public PolygonOptions fillColor(int color) {
        this.fillColor = color;
        return this;
    }

    public PolygonOptions strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public PolygonOptions strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }

    public PolygonOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }
}
