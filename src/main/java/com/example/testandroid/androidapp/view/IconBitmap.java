/*
 * Pairs a rendered bitmap with the width and height that the renderer uses to position it, plus
 * the renderer that produced it.
 */
package com.example.testandroid.androidapp.view;

import android.graphics.Bitmap;

final class IconBitmap {
    final WeatherIconRenderer owner;
    public Bitmap bitmap; // bitmap对象
    public int width; // 宽度
    public int height; // 高度

    public IconBitmap(WeatherIconRenderer owner,
                      Bitmap bitmap, int width, int height) {
        this.owner = owner;
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
    }
}
