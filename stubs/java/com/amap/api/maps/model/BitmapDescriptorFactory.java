// Stand-in for the AMap SDK's BitmapDescriptorFactory: makes descriptors holding real bitmaps (the real one feeds a native engine).
package com.amap.api.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class BitmapDescriptorFactory {
    private static BitmapDescriptor defaultMarker;

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDescriptor(bitmap);
    }

    /** Decodes a bitmap or draws any other drawable resource into a bitmap of its own size. */
    public static BitmapDescriptor fromResource(int resId) {
        Drawable d = app().getResources().getDrawable(resId, null);
        if (d instanceof BitmapDrawable) {
            return fromBitmap(((BitmapDrawable) d).getBitmap());
        }
        Bitmap b = Bitmap.createBitmap(Math.max(1, d.getIntrinsicWidth()), Math.max(1, d.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, b.getWidth(), b.getHeight());
        d.draw(new Canvas(b));
        return fromBitmap(b);
    }

    /** A plain red pin head, used for markers without an icon. */
    public static synchronized BitmapDescriptor defaultMarker() {
        if (defaultMarker == null) {
            Bitmap b = Bitmap.createBitmap(24, 36, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setColor(0xFFE53935);
            c.drawRect(11, 12, 13, 36, p);
            c.drawCircle(12, 12, 11, p);
            p.setColor(0xFFFFFFFF);
            c.drawCircle(12, 12, 4, p);
            defaultMarker = new BitmapDescriptor(b);
        }
        return defaultMarker;
    }

    private static Context app() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application context", e);
        }
    }
}
