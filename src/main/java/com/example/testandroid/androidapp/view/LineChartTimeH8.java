/*
 * Draws a horizontally scrollable time chart. Each time label gets a column with alternating
 * background bars. Up to three integer series are drawn as polylines with ringed value markers,
 * with an optional row of text per time and fixed row captions in a left margin. onLayout derives
 * the margin width (plotLeft), the baseline (plotBottom) and the scroll range from the view size
 * and the current timeLabels, and onDraw places column i at scrollOffset + barWidth * i.
 * onTouchEvent moves scrollOffset within [minScrollOffset, maxScrollOffset] and redraws; with
 * flingEnabled it also starts a decelerating ValueAnimator driven by ChartFlingListener. Series
 * maps are looked up by the time-label strings, so each non-null series needs an entry for every
 * label.
 */
package com.example.testandroid.androidapp.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.example.testandroid.androidapp.StyleableIds;

import java.util.List;
import java.util.Map;

public class LineChartTimeH8 extends View {

    private int lineColor = 0xffe2e2e2;
    /**
     * Pixel default. dpToPx can call getContext() here because field initializers run after the
     * View super-constructor has stored the context.
     */
    private int strokeWidth = dpToPx(1);
    private int textColor = 0xff7e7e7e;
    /**
     * 12sp rounded to pixels; readAttributes may replace it before the paints are built.
     */
    private int textSize = getTextSizePx();

    private int opticalColor = 0xff02bbb7;
    private int cloudTopColor = 0xff02bbb7;
    private int cloudTempColor = 0xff02bbb7;
    private int gridColor = 0xff02bbb7;
    private int barColorOdd = Color.WHITE;
    private int barColorEven = Color.GRAY;

    /**
     * Distance between neighbouring column centres and the width of each background bar, in
     * pixels.
     */
    private int barWidth = dpToPx(25);


    private int backgroundColor = 0xffffffff;

    private boolean flingEnabled = false;

    private Rect maxLabelBounds;

    private Paint linePaint;
    private Paint textPaint;
    private Paint pointPaint;
    private Paint barPaint;

    private int viewWidth, viewHeight;
    private List<String> timeLabels;
    /**
     * plotLeft is the x where the scrollable area begins (everything left of it is cleared in
     * onDraw); plotBottom is the y that a value of 0 maps to.
     */
    private int plotLeft, plotBottom;
    private Map<String,String> cloudTypeLabels;
    private Map<String,Integer> opticalSeries;
    private Map<String,Integer> cloudTopSeries;
    private Map<String,Integer> cloudTempSeries;

    /**
     * The series value drawn at 90% of plotBottom above the baseline; see drawPoints for a worked
     * example.
     */
    private int valueScale = 300;
    private int scaleStep = 1;


    /**
     * startX keeps the ACTION_DOWN x for the total drag distance, while downX is advanced on every
     * move so each move applies only its own delta.
     */
    private float startX;
    private float downX;
    private float downY;
    private VelocityTracker velocityTracker;

    /**
     * x of column 0's centre. It is package-private, so other classes in this package can read or
     * change it.
     */
    float scrollOffset;
    float maxScrollOffset;
    float minScrollOffset;

    private float totalDeltaX;
    private float totalDeltaY;

    /**
     * When true, touches go to View's default handling and the chart never scrolls.
     */
    boolean passThrough = false;

    public LineChartTimeH8(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChartTimeH8(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Attributes are read first so the paints below are built with the styled colours, sizes
        // and stroke width.
        readAttributes(context, attrs, defStyle);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(lineColor);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(textColor);
        textPaint.setStyle(Paint.Style.FILL);

        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setStrokeWidth(strokeWidth);
        pointPaint.setStrokeCap(Paint.Cap.ROUND);
        // pointPaint is shared by curves, markers, value text and the margin-clearing rect; each
        // user sets the style, colour or xfermode it needs before drawing.
        pointPaint.setColor(opticalColor);
        pointPaint.setStyle(Paint.Style.STROKE);

        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setStyle(Paint.Style.FILL);

    }

    private int dpToPx(int dp) {
        // Rounds half away from zero, e.g. 25dp at density 2.75 gives 68.75 + 0.5 = 69.25,
        // truncated to 69.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + (dp >= 0 ? 0.5f : -0.5f));
    }

    private static Rect measureTextBounds(String text, Paint paint) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds;
    }

    private void releaseVelocityTracker() {
        if (null != velocityTracker) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        // Only attributes actually present are visited (getIndexCount/getIndex), so any attribute
        // not set keeps its field default.
        TypedArray arr = context.obtainStyledAttributes(attrs, StyleableIds.attrIdsAt, defStyle, 0);
        int numAttrs = arr.getIndexCount();
        for (int i = 0; i < numAttrs; i++) {
            int attr = arr.getIndex(i);
            // cases are the attribute indices within the styleable array
            switch (attr) {
                case 7:
                    lineColor = arr.getColor(attr, lineColor);
                    break;

                case 8:
                    // With COMPLEX_UNIT_PX, applyDimension returns the current pixel value
                    // unchanged, so the default is the existing width; the result is truncated to
                    // int.
                    strokeWidth = (int) arr.getDimension(attr,
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, strokeWidth, getResources().getDisplayMetrics()));
                    break;

                case 1:
                    cloudTopColor = arr.getColor(attr, cloudTopColor);
                    break;

                case 10:
                    textSize = (int) arr.getDimension(attr,
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, textSize, getResources().getDisplayMetrics()));
                    break;

                case 9:
                    textColor = arr.getColor(attr, textColor);
                    break;

                case 2:
                    opticalColor = arr.getColor(attr, opticalColor);
                    break;
                case 3:
                    cloudTempColor = arr.getColor(attr, cloudTempColor);
                    break;

                case 4:
                    gridColor = arr.getColor(attr, gridColor);
                    break;

                case 0:
                    backgroundColor = arr.getColor(attr, backgroundColor);
                    break;
                case 5:
                    barWidth = (int) arr.getDimension(attr,
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, barWidth, getResources().getDisplayMetrics()));
                    break;
                case 6:
                    flingEnabled = arr.getBoolean(attr, flingEnabled);
                    break;
                default:
                    break;
            }
        }
        // The TypedArray is returned to the pool once all values are copied into fields.
        arr.recycle();
    }

    private void drawPoints(Canvas canvas, Map<String,Integer> series,int color) {
        if (series == null) {
            return;
        }
        float pointRadius1 = dpToPx(2);
        float pointRadius2 = dpToPx(4);
        float labelGap = dpToPx(7);
        // Needs timeLabels to be non-null; onDraw only calls this when it has at least one label.
        for (int i = 0; i < timeLabels.size(); ++i) {
            float x = scrollOffset + (barWidth * i);
            // Example: plotBottom 400, value 150, valueScale 300 gives 400 - 0.9*400*150/300 =
            // 220. Value 0 sits on plotBottom and value 300 sits at 0.1*plotBottom, the same y as
            // the time labels.
            float y = plotBottom - (0.9f * plotBottom * series.get(timeLabels.get(i))) / valueScale;
            // A white fill followed by a coloured stroke of the same circle gives a hollow ring
            // that covers the curve beneath it.
            pointPaint.setStyle(Paint.Style.FILL);
            pointPaint.setColor(Color.WHITE);
            canvas.drawCircle(x, y, pointRadius1, pointPaint);
            pointPaint.setStyle(Paint.Style.STROKE);
            pointPaint.setColor(color);
            canvas.drawCircle(x, y, pointRadius1, pointPaint);

            String value =""+ series.get(timeLabels.get(i));
            // The value text uses pointPaint as the ring left it, in the series colour and style,
            // centred on x and labelGap above the point.
            pointPaint.setTextSize(getTextSizePx());
            Rect textBounds = measureTextBounds(value, pointPaint);
            canvas.drawText(value, x - textBounds.width() / 2, y - labelGap, pointPaint);
        }

    }

    private int getTextSizePx() {
        return (int) (12 * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    private void drawCurve(Canvas canvas, Map<String,Integer> series,int color) {
        if (series == null) {
            return;
        }

        pointPaint.setStyle(Paint.Style.STROKE);
        pointPaint.setColor(color);
        Path path = new Path();

        float x = scrollOffset + (barWidth * 0);
        // Column 0 starts the path, so at least one time label is required.
        float y = plotBottom - (0.9f * plotBottom * series.get(timeLabels.get(0))) / valueScale;
        path.moveTo(x, y);
        for (int i = 1; i < timeLabels.size(); ++i) {
            x = scrollOffset + (barWidth * i);
            y = plotBottom - (0.9f * plotBottom * series.get(timeLabels.get(i))) / valueScale;
            path.lineTo(x, y);
        }
        canvas.drawPath(path, pointPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(backgroundColor);
        if (cloudTopSeries != null) {
            // Each caption sits level with its series' first value and is right-aligned to
            // plotLeft - strokeWidth - 2dp. This reads timeLabels.get(0) before the size check
            // below, so a set series requires a non-empty timeLabels.
            float y = plotBottom - (0.9f * plotBottom * cloudTopSeries.get(timeLabels.get(0))) / valueScale;
            Rect labelBounds = measureTextBounds("云顶高", textPaint);
            canvas.drawText("云顶高", 0, "云顶高".length(), plotLeft - strokeWidth - dpToPx(2) - labelBounds.width(), y, textPaint);
        }
        if (opticalSeries != null) {
            float y = plotBottom - (0.9f * plotBottom * opticalSeries.get(timeLabels.get(0))) / valueScale;
            Rect labelBounds = measureTextBounds("光学厚度", textPaint);
            canvas.drawText("光学厚度", 0, "光学厚度".length(), plotLeft - strokeWidth - dpToPx(2) - labelBounds.width(), y, textPaint);
        }
        if (cloudTempSeries != null) {
            float y = plotBottom - (0.9f * plotBottom * cloudTempSeries.get(timeLabels.get(0))) / valueScale;
            Rect labelBounds = measureTextBounds("云顶温", textPaint);
            canvas.drawText("云顶温", 0, "云顶温".length(), plotLeft - strokeWidth - dpToPx(2) - labelBounds.width(), y, textPaint);
        }
        if (cloudTypeLabels != null) {

            Rect labelBounds = measureTextBounds("云类型", textPaint);
            canvas.drawText("云类型",  plotLeft - strokeWidth - dpToPx(2) - labelBounds.width(), plotBottom + labelBounds.height(), textPaint);
        }

        if (timeLabels != null) {

            Rect labelBounds = measureTextBounds("时间", textPaint);
            canvas.drawText("时间",  plotLeft - strokeWidth - dpToPx(2) - labelBounds.width(), 0.1f * plotBottom, textPaint);
        }
        if (timeLabels != null && timeLabels.size() > 0) {
            // Scrolled content goes into an offscreen layer so the CLEAR below removes only that
            // content from the margin. The captions above were drawn on the underlying canvas and
            // stay visible.
            int saved = canvas.saveLayer(0, 0, viewWidth, viewHeight, null, Canvas.ALL_SAVE_FLAG);

            barPaint.setColor(Color.GRAY);
            // Column 0's bar is always grey and pinned at plotLeft, whatever scrollOffset is. The
            // loop colours columns from index 1, odd indices barColorOdd and even barColorEven,
            // each centred on its x with barWidth/2 as integer division.
            canvas.drawRect(plotLeft, 0, plotLeft + barWidth, viewHeight, barPaint);
            for (int i = 1; i < timeLabels.size(); ++i) {
                float x = scrollOffset + (barWidth * i);
                if (i % 2 == 1) {
                    barPaint.setColor(barColorOdd);
                } else {
                    barPaint.setColor(barColorEven);
                }
                canvas.drawRect(x - barWidth / 2, 0, x + barWidth / 2, viewHeight, barPaint);
            }


            // Curves go first so the rings drawn next sit on top of the lines; the third series
            // uses gridColor.
            drawCurve(canvas, opticalSeries, opticalColor);
            drawCurve(canvas, cloudTopSeries, cloudTopColor);
            drawCurve(canvas, cloudTempSeries, gridColor);

            drawPoints(canvas, opticalSeries, opticalColor);
            drawPoints(canvas, cloudTopSeries, cloudTopColor);
            drawPoints(canvas, cloudTempSeries, gridColor);

            if(cloudTypeLabels!=null){
                float pointRadius1 = dpToPx(2);
                float pointRadius2 = dpToPx(4);
                float labelGap = dpToPx(7);

                // Iterates cloudTypeLabels.size() times but looks values up by timeLabels.get(i),
                // so that map must be keyed by time labels and hold no more entries than
                // timeLabels.
                for (int i = 0; i < cloudTypeLabels.size(); ++i) {
                    float x = scrollOffset + (barWidth * i);

                    String value = cloudTypeLabels.get(timeLabels.get(i));
                    Rect textBounds = measureTextBounds(value, textPaint);
                    canvas.drawText(value, x - textBounds.width() / 2, plotBottom + textBounds.height(), textPaint);
                }
            }

            if(timeLabels!=null){

                for (int i = 0; i < timeLabels.size(); ++i) {
                    float x = scrollOffset + (barWidth * i);

                    String value = timeLabels.get(i);
                    Rect textBounds = measureTextBounds(value, textPaint);
                    canvas.drawText(value, x - textBounds.width() / 2, 0.1f * plotBottom, textPaint);
                }
            }


            pointPaint.setStyle(Paint.Style.FILL);
            pointPaint.setColor(backgroundColor);
            // CLEAR makes the layer transparent over [0, plotLeft], hiding columns scrolled into
            // the margin. The xfermode is reset before restore so later users of pointPaint draw
            // normally.
            pointPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            canvas.drawRect(new RectF(0, 0, plotLeft, viewHeight), pointPaint);
            pointPaint.setXfermode(null);
            canvas.restoreToCount(saved);
        }


    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Geometry is recomputed only when the bounds change. timeLabels may still be unset at the
        // first layout.
        if (changed) {
            viewWidth = getWidth();
            viewHeight = getHeight();

            float hdWidth = measureTextBounds("光学厚度", textPaint).width();
            int twoDp = dpToPx(2);
            int threeDp = dpToPx(3);
            // Margin width is the measured width of the four-character caption plus 2dp on each
            // side and the stroke width.
            plotLeft = (int) (hdWidth + twoDp + twoDp + strokeWidth);

            // Starts from the bounds of "000" and grows to the widest time label; its height seeds
            // vlMaxHeight.
            maxLabelBounds = measureTextBounds("000", textPaint);

            float vlMaxHeight = maxLabelBounds.height();
            for (int i = 0; timeLabels != null && i < timeLabels.size(); ++i) {
                Rect vlBounds = measureTextBounds("" + timeLabels.get(i), textPaint);
                if (vlBounds.height() > vlMaxHeight) {
                    vlMaxHeight = vlBounds.height();
                }
                if (vlBounds.width() > maxLabelBounds.width()) {
                    maxLabelBounds = vlBounds;
                }
            }
            // Leaves room for two label rows of the tallest label height plus padding. Example:
            // height 600, label height 30, density 2 (2dp=4, 3dp=6), stroke 2 gives 600-4-60-12-2
            // = 522.
            plotBottom = (int) (viewHeight - twoDp - vlMaxHeight * 2 - threeDp * 2 - strokeWidth);

            // Every bounds change resets the scroll to the start, with column 0 centred half a bar
            // right of plotLeft; that start is also the right-hand scroll limit.
            scrollOffset = barWidth/2 + plotLeft;
            // Puts the last column's centre at viewWidth minus 10% of the plot width. Example:
            // width 1000, plotLeft 100, barWidth 50, 30 labels gives 910 - 50*29 = -540, so the
            // last centre is at -540 + 1450 = 910.
            minScrollOffset = (viewWidth - (viewWidth - plotLeft) * 0.1f) - barWidth * (timeLabels == null ? 0 : timeLabels.size() - 1);
            maxScrollOffset = scrollOffset;


        }

        super.onLayout(changed, left, top, right, bottom);
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean consumed = true;
        if (passThrough) {
            consumed = super.onTouchEvent(event);
        } else {
            // Keeps a scrolling parent from taking over the drag; released again on ACTION_UP and
            // ACTION_CANCEL.
            this.getParent().requestDisallowInterceptTouchEvent(true);

            // The tracker is created lazily and fed every event, including ACTION_DOWN, so the
            // velocity at ACTION_UP covers the whole gesture.
            if (flingEnabled) {
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                }
                velocityTracker.addMovement(event);
            }

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    startX = downX;
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Scrolling happens only when the columns together are wider than the area
                    // right of the margin.
                    if (timeLabels != null && (barWidth * timeLabels.size()) > viewWidth - plotLeft) {
                        // Delta since the previous move, clamped so scrollOffset stays within
                        // [minScrollOffset, maxScrollOffset].
                        float deltaX = event.getX() - downX;
                        downX = event.getX();

                        if ((scrollOffset + deltaX) < minScrollOffset) {
                            scrollOffset = minScrollOffset;
                        } else if ((scrollOffset + deltaX) > maxScrollOffset) {
                            scrollOffset = maxScrollOffset;
                        } else {
                            scrollOffset += deltaX;
                        }

                        invalidate();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Absolute distance from the down point, stored in fields and not read within
                    // this method.
                    totalDeltaX = Math.abs(event.getX() - startX);
                    totalDeltaY = Math.abs(event.getY() - downY);

                    if (flingEnabled) {
                        float vxDeltaX = 0;
                        if (null != velocityTracker) {
                            // Units of 1000 give the velocity in pixels per second.
                            velocityTracker.computeCurrentVelocity(1000);
                            vxDeltaX = velocityTracker.getXVelocity();
                        }

                        // simulate velocity, fit for this case
                        float deltaFling = (maxScrollOffset - minScrollOffset);
                        if (Math.abs(vxDeltaX) < 10000.0f) {
                            deltaFling = deltaFling * Math.abs(vxDeltaX) / 10000.0f;
                        }
                        ValueAnimator va = ValueAnimator.ofFloat(0, deltaFling);
                        va.setDuration((long) (1000 * (deltaFling / (maxScrollOffset - minScrollOffset))));
                        va.setInterpolator(new DecelerateInterpolator());
                        // Two separate ChartFlingListener instances receive the signed velocity,
                        // one for frame updates and one for animator lifecycle events.
                        va.addUpdateListener(new ChartFlingListener(this, vxDeltaX));
                        va.addListener(new ChartFlingListener(this, vxDeltaX));
                        va.start();
                    }

                    this.getParent().requestDisallowInterceptTouchEvent(false);
                    // The tracker is released after the fling has read its velocity.
                    releaseVelocityTracker();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                    releaseVelocityTracker();
                    break;
            }
        }

        // Unless passThrough is set, this returns true, so the view receives the rest of the
        // gesture.
        return consumed;
    }
}
