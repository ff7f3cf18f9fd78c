// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which is not served: CandleEntry.
package com.github.mikephil.charting.data;

/** A candle point; its y is the middle of the shadow. */
public class CandleEntry extends Entry {
    private final float shadowHigh;

    /**
     * Ignores shadowL, open and close, which the library stores.
     */
    public CandleEntry(float x, float shadowH, float shadowL, float open, float close) {
        super(x, (shadowH + shadowL) / 2f);
        shadowHigh = shadowH;
    }

    public float getHigh() { return shadowHigh; }
}
