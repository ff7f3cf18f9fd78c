// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which is not served: LineDataSet.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/** Entries of one line with its drawing settings (sizes in dp). */
public class LineDataSet implements ILineDataSet {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private final List<Entry> mValues;
    private final String mLabel;
    private Mode mMode = Mode.LINEAR;
    private YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;
    private int mColor = Color.rgb(140, 234, 255), mCircleColor = mColor, mValueTextColor = Color.BLACK;
    private int mHighLightColor = Color.rgb(255, 187, 115), mFillAlpha = 85;
    private float mLineWidth = 1f, mValueTextSize = 9f;
    private boolean mDrawCircleHole = true, mDrawFilled, mDrawHorizontalHighlight = true;
    private Drawable mFillDrawable;

    /**
     * A null list is kept here, so later calls throw; the library substitutes an empty list.
     */
    public LineDataSet(List<Entry> yVals, String label) {
        mValues = yVals;
        mLabel = label;
    }

    public void setMode(Mode mode) { mMode = mode; }
    public void setAxisDependency(YAxis.AxisDependency dependency) { mAxisDependency = dependency; }
    public void setColor(int color) { mColor = color; }
    public void setCircleColor(int color) { mCircleColor = color; }
    public void setValueTextColor(int color) { mValueTextColor = color; }
    public void setValueTextSize(float size) { mValueTextSize = size; }
    public void setHighLightColor(int color) { mHighLightColor = color; }
    /**
     * Stores dp; the library clamps the same way but converts the width to pixels.
     */
    public void setLineWidth(float width) { mLineWidth = Math.max(0.2f, Math.min(10f, width)); }
    public void setDrawCircleHole(boolean enabled) { mDrawCircleHole = enabled; }
    public void setDrawFilled(boolean enabled) { mDrawFilled = enabled; }
    public void setFillAlpha(int alpha) { mFillAlpha = alpha; }
    public void setFillDrawable(Drawable drawable) { mFillDrawable = drawable; }
    public void setDrawHorizontalHighlightIndicator(boolean enabled) { mDrawHorizontalHighlight = enabled; }

    @Override public int getEntryCount() { return mValues.size(); }
    @Override public Entry getEntryForIndex(int index) { return mValues.get(index); }
    @Override public String getLabel() { return mLabel; }
    @Override public Mode getMode() { return mMode; }
    @Override public YAxis.AxisDependency getAxisDependency() { return mAxisDependency; }
    @Override public int getColor() { return mColor; }
    @Override public int getCircleColor() { return mCircleColor; }
    @Override public int getValueTextColor() { return mValueTextColor; }
    @Override public float getValueTextSize() { return mValueTextSize; }
    @Override public int getHighLightColor() { return mHighLightColor; }
    @Override public float getLineWidth() { return mLineWidth; }
    @Override public boolean isDrawCircleHoleEnabled() { return mDrawCircleHole; }
    @Override public boolean isDrawFilledEnabled() { return mDrawFilled; }
    @Override public int getFillAlpha() { return mFillAlpha; }
    @Override public Drawable getFillDrawable() { return mFillDrawable; }
    @Override public boolean isHorizontalHighlightIndicatorEnabled() { return mDrawHorizontalHighlight; }

    /**
     * Recomputed per call from the entries; the library caches these bounds and updates them in
     * calcMinMax.
     */
    @Override public float getXMin() { return bound(true, false); }
    @Override public float getXMax() { return bound(true, true); }
    @Override public float getYMin() { return bound(false, false); }
    @Override public float getYMax() { return bound(false, true); }

    private float bound(boolean useX, boolean max) {
        float b = max ? -Float.MAX_VALUE : Float.MAX_VALUE;
        for (Entry e : mValues) {
            float v = useX ? e.getX() : e.getY();
            b = max ? Math.max(b, v) : Math.min(b, v);
        }
        return b;
    }
}
