// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which is not served: Highlight.
package com.github.mikephil.charting.highlight;

/** The highlighted entry: its x and y values and the index of its data set. */
public class Highlight {
    private final float mX, mY;
    private final int mDataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        mX = x;
        mY = y;
        mDataSetIndex = dataSetIndex;
    }

    public float getX() { return mX; }
    public float getY() { return mY; }
    public int getDataSetIndex() { return mDataSetIndex; }
}
