/*
 * Shrinks the TextView's font in one-pixel steps, starting from its initial size each time, until
 * the text fits the width inside the padding or reaches 10 px. The fit runs again when the width
 * or the text changes.
 */
package com.example.testandroid.androidapp.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 文字自适应大小控件
 */
public class AutoAjustSizeTextView
        extends TextView
{

    // 最大字号和最小字号
    private static float minTextSize = 10;

    private static float maxTextSize = 14;

    private float lowerLimit;

    private Paint measurePaint;

    private float baseTextSize;

    public AutoAjustSizeTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        measurePaint = new Paint();
        // A copy of the view's paint, so trial sizes are measured without changing the displayed
        // text.
        measurePaint.set(this.getPaint());

        baseTextSize = this.getTextSize();
        if (baseTextSize <= minTextSize)
        {
            baseTextSize = minTextSize;
        }

        lowerLimit = minTextSize;
    }

    private void fitTextToWidth(String str, int width)
    {
        if (width <= 0)
        {
            return;
        }
        float lower = lowerLimit;
        int target = width - getPaddingLeft() - getPaddingRight();
        float mid = baseTextSize;
        measurePaint.setTextSize(mid);
        // Example: base 14 px, with text 130 px wide at 14 px in a 110 px target, tries 13, 12 and
        // so on and stops at the first size that fits. It never goes below lowerLimit, even if the
        // text still overflows.
        while (mid > lower && measurePaint.measureText(str) > target)
        {
            mid -=1f;
            if (mid <= lower)
            {
                mid = lower;
                break;
            }
            measurePaint.setTextSize(mid);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, mid);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        if (w != oldw)
        {
            fitTextToWidth(getText().toString(), w);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before,
                                 int after)
    {
        super.onTextChanged(text, start, before, after);
        // getWidth() is 0 before layout, so text set that early is not fitted until onSizeChanged
        // runs.
        fitTextToWidth(text.toString(), getWidth());
    }
}
