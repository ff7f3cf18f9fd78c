/*
 * Draws a circular progress indicator scaled to the view width: a background ring, then a progress
 * arc or a filled sector. Only the ring style shows the percentage text. Colors, sizes, max, text
 * visibility and style come from styled attributes at construction, and setProgress changes the
 * progress and requests a redraw.
 */
package com.example.testandroid.androidapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.example.testandroid.androidapp.StyleableIds;

public class RoundProgressBar extends View
{
    /**
     * Brush
     */
    private Paint paint;
    /**
     * Background ring color
     */
    private int backgroundColor;
    /**
     * Progress ring color
     */
    private int progressColor;
    /**
     * Circle text color
     */
    private int textColor;
    /**
     * Circle text size
     */
    private float textSize;
    /**
     * Ring stroke width
     */
    private float strokeWidth;
    /**
     * The maximum progress value
     */
    private int max;
    /**
     * The current progress
     */
    private int progress;
    /**
     * Whether to display progress text
     */
    private boolean showText;
    /**
     * Drawing style: 0 ring, 1 filled sector
     */
    private int style;

    public RoundProgressBar(Context context)
    {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        this.paint = new Paint();
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.roundProgressBarAttrs);  // 获取自定义属性

        this.backgroundColor = array.getColor(1, Color.RED);
        this.progressColor = array.getColor(2, Color.GREEN);
        this.textColor = array.getColor(5, Color.GREEN);
        // With no attributes: text 15 px, stroke 5 px, max 100, text shown, style 0.
        this.textSize = array.getDimension(7, 15);
        this.strokeWidth = array.getDimension(3, 5);
        this.max = array.getInteger(0, 100);
        this.showText = array.getBoolean(6, true);
        this.style = array.getInt(4, 0);
        array.recycle();
    }

    /**
     * Set the progress
     */
    public final synchronized void setProgress(int progress)
    {
        // Negative progress throws and values above max are clamped to max. The method is
        // synchronized and uses postInvalidate, so worker threads may call it.
        if (progress < 0)
        {
            throw new IllegalArgumentException("progress not less than 0");
        }
        if (progress > this.max)
        {
            progress = this.max;
        }
        if (progress <= this.max)
        {
            this.progress = progress;
            postInvalidate();
        }
    }

    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // Half the width serves as both center coordinates, and the height is never read.
        int width = getWidth() / 2;
        // The stroke straddles the circle, so half of it is subtracted: a 200 px wide view with a
        // 10 px stroke gives radius 95, with the outer edge at 100.
        int ringRadius = (int) (width - this.strokeWidth / 2);
        // Background ring
        this.paint.setColor(this.backgroundColor);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(strokeWidth);
        this.paint.setAntiAlias(true);
        canvas.drawCircle(width, width, ringRadius, this.paint);

        this.paint.setStrokeWidth(0);
        this.paint.setColor(this.textColor);
        this.paint.setTextSize(this.textSize);
        this.paint.setTypeface(Typeface.DEFAULT_BOLD);
        // Divided as float before truncation: progress 30 with max 120 gives 25.
        int percent = (int) (((float) this.progress / max) * 100);
        float textWidth = this.paint.measureText(percent + "%");
        // Text is drawn only in ring style and only when the percentage is nonzero.
        if ((this.showText) && (percent != 0) && (this.style == 0))
        {
            // Centered horizontally by the measured width; a baseline textSize/2 below the center
            // roughly centers it vertically.
            canvas.drawText(percent + "%", width - textWidth / 2,
                    width + this.textSize / 2, this.paint);
        }

        this.paint.setStrokeWidth(this.strokeWidth);
        this.paint.setColor(this.progressColor);
        RectF located_rectF = new RectF(width - ringRadius, width - ringRadius,
                width + ringRadius, width + ringRadius);
        switch (this.style)
        {
            // Hollow ring
            case 0:
                this.paint.setStyle(Paint.Style.STROKE);
                // The arc starts at 0° (three o'clock) and sweeps clockwise; in integer math 30 ×
                // 360 / 120 = 90°.
                canvas.drawArc(located_rectF, 0, this.progress * 360 / this.max, false,
                        this.paint);
                break;
            // Filled sector
            case 1:
                this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
                // Zero progress draws no sector in fill style.
                if (progress != 0)
                    canvas.drawArc(located_rectF, 0, this.progress * 360 / this.max,
                            true, this.paint);
                break;
            // Any other style value draws only the background ring.
            default:
                break;
        }
    }
}
