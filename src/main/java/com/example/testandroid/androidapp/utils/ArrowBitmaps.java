/*
 * Draws a filled shape in one colour on a transparent square bitmap: the path runs
 * (0,s/2)→(s,s/2)→(s,s)→(s/2,s/2)→(0,s), forming two triangles that meet at the centre, so the top
 * half stays empty. With s=9, integer division puts the midline at 4.
 */
package com.example.testandroid.androidapp.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class ArrowBitmaps {

    public static Bitmap createArrowBitmap(int bitmapSize, int color) {
        Paint paint = new Paint();
        paint.setColor(color);
        Bitmap bitmap = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888);
        Canvas temp = new Canvas(bitmap);
        Path path = new Path();
        path.moveTo(0.0F, bitmapSize / 2);
        path.lineTo((float) bitmapSize, bitmapSize / 2);
        path.lineTo((float) bitmapSize, bitmapSize);
        path.lineTo(bitmapSize / 2, bitmapSize / 2);
        path.lineTo(0.0F, bitmapSize);
        temp.drawPath(path, paint);
        return bitmap;
    }
}
