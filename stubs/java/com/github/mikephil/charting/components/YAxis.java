// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which is not served: YAxis.
package com.github.mikephil.charting.components;

/** A value axis on the left or right side; keeps 10 % of the data range free above and below. */
public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency mAxisDependency;
    private boolean mDrawZeroLine;

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
        mSpacePercent = 10f;
    }

    public AxisDependency getAxisDependency() { return mAxisDependency; }
    public void setDrawZeroLine(boolean enabled) { mDrawZeroLine = enabled; }
    public boolean isDrawZeroLineEnabled() { return mDrawZeroLine; }
}
