// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which is not served: Description.
package com.github.mikephil.charting.components;

/** Text drawn in the lower right corner of the chart. */
public class Description extends ComponentBase {
    private String mText = "Description Label";

    public Description() { mTextSize = 8f; }
    public void setText(String text) { mText = text; }
    public String getText() { return mText; }
}
