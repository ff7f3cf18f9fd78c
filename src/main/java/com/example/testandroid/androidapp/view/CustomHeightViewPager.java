/*
 * Sizes a ViewPager to its tallest child. From the second measure pass on, each child is measured
 * with an unconstrained height, and the largest result becomes an exact height spec for the pager.
 */
package com.example.testandroid.androidapp.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 自定义ViewPager 处理内部view高度不一样的情况，采用选择最大的高度进行显示
 */

public class CustomHeightViewPager extends ViewPager {

    int pendingHeight = 0;
    /**
     * Set after the first pass and never cleared, so every later pass uses the tallest-child
     * height.
     */
    boolean measured;
    private Context context;

    public CustomHeightViewPager(Context context) {
        super(context);
        this.context = context;
    }

    public CustomHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // the first pass keeps the given height; later passes use the tallest child
        if (measured) {
            int maxHeight = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Each child gets the pager's width spec but an UNSPECIFIED height, so it reports
                // its natural height.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int h = child.getMeasuredHeight();
                if (maxHeight < h)
                    maxHeight = h;
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);
        }
        measured = true;

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
