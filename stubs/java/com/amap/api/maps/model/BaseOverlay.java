// Stand-in for the common part of the AMap SDK's overlays (Marker, Polyline, ...): owner map, z-index, visibility and plain
// Canvas drawing at projected places (the real overlays are drawn by a native engine). Internal to the stand-in.
package com.amap.api.maps.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

import com.amap.api.maps.AMap;
import com.amap.api.maps.Projection;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseOverlay {
    /** The map holding this overlay, null once removed. Set by AMap. */
    public AMap map;
    /** Drawing layer: tiles, ground overlays, shapes, texts, then markers on top. */
    private final int layer;
    float zIndex;
    boolean visible = true;

    BaseOverlay(int layer) {
        this.layer = layer;
    }

    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
        }
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
        changed();
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        changed();
    }

    void changed() {
        if (map != null) {
            map.refresh();
        }
    }

    abstract void draw(Canvas c, Projection p, float zoom);

    /** Draws the visible overlays by layer, then by z-index. */
    public static void drawAll(Canvas c, Projection p, float zoom, List<BaseOverlay> overlays) {
        List<BaseOverlay> list = new ArrayList<>(overlays);
        list.sort((a, b) -> a.layer != b.layer ? a.layer - b.layer : Float.compare(a.zIndex, b.zIndex));
        for (BaseOverlay o : list) {
            if (o.visible) {
                o.draw(c, p, zoom);
            }
        }
    }

    static Path path(Projection p, List<LatLng> points, boolean close) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            Point s = p.toScreenLocation(points.get(i));
            if (i == 0) {
                path.moveTo(s.x, s.y);
            } else {
                path.lineTo(s.x, s.y);
            }
        }
        if (close) {
            path.close();
        }
        return path;
    }

    static Paint paint(int color, Paint.Style style, float width) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(style);
        paint.setStrokeWidth(width);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        return paint;
    }

    static <T> List<T> copy(Iterable<T> items) {
        List<T> list = new ArrayList<>();
        if (items != null) {
            for (T t : items) {
                list.add(t);
            }
        }
        return list;
    }
}
