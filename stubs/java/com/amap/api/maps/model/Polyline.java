// Stand-in for the AMap SDK's Polyline: a line drawn on the MapView's Canvas (the real one is drawn by a native engine).
package com.amap.api.maps.model;

import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Shader;

import com.amap.api.maps.Projection;

import java.util.List;

public final class Polyline extends BaseOverlay {
    private PolylineOptions o;

    public Polyline(PolylineOptions options) {
        super(2);
        setOptions(options);
    }

    public void setOptions(PolylineOptions options) {
        o = new PolylineOptions().addAll(options.points).color(options.color).colorValues(options.colorValues)
                .setCustomTexture(options.texture).width(options.width);
        o.dotted = options.dotted;
        zIndex = options.zIndex;
        visible = options.visible;
        changed();
    }

    public void setPoints(List<LatLng> points) {
        o.setPoints(points);
        changed();
    }

    public void setWidth(float width) {
        o.width = width;
        changed();
    }

    public void setDottedLine(boolean dotted) {
        o.dotted = dotted;
        changed();
    }

    @Override
    void draw(Canvas c, Projection p, float zoom) {
        Paint paint = paint(o.color, Paint.Style.STROKE, o.width);
        if (o.dotted) {
            paint.setPathEffect(new DashPathEffect(new float[]{o.width * 2, o.width * 2}, 0));
        }
        if (o.texture != null && o.texture.getBitmap() != null) {
            paint.setShader(new BitmapShader(o.texture.getBitmap(), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        }
        List<Integer> colors = o.colorValues;
        if (colors == null || colors.isEmpty()) {
            c.drawPath(path(p, o.points, false), paint);
            return;
        }
        for (int i = 0; i + 1 < o.points.size(); i++) {
            Point a = p.toScreenLocation(o.points.get(i)), b = p.toScreenLocation(o.points.get(i + 1));
            paint.setColor(colors.get(Math.min(i, colors.size() - 1)));
            c.drawLine(a.x, a.y, b.x, b.y, paint);
        }
    }
}
