/*
 * Draws a small line chart of pointCount + 1 random values between 0 and 10, created once at
 * construction. onSizeChanged fixes the plot box and the column step. onDraw then works out the
 * vertical scale from the value range, draws the axis and two rows of column labels, then the
 * polyline, and finally the dots with their rounded values on top.
 */
package com.example.testandroid.androidapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.example.testandroid.androidapp.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LineCharView extends View {

    /**
     * Plot box in view pixels, filled in by onSizeChanged; values rise upward from bottom.
     */
    private int left, right, top, bottom;
    /**
     * Horizontal pixels between neighbouring points; pointCount gaps span left to right, so point
     * i sits at left + stepX * i.
     */
    private int stepX;

    private Paint paint;
    private List<Double> values;

    private int viewWidth;
    private int viewHeight;

    /**
     * Counts gaps, not points; every loop in the class handles pointCount + 1 values.
     */
    private int pointCount = 5;

    private Context context;

    /**
     * Pixels per value unit, cut down to an int; for a box 360 px tall and a value range of 8 it
     * is 45.
     */
    private int scaleY;

    /**
     * These start beyond anything nextDouble() * 10 can give, so the first value replaces both.
     */
    private double maxValue = -999999;
    private double minValue = 999999;

    public LineCharView(Context context) {
        this(context, null);
    }

    public LineCharView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineCharView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);

        values = new ArrayList<>();
        Random random = new Random();
        for (int i = 0; i < pointCount + 1; i++) {
            values.add(random.nextDouble() * 10);
        }

        for (int i = 0; i < pointCount + 1; i++) {
            if (values.get(i) > maxValue) {
                maxValue = values.get(i);
            }
            if (values.get(i) < minValue) {
                minValue = values.get(i);
            }
        }
    }


    // 画圆和坐标点
    private void drawPoints(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < pointCount + 1; i++) {
            // Value v maps to y = bottom - (v - minValue) * scaleY, so minValue sits on the axis;
            // the rounded value is written 10 px above its dot.
            canvas.drawCircle(left + stepX * i, (float) (bottom - (values.get(i) - minValue) * scaleY), 5f, paint);
            canvas.drawText("" + Math.round(values.get(i)), left + stepX * i, (float) (bottom - (values.get(i) - minValue) * scaleY - 10), paint);
        }
    }


    private void drawCurve(Canvas canvas) {
        Path path = new Path();
        path.moveTo(left, (float) (bottom - (values.get(0) - minValue) * scaleY));
        for (int i = 1; i < pointCount + 1; i++) {
            path.lineTo(left + stepX * i, (float) (bottom - (values.get(i) - minValue) * scaleY));
        }
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        scaleY = (int) ((bottom - top) / (maxValue - minValue));
        canvas.drawLine(left, bottom, right, bottom, paint);

        paint.setTextSize(DisplayUtils.spToPx(context, 12.0F));
        // Columns 0 to pointCount - 1 are labelled in the loop and the last column after it, in
        // two rows 22 and 44 px below the axis.
        for (int i = 0; i < pointCount; i++) {
            canvas.drawText(i + "时", left + stepX * i, bottom + 22, paint);
            canvas.drawText("11/2" + i, left + stepX * i, bottom + 44, paint);
        }
        canvas.drawText(pointCount + "时", left + stepX * pointCount, bottom + 22, paint);
        canvas.drawText("11/2" + pointCount, left + stepX * pointCount, bottom + 44, paint);

        // The curve goes first so the filled dots cover the line joints; each helper sets the
        // paint style it needs.
        drawCurve(canvas);
        drawPoints(canvas);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // For w = 1000 and pointCount 5 this gives left 100, right 900 and stepX 160.
        left = (int) (viewWidth * 0.1f);
        right = (int) (viewWidth * 0.9f);
        top = (int) (viewHeight * 0.2f);
        bottom = (int) (viewHeight * 0.8f);
        stepX = (right - left) / pointCount;
    }

}
