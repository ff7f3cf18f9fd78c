// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which is not served: ComponentBase.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** Common settings of axes, legend and description; text size in dp. */
public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected float mTextSize = 10f;
    protected int mTextColor = Color.BLACK;

    public void setEnabled(boolean enabled) { mEnabled = enabled; }
    public boolean isEnabled() { return mEnabled; }
    /**
     * Keeps the size in dp; the library converts it to pixels.
     */
    public void setTextSize(float size) { mTextSize = Math.max(6f, Math.min(24f, size)); }
    public float getTextSize() { return mTextSize; }
    public void setTextColor(int color) { mTextColor = color; }
    public int getTextColor() { return mTextColor; }
}
