/*
 * A RelativeLayout that paints its own area yellow and draws a black line across the middle 80% of
 * its width at 10% of its height. The size is cached in onSizeChanged for onDraw to use.
 */
package com.example.testandroid.androidapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 自定义RelativeLayout，绘制黄色背景和一条横线
 */

public class CustomWeatherRelativeLayout extends RelativeLayout {

    private int width;

    private int height;
    private Paint linePaint;

    public CustomWeatherRelativeLayout(Context context) {
        super(context);
        initPaint();
    }

    public CustomWeatherRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public CustomWeatherRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        //线
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(Color.BLACK);

        // ViewGroups skip onDraw by default. Clearing this flag is what makes the yellow fill and
        // line appear.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fills the whole canvas, covering anything super.onDraw drew. Children are drawn after
        // onDraw, so they still show on top.
        canvas.drawColor(Color.YELLOW);
        // For a 400x200 layout, the line runs from (40, 20) to (360, 20). The paint keeps its
        // default stroke width of 0, which draws a hairline.
        canvas.drawLine(width * 0.1f, height * 0.1f, width * 0.9f, height * 0.1f, linePaint);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Cached because onDraw positions the line from these fields.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }
}
