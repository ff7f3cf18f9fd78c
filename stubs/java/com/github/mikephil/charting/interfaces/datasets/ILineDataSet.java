// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which is not served: ILineDataSet.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

/** What the chart reads from a line data set. */
public interface ILineDataSet {
    int getEntryCount();
    Entry getEntryForIndex(int index);
    String getLabel();
    LineDataSet.Mode getMode();
    YAxis.AxisDependency getAxisDependency();
    int getColor();
    int getCircleColor();
    int getValueTextColor();
    float getValueTextSize();
    int getHighLightColor();
    float getLineWidth();
    boolean isDrawCircleHoleEnabled();
    boolean isDrawFilledEnabled();
    int getFillAlpha();
    Drawable getFillDrawable();
    boolean isHorizontalHighlightIndicatorEnabled();
    float getXMin();
    float getXMax();
    float getYMin();
    float getYMax();
}
