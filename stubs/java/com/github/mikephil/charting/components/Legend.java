// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which is not served: Legend.
package com.github.mikephil.charting.components;

/** One colour square and label per data set, drawn below the chart while enabled. */
public class Legend extends ComponentBase {
}
