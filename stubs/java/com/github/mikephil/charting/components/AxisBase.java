// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which is not served: AxisBase.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.Utils;

/** Range, label positions and line settings of one axis. */
public abstract class AxisBase extends ComponentBase {
    protected int mGridColor = Color.GRAY, mAxisLineColor = Color.GRAY, mLabelCount = 6, mDecimals;
    protected float mAxisLineWidth = 1f, mGranularity = 1f, mSpacePercent;
    protected boolean mDrawGridLines = true, mDrawAxisLine = true, mGranularityEnabled, mCustomMin, mCustomMax;
    protected IAxisValueFormatter mAxisValueFormatter;
    public float mAxisMinimum, mAxisMaximum;

    public void setGridColor(int color) { mGridColor = color; }
    public int getGridColor() { return mGridColor; }
    public void setAxisLineColor(int color) { mAxisLineColor = color; }
    public int getAxisLineColor() { return mAxisLineColor; }
    public void setAxisLineWidth(float width) { mAxisLineWidth = width; }
    public float getAxisLineWidth() { return mAxisLineWidth; }
    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }
    public boolean isDrawGridLinesEnabled() { return mDrawGridLines; }
    public void setDrawAxisLine(boolean enabled) { mDrawAxisLine = enabled; }
    public boolean isDrawAxisLineEnabled() { return mDrawAxisLine; }
    public void setGranularityEnabled(boolean enabled) { mGranularityEnabled = enabled; }
    public void setLabelCount(int count) { mLabelCount = Math.max(2, Math.min(25, count)); }
    public void setValueFormatter(IAxisValueFormatter f) { mAxisValueFormatter = f; }
    public void setAxisMinimum(float min) { mCustomMin = true; mAxisMinimum = min; }
    public void setAxisMaximum(float max) { mCustomMax = true; mAxisMaximum = max; }

    /** Sets the shown range from the data range, except the ends fixed by setAxisMinimum/Maximum. */
    public void calculate(float dataMin, float dataMax) {
        float range = Math.abs(dataMax - dataMin);
        if (range == 0f) { dataMax += 1f; dataMin -= 1f; range = 2f; }
        if (!mCustomMin) mAxisMinimum = dataMin - range * mSpacePercent / 100f;
        if (!mCustomMax) mAxisMaximum = dataMax + range * mSpacePercent / 100f;
    }

    /** Label positions: about mLabelCount steps of one significant digit (1, 2, 5 or 10 times a power of ten). */
    public float[] computeEntries() {
        double range = mAxisMaximum - mAxisMinimum;
        if (!(range > 0)) return new float[0];
        double raw = range / mLabelCount, mag = Math.pow(10, Math.floor(Math.log10(raw)));
        double interval = Math.max(1, Math.round(raw / mag)) * mag;
        if (mGranularityEnabled) interval = Math.max(interval, mGranularity);
        mag = Math.pow(10, Math.floor(Math.log10(interval)));
        if (interval / mag > 5) interval = 10 * mag;
        mDecimals = interval < 1 ? (int) Math.ceil(-Math.log10(interval) - 1e-9) : 0;
        double first = Math.ceil(mAxisMinimum / interval) * interval;
        int n = Math.max(0, (int) Math.floor((mAxisMaximum - first) / interval + 1e-6) + 1);
        float[] entries = new float[n];
        for (int i = 0; i < n; i++) entries[i] = (float) (first + i * interval);
        return entries;
    }

    /**
     * Takes the value itself, while MPAndroidChart's getFormattedLabel takes an index into the
     * axis's computed entries and, without a formatter, uses a default one.
     */
    public String getFormattedLabel(float value) {
        return mAxisValueFormatter != null ? mAxisValueFormatter.getFormattedValue(value, this)
                : Utils.formatNumber(value, mDecimals, true);
    }
}
