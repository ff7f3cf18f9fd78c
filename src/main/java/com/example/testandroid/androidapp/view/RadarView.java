/*
 * Draws a radar chart for a list of ElementBean values: six concentric polygon rings with scale
 * numbers, spokes out to each vertex, titles at the outer ends and a filled data polygon. setData
 * fixes the angle between vertices at 2π divided by the element count. onSizeChanged derives the
 * center, radius and ring spacing that onDraw relies on, so drawing uses the size from the latest
 * layout. onMeasure wraps to 2.4 times the radius when it is not given an exact size. Vertex 0
 * lies on the positive x axis, and later vertices follow clockwise on screen.
 */
package com.example.testandroid.androidapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.StyleableIds;
import com.example.testandroid.androidapp.data.ElementBean;

import java.util.ArrayList;
import java.util.List;

public class RadarView extends View
{

    /**
     * Radar diagram data source
     */
    private List<ElementBean> elements = new ArrayList<>();
    /**
     * Radar chart radius
     */
    private int radius = -1;
    /**
     * Radius given by the attribute, or -1 if none was given
     */
    private int attrRadius = -1;
    /**
     * The maximum of each value
     */
    private int maxValue = 100;
    /**
     * The spacing between the rings
     */
    private int ringStep;
    /**
     * Angle between two adjacent vertices
     */
    private float angleStep;
    /**
     * Radar map center coordinates
     */
    private int centerX;
    /**
     * Half the view height; since screen y grows downward, positive sine offsets land below the
     * center.
     */
    private int centerY;
    /**
     * The radar chart line color
     */
    private int lineColor;
    /**
     * The width of the radar chart line
     */
    private int lineWidth;
    /**
     * Label text color
     */
    private int textColor;
    /**
     * Label font size
     */
    private int textSize;
    /**
     * Data vertices fill color
     */
    private int fillColor;
    /**
     * Radius of the data vertices
     */
    private int pointRadius;
    /**
     * Data polygon color
     */
    private int polygonColor;
    /**
     * The radar chart brush
     */
    private Paint linePaint;
    /**
     * Label paint
     */
    private TextPaint textPaint;
    /**
     * Data fill brush
     */
    private Paint fillPaint;

    public RadarView(Context context)
    {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs,
                StyleableIds.radarViewAttrs);
        // A default of -1 means no radius attribute, so onSizeChanged sizes from the view alone;
        // the dimension defaults (1, 8, 1) are raw pixels.
        this.radius = (int) array.getDimension(1, -1.0F);
        this.attrRadius = this.radius;
        this.lineColor = array.getColor(2, getResources().getColor(R.color.colorPrimary));
        this.lineWidth = (int) array.getDimension(5, 1.0F);
        this.textColor = array.getColor(6, getResources().getColor(R.color.colorPrimary));
        this.textSize = (int) array.getDimension(7, 8.0F);
        this.fillColor = array.getColor(3, getResources().getColor(R.color.colorPrimary));
        this.pointRadius = ((int) array.getDimension(4, 1.0F));
        this.polygonColor = array.getColor(0, getResources().getColor(R.color.colorPrimary));
        // Recycled once every attribute has been copied into fields.
        array.recycle();

        this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setColor(this.lineColor);
        this.linePaint.setStrokeWidth(this.lineWidth);
        this.textPaint = new TextPaint();
        this.textPaint.setColor(this.textColor);
        this.textPaint.setTextSize(this.textSize);
        this.fillPaint = new Paint();
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(this.fillColor);
    }

    /**
     * Draw data polygon
     */
    private void drawDataPolygon(Canvas canvas)
    {
        canvas.save();
        int count = this.elements.size();
        Path path = new Path();
        Paint polygonPaint = new Paint();
        polygonPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        polygonPaint.setColor(this.polygonColor);

        for (int i = 0; i < count; i++)
        {
            // Cast to float before dividing, so value 50 with max 100 and radius 200 lands 100 px
            // from the center; values above the max reach past the outer ring.
            float value = (float) this.elements.get(i).getValue() / this.maxValue;
            if (i == 0)
            {
                // Vertex 0 is at angle 0, straight right of the center, and starts the contour.
                path.moveTo(this.centerX + value * this.radius, this.centerY);
                canvas.drawCircle(this.centerX + value * this.radius, this.centerY,
                        this.pointRadius, fillPaint);
            } else
            {
                // Later vertices step by angleStep; because y points down, the angle increases
                // clockwise on screen.
                path.lineTo(
                        this.centerX + (float) (value * this.radius
                                * Math.cos(this.angleStep * i)),
                        this.centerY + (float) (value * this.radius
                                * Math.sin(this.angleStep * i)));
                canvas.drawCircle(
                        this.centerX + (float) (value * this.radius
                                * Math.cos(this.angleStep * i)),
                        this.centerY + (float) (value * this.radius
                                * Math.sin(this.angleStep * i)),
                        this.pointRadius, fillPaint);
            }
        }

        // Drawn after the vertex dots, so the polygon paints over any part of them it covers;
        // filling treats the open contour as closed.
        canvas.drawPath(path, polygonPaint);
        canvas.restore();
    }

    /**
     * Draw labels
     */
    private void drawLabels(Canvas canvas)
    {
        int count = this.elements.size();
        for (int i = 0; i < count; i++)
        {
            ElementBean element = this.elements.get(i);
            // Titles anchor at the outer-radius vertex, rounded to the nearest pixel.
            int x = (int) Math.rint(this.centerX
                    + (float) (this.radius * Math.cos(this.angleStep * i)));
            int y = (int) Math.rint(this.centerY
                    + (float) (this.radius * Math.sin(this.angleStep * i)));

            Rect bounds = new Rect();
            this.textPaint.getTextBounds(element.getTitle(), 0,
                    element.getTitle().length(), bounds);
            // Titles above the center are centered with the baseline 6 px above the vertex, and
            // titles below start 6 px under it. At center height the test (y > c - 1 && y < c + 1)
            // holds only for y == c: right-side titles start at x, left-side ones end at x.
            if (x > this.centerX)
            {
                if (y < this.centerY)
                {
                    canvas.drawText(element.getTitle(),
                            x - (bounds.width() >> 1), y - 6, this.textPaint);
                } else if (y > this.centerY)
                {
                    canvas.drawText(element.getTitle(),
                            x - (bounds.width() >> 1), y + 6 + bounds.height(),
                            this.textPaint);
                } else if ((y > this.centerY - 1) && (y < this.centerY + 1))
                {
                    canvas.drawText(element.getTitle(), x,
                            y + (bounds.height() >> 1), this.textPaint);
                }
            } else if (y < this.centerY)
            {
                canvas.drawText(element.getTitle(),
                        x - (bounds.width() >> 1), y - 6, this.textPaint);
            } else if (y > this.centerY)
            {
                canvas.drawText(element.getTitle(),
                        x - (bounds.width() >> 1), y + 6 + bounds.height(),
                        this.textPaint);
            } else if ((y > this.centerY - 1) && (y < this.centerY + 1))
            {
                canvas.drawText(element.getTitle(), x - bounds.width(),
                        y + (bounds.height() >> 1), this.textPaint);
            }
        }
    }

    /**
     * Set the maximum value
     */
    public final void setMaxValue(int maxValue)
    {
        // Does not redraw; the new scale applies on the next draw.
        this.maxValue = maxValue;
    }

    /**
     * Set the data source
     */
    public final void setData(List<ElementBean> elements)
    {
        if (elements == null)
        {
            throw new IllegalArgumentException("data can't be null");
        }
        this.elements = elements;
        // For example, 5 elements give 2π/5, or 72° between vertices; postInvalidate lets this run
        // off the UI thread.
        this.angleStep = ((float) (6.283185307179586D / this.elements.size()));
        postInvalidate();
    }

    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // Start drawing radar map
        // Radar chart is made up of a polygon around the axis.
        // Draw the most inner polygon until drawn the outermost polygon
        Path path = new Path();
        int j = this.elements.size();
        // six concentric polygons
        for (int i = 1; i <= 6; i++)
        {
            // One Path is reused and reset for each ring and spoke.
            path.reset();
            for (int k = 0; k < j; k++)
            {
                if (k == 0)
                {
                    // Ring i sits at ringStep × i; because ringStep is integer, radius 200 gives a
                    // step of 33, so the sixth ring is at 198 while the spokes reach 200.
                    path.moveTo(this.centerX + this.ringStep * i, this.centerY);
                } else
                {
                    float x = (float) (this.ringStep * i * Math.cos(this.angleStep * k));
                    float y = (float) (this.ringStep * i * Math.sin(this.angleStep * k));
                    path.lineTo(this.centerX + x, this.centerY + y);
                }
            }
            if (i == 1)
            {
                // "0.0" marks the center, and the scale numbers stack upward 40 px left of it with
                // a 7 px baseline shift.
                canvas.drawText("0.0", this.centerX - 40, this.centerY + 7, this.textPaint);
            }
            // Integer division: max 60 labels the rings 10, 20 … 60.
            canvas.drawText("" + this.maxValue / 6 * i, this.centerX - 40,
                    this.centerY - this.ringStep * i + 7, this.textPaint);

            path.close();

            canvas.drawPath(path, this.linePaint);
        }

        // spokes from the center to each vertex
        for (int i = 0; i < j; i++)
        {
            path.reset();
            path.moveTo(this.centerX, centerY);
            path.lineTo(centerX + (float) (radius * Math.cos(angleStep * i)),
                    centerY + (float) (radius * Math.sin(angleStep * i)));
            canvas.drawPath(path, this.linePaint);
        }
        // Titles come next, and the data polygon is drawn last, on top of the grid.
        drawLabels(canvas);

        drawDataPolygon(canvas);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // EXACTLY keeps the given size. AT_MOST and UNSPECIFIED use 2 × radius × 1.2, e.g. radius
        // 100 gives 240, or 0 with no radius, without capping to the spec size. radius holds the
        // attribute only until the first onSizeChanged replaces it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // width
        int mode_width = View.MeasureSpec.getMode(widthMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        switch (mode_width)
        {
            case MeasureSpec.AT_MOST:
                if (-1 == this.radius)
                {
                    width = 0;
                } else
                {
                    width = this.radius;
                }
                // 1.2
                width = (int) ((width << 1) * 1.2);
                break;
            case MeasureSpec.EXACTLY:

                break;
            case MeasureSpec.UNSPECIFIED:

                if (-1 == this.radius)
                {
                    width = 0;
                } else
                {
                    width = this.radius;
                }
                width = (int) ((width << 1) * 1.2);
                break;
            default:
                width = 0;
                break;
        }

        // height
        int mode_height = View.MeasureSpec.getMode(heightMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        switch (mode_height)
        {
            case MeasureSpec.AT_MOST:
                if (-1 == this.radius)
                {
                    height = 0;
                } else
                {
                    height = radius;
                }
                height = (int) ((height << 1) * 1.2);
                break;
            case MeasureSpec.EXACTLY:
                height = height;
                break;
            case MeasureSpec.UNSPECIFIED:
                if (-1 == this.radius)
                {
                    height = 0;
                } else
                {
                    height = this.radius;
                }
                height = (int) ((height << 1) * 1.2);
                break;
            default:
                height = 0;
                break;
        }

        setMeasuredDimension(width, height);
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        // For example, 600×400 gives the center (300, 200) and half = 200, so the radius is 160
        // and ringStep 26; an attribute radius of 150 gives min(200, 150) × 0.8 = 120.
        this.centerX = (getWidth() >> 1);
        this.centerY = (getHeight() >> 1);
        int half = Math.min(getWidth(), getHeight()) >> 1;
        this.radius = (int) ((-1 == this.attrRadius ? half : Math.min(half, this.attrRadius)) * 0.8);
        this.ringStep = (this.radius / 6);
        postInvalidate();
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
