// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which is not served: LineData.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The data sets of a line chart and their common bounds. */
public class LineData {
    private final List<ILineDataSet> mDataSets;

    public LineData(ILineDataSet... dataSets) { this(new ArrayList<>(Arrays.asList(dataSets))); }

    public LineData(List<ILineDataSet> dataSets) { mDataSets = dataSets; }

    public List<ILineDataSet> getDataSets() { return mDataSets; }

    public int getEntryCount() {
        int n = 0;
        for (ILineDataSet s : mDataSets) n += s.getEntryCount();
        return n;
    }

    /**
     * Recomputed on each call; the library caches bounds until notifyDataChanged.
     */
    public float getXMin() { return bound(null, false); }
    public float getXMax() { return bound(null, true); }
    public float getYMin(YAxis.AxisDependency axis) { return bound(axis, false); }
    public float getYMax(YAxis.AxisDependency axis) { return bound(axis, true); }

    /** x bound over all sets (axis null), or y bound over the sets on the axis (all sets when none is on it). */
    private float bound(YAxis.AxisDependency axis, boolean max) {
        float b = max ? -Float.MAX_VALUE : Float.MAX_VALUE;
        boolean found = false;
        for (int pass = 0; pass < 2 && !found; pass++) {
            for (ILineDataSet s : mDataSets) {
                if (s.getEntryCount() == 0 || (pass == 0 && axis != null && s.getAxisDependency() != axis)) continue;
                float v = axis == null ? (max ? s.getXMax() : s.getXMin()) : (max ? s.getYMax() : s.getYMin());
                b = max ? Math.max(b, v) : Math.min(b, v);
                found = true;
            }
        }
        return b;
    }
}
