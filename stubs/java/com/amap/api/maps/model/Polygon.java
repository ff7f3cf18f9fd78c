// Stand-in for the AMap SDK's Polygon: a filled area drawn on the MapView's Canvas (the real one is drawn by a native engine).
package com.amap.api.maps.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.amap.api.maps.Projection;

import java.util.List;

public final class Polygon extends BaseOverlay {
    private List<LatLng> points;
    private final int fillColor, strokeColor;
    private final float strokeWidth;

    public Polygon(PolygonOptions o) {
        super(2);
        points = copy(o.points);
        fillColor = o.fillColor;
        strokeColor = o.strokeColor;
        strokeWidth = o.strokeWidth;
        zIndex = o.zIndex;
    }

    public void setPoints(List<LatLng> points) {
        this.points = copy(points);
        changed();
    }

    @Override
    void draw(Canvas c, Projection p, float zoom) {
        Path path = path(p, points, true);
        c.drawPath(path, paint(fillColor, Paint.Style.FILL, 0));
        if (strokeWidth > 0) {
            c.drawPath(path, paint(strokeColor, Paint.Style.STROKE, strokeWidth));
        }
    }
}
