// Stand-in for the AMap SDK's Text: a label on a filled box, drawn on the MapView's Canvas (the real one is drawn by a native engine).
package com.amap.api.maps.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.amap.api.maps.Projection;

public final class Text extends BaseOverlay {
    public static final int ALIGN_LEFT = 1, ALIGN_RIGHT = 2, ALIGN_CENTER_HORIZONTAL = 4;
    public static final int ALIGN_TOP = 8, ALIGN_BOTTOM = 16, ALIGN_CENTER_VERTICAL = 32;
    private final TextOptions o;

    public Text(TextOptions options) {
        super(3);
        o = new TextOptions().position(options.position).text(options.text).typeface(options.typeface).fontColor(options.fontColor)
                .backgroundColor(options.backgroundColor).fontSize(options.fontSize).align(options.alignX, options.alignY);
        zIndex = options.zIndex;
    }

    @Override
    void draw(Canvas c, Projection p, float zoom) {
        if (o.position == null || o.text == null) {
            return;
        }
        Paint paint = paint(o.fontColor, Paint.Style.FILL, 0);
        paint.setTextSize(o.fontSize);
        paint.setTypeface(o.typeface);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float w = paint.measureText(o.text), h = fm.descent - fm.ascent;
        // The alignment says which side of the box touches the point.
        Point s = p.toScreenLocation(o.position);
        float left = o.alignX == ALIGN_LEFT ? s.x : o.alignX == ALIGN_RIGHT ? s.x - w : s.x - w / 2;
        float top = o.alignY == ALIGN_TOP ? s.y : o.alignY == ALIGN_BOTTOM ? s.y - h : s.y - h / 2;
        c.drawRect(left, top, left + w, top + h, paint(o.backgroundColor, Paint.Style.FILL, 0));
        c.drawText(o.text, left, top - fm.ascent, paint);
    }
}
