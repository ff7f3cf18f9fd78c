// Stand-in for the AMap SDK's TextOptions: a label at a position (the real label is drawn by a native engine).
package com.amap.api.maps.model;

import android.graphics.Typeface;

public final class TextOptions {
    LatLng position;
    String text;
    Typeface typeface = Typeface.DEFAULT;
    int fontColor = 0xFF000000, backgroundColor = 0xFFFFFFFF, fontSize = 20;
    int alignX = Text.ALIGN_CENTER_HORIZONTAL, alignY = Text.ALIGN_CENTER_VERTICAL;
    float zIndex;

    public TextOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public TextOptions text(String text) {
        this.text = text;
        return this;
    }

    public TextOptions typeface(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    public TextOptions fontColor(int color) {
        this.fontColor = color;
        return this;
    }

    public TextOptions backgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public TextOptions fontSize(int size) {
        this.fontSize = size;
        return this;
    }

    public TextOptions align(int alignX, int alignY) {
        this.alignX = alignX;
        this.alignY = alignY;
        return this;
    }

    public TextOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }
}
