/*
 * A horizontal progress bar. It reads the bar color, bar height, text color and text size from
 * styled attributes and sizes itself in onMeasure. onDraw fills a strip along the bottom edge up
 * to the progress percentage of the width, with a right-aligned "N%" label that ends at the
 * strip's tip.
 */
package com.example.testandroid.androidapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.example.testandroid.androidapp.StyleableIds;
import com.example.testandroid.androidapp.utils.DisplayUtils;

/**
 * 下载进度条
 *
 */

public class DownloadProgressBar extends View {

    /**
     * A percentage; onDraw sets the bar's right edge to viewWidth * progress / 100.
     */
    private int progress = 0;

    private int viewWidth;
    private int viewHeight;

    private int padding = 10;
    private int progressColor;
    private int barHeight;
    private int textColor;
    private int textSize;

    private Paint paint;
    private Rect progressRect;

    public DownloadProgressBar(Context context) {
        this(context,null);
    }

    public DownloadProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Indices 0 to 3 are positions in StyleableIds.downloadProgressBar. Missing attributes
        // fall back to blue, 4px, blue and 26px.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.downloadProgressBar);
        progressColor = typedArray.getColor(0, Color.BLUE);
        barHeight = typedArray.getDimensionPixelSize(1, 4);
        textColor = typedArray.getColor(2, Color.BLUE);
        textSize = typedArray.getDimensionPixelSize(3,26);
        // The TypedArray goes back to the system pool here, so every value is read into fields
        // before this call.
        typedArray.recycle();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Right alignment puts the text's right edge at the drawing x, which is the end of the
        // bar, so the label sits just left of the tip.
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setTextSize(textSize);

        progressRect = new Rect();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        //绘制进度条
        paint.setColor(progressColor);
        // The multiplication comes before the division in integer math: width 1000 at 37% gives
        // 37000 / 100 = 370. The strip spans the bottom barHeight pixels.
        progressRect.set(0,viewHeight - barHeight,viewWidth * progress/100,viewHeight);
        canvas.drawRect(progressRect,paint);

        //绘制描述文字
        paint.setColor(textColor);
        // The baseline is at viewHeight - (viewHeight - barHeight) / 2. For height 40 and bar 4
        // that is 40 - 18 = 22. At 0% the text ends at x 0.
        canvas.drawText(progress + "%", viewWidth * progress/100, viewHeight - (viewHeight -barHeight)/2, paint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        if (heightMode == MeasureSpec.EXACTLY) {
            viewHeight = height;
        } else {
            // Wrap-content height is bar + text size + 10px, for example 4 + 26 + 10 = 40.
            viewHeight = barHeight + textSize + padding;
        }

        if (widthMode == MeasureSpec.EXACTLY) {
            viewWidth = width;
        } else {
            // Any non-EXACTLY width uses the full screen width from the display metrics, whatever
            // limit was passed in.
            viewWidth = DisplayUtils.getDisplayMetrics(getContext()).widthPixels;
        }

        setMeasuredDimension(viewWidth, viewHeight);
    }

}
