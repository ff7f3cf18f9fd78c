/*
 * Draws a horizontally scrollable chart of up to three integer series over alternating column
 * stripes, with value text at each point, per-column text labels and two rows of column headings.
 * onLayout derives the gutter width, plot height and scroll bounds, and onDraw reads them together
 * with scrollOffset. onTouchEvent shifts scrollOffset while dragging and hands a release to a
 * fling animator. Row titles are painted in the left gutter first, and the scrolling content is
 * then drawn into an offscreen layer whose gutter strip is cleared, so columns scrolled left
 * disappear under the titles instead of overlapping them. xLabels supplies both the column order
 * and the keys looked up in every map.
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

public class LineChartSpaceH8 extends View {
    /**
     * Column i is centred at scrollOffset + i * columnWidth, and each entry is the key used to
     * look up that column in every series and label map.
     */
    private List<String> xLabels;
    /**
     * Every x label must be a key here because the looked-up Integer is unboxed; a value of -9999
     * leaves a gap in the drawn line.
     */
    private Map<String, Integer> primarySeries;
    private Map<String, Integer> secondarySeries;//第二条线
    private Map<String, Integer> tertiarySeries;//第三条线
    private int lineColor = 0xffe2e2e2;//坐标系线颜色

    private Map<String, String> textLabels;

    private int strokeWidth = dpToPx(1);//坐标系轴线的宽度

    private int textColor = 0xff7e7e7e;
    private int textSize = defaultTextSize();

    private Paint linePaint;//坐标系画笔
    private Paint textPaint;//文字
    private Paint pointPaint;//数据点
    private Paint fillPaint;//填充色

    private int primaryColor = 0xff02bbb7;
    private int secondaryColor = 0xff02bbb7;
    private int accentColor = 0xff02bbb7;
    private int tertiaryColor = 0xff02bbb7;
    /**
     * Stripes from column 1 onward alternate: odd indices use stripeColorOdd and even indices use
     * stripeColorEven.
     */
    private int stripeColorOdd = Color.WHITE;
    private int stripeColorEven = Color.GRAY;

    /**
     * In pixels. It is both the distance between column centres and the width of each stripe.
     */
    private int columnWidth = dpToPx(25);//宽度啊
    private int backgroundColor = Color.WHITE;

    /**
     * Controls both velocity tracking during a gesture and the fling animation on release.
     */
    private boolean flingEnabled = true;

    /**
     * A value equal to maxValue is drawn at 90% of the plot height, leaving the top tenth free;
     * larger values rise above that.
     */
    private int maxValue=300;

    private List<String> subLabels;


    private int legendCount=1;//图例个数

    /**
     * Must run after readAttributes so the paints pick up attribute overrides. pointPaint is
     * shared by lines, points and the gutter erase, so its style, colour and xfermode change
     * during every draw.
     */
    private void initPaint() {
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
        pointPaint.setColor(primaryColor);
        pointPaint.setStyle(Paint.Style.STROKE);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    public LineChartSpaceH8(Context context) {
        this(context, null);
    }

    public LineChartSpaceH8(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChartSpaceH8(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
        initPaint();
    }


    /**
     * Adds ±0.5 before truncating so the result is rounded away from zero; at density 2.0, 25dp
     * gives 50.5 and becomes 50.
     */
    private int dpToPx(int dp) {
        return (int) ((dp >= 0 ? 1 : -1) * 0.5f + dp * getContext().getResources().getDisplayMetrics().density);
    }

    /**
     * Returns the tight ink bounds of the glyphs, not the advance width, so centring and right
     * alignment use the visible text size.
     */
    private static Rect measureText(String text, Paint paint) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect;
    }


    private VelocityTracker velocityTracker;

    private float downX;
    private float downY;

    /**
     * scrollOffset is the x position of column 0's centre; dragging clamps it to the range from
     * minScroll to maxScroll.
     */
    float maxScroll;
    float minScroll;
    float scrollOffset;

    private float swipeDeltaX;
    private float swipeDeltaY;

    private float touchX;

    private int viewWidth;
    private int viewHeight;

    /**
     * plotLeft is the width of the fixed title gutter, and plotHeight is the y baseline where a
     * value of 0 is drawn.
     */
    private int plotLeft;
    private int plotHeight;

    private Rect maxLabelBounds;

    /**
     * Recycled on every UP and CANCEL; the next event obtains a fresh tracker.
     */
    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Only attributes present in the XML or style are visited. Each index is a position in
     * StyleableIds.attrIdsAt, and any index not listed keeps its field default.
     */
    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.attrIdsAt, defStyleAttr, 0);

        int n = ta.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = ta.getIndex(i);
            switch (attr) {
                case 7:
                    lineColor = ta.getColor(attr, lineColor);
                    break;
                case 9:
                    textColor = ta.getColor(attr, textColor);
                    break;
                case 10:
                    // COMPLEX_UNIT_PX returns the value unchanged, so the fallback is the current
                    // pixel value; the result is truncated to int.
                    textSize = (int) ta.getDimension(attr, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, textSize, getResources().getDisplayMetrics()));
                    break;
                case 8:
                    strokeWidth = (int) ta.getDimension(attr, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, strokeWidth, getResources().getDisplayMetrics()));
                    break;
                case 2:
                    primaryColor = ta.getColor(attr, primaryColor);
                    break;
                case 1:
                    secondaryColor = ta.getColor(attr, secondaryColor);
                    break;
                case 4:
                    tertiaryColor = ta.getColor(attr, tertiaryColor);
                    break;
                case 3:
                    accentColor = ta.getColor(attr, accentColor);
                    break;
                case 0:
                    backgroundColor = ta.getColor(attr, backgroundColor);
                    break;
                case 6:
                    flingEnabled = ta.getBoolean(attr, flingEnabled);
                    break;
                case 5:
                    columnWidth = (int) ta.getDimension(attr, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, columnWidth, getResources().getDisplayMetrics()));
                    break;
            }

        }
        ta.recycle();
    }

    /**
     * For every column, draws a white filled circle and then a coloured outline over it, so the
     * line beneath is hidden inside the point. The value text is then centred 7dp above the point.
     */
    private void drawPoints(Canvas canvas, Map<String, Integer> series, int pointColor) {
        if (series == null) return;
        float radius = dpToPx(2);
        float padding = dpToPx(4);
        float yOffset = dpToPx(7);
        for (int i = 0; i < xLabels.size(); ++i) {
            float cx = scrollOffset + i * columnWidth;
            // For example, with plotHeight 400 and maxValue 300, a value of 150 maps to 400 -
            // 400*0.9*150/300 = 220, and a value of 300 maps to 40.
            float cy = plotHeight - plotHeight * 0.9f * series.get(xLabels.get(i)) / maxValue;

            pointPaint.setStyle(Paint.Style.FILL);
            pointPaint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius, pointPaint);
            pointPaint.setStyle(Paint.Style.STROKE);
            pointPaint.setColor(pointColor);
            canvas.drawCircle(cx, cy, radius, pointPaint);


            String valueString = "" + series.get(xLabels.get(i));
            // pointPaint is left in STROKE style here, so the value text is drawn outlined in the
            // series colour.
            pointPaint.setTextSize(defaultTextSize());

            canvas.drawText(valueString, cx - measureText(valueString, pointPaint).width() / 2, cy - yOffset, pointPaint);

        }
    }

    /**
     * 12sp scaled for the user's font scale and rounded; at scaledDensity 2.0 this gives 24.5,
     * which becomes 24.
     */
    private int defaultTextSize() {
        return (int) (12.0f * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * Builds a single path through the columns in the series colour; a null series draws nothing.
     */
    private void drawSeriesLine(Canvas canvas, Map<String, Integer> series, int color) {
        if (series == null) return;
        pointPaint.setStyle(Paint.Style.STROKE);
        pointPaint.setColor(color);

        Path pointLinePath = new Path();
        // The first column always starts the path and is not checked for -9999.
        pointLinePath.moveTo(scrollOffset + 0 * columnWidth, plotHeight - plotHeight * 0.9f * series.get(xLabels.get(0)) / maxValue);
        // Skipped columns get no lineTo, so with values 10, -9999 and 30 the path runs straight
        // from column 0 to column 2.
        for (int i = 1; i < xLabels.size(); ++i) {
            // -9999 marks a missing value
            if (series.get(xLabels.get(i)) != -9999) {
                pointLinePath.lineTo(scrollOffset + i * columnWidth, plotHeight - plotHeight * 0.9f * series.get(xLabels.get(i)) / maxValue);
            }

        }
        canvas.drawPath(pointLinePath, pointPaint);

    }

    /**
     * Gutter titles are drawn directly onto the canvas before the layer is saved, so the later
     * clear of the gutter does not erase them.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        canvas.drawColor(backgroundColor);
        //“云顶高”文字
        if (secondarySeries != null) {
            // Each series title sits at the height of that series' first point, which needs
            // xLabels to be non-empty whenever a series is set.
            float cy1 = plotHeight - plotHeight * 0.9f * secondarySeries.get(xLabels.get(0)) / maxValue;
            String str = "云顶高";
            Rect rLable = measureText(str, textPaint);
            // Right-aligns the title 2dp left of the axis line at plotLeft.
            canvas.drawText(str, 0, str.length(), plotLeft - strokeWidth - dpToPx(2) - rLable.width(), cy1, textPaint);

        }
        //“光学厚度”文字
        if (primarySeries != null) {
            float cy = plotHeight - plotHeight * 0.9f * primarySeries.get(xLabels.get(0)) / maxValue;
            String str = "光学厚度";
            Rect rLable = measureText(str, textPaint);
            canvas.drawText(str, 0, str.length(), plotLeft - strokeWidth - dpToPx(2) - rLable.width(), cy, textPaint);

        }
        //“云顶温”文字
        if (tertiarySeries != null) {
            float cy2 = plotHeight - plotHeight * 0.9f * tertiarySeries.get(xLabels.get(0)) / maxValue;
            String str2 = "云顶温";
            Rect rLable2 = measureText(str2, textPaint);
            canvas.drawText(str2, 0, str2.length(), plotLeft - strokeWidth - dpToPx(2) - rLable2.width(), cy2, textPaint);

        }
        //“云类型”文字
        if (textLabels != null) {
            String str3 = "云类型";
            Rect rLable3 = measureText(str3, textPaint);
            // The baseline is one text height below plotHeight, matching the row where the
            // per-column text labels are drawn.
            canvas.drawText(str3, plotLeft - strokeWidth - dpToPx(2) - rLable3.width(), plotHeight + rLable3.height(), textPaint);

        }
        //“经纬度”文字
        if (xLabels != null) {
            String str3 = "经纬度";
            Rect rLable3 = measureText(str3, textPaint);
            // Placed at plotHeight * 0.1, the same height as the heading rows drawn for each
            // column.
            canvas.drawText(str3, plotLeft - strokeWidth - dpToPx(2) - rLable3.width(), plotHeight * 0.1f, textPaint);

        }

        if (xLabels != null && xLabels.size() > 0) {
            // Draws into an offscreen layer so the CLEAR erase at the end removes only the chart
            // content, not the background or the titles.
            int layer = canvas.saveLayer(0, 0, viewWidth, viewHeight, null, Canvas.ALL_SAVE_FLAG);
            {
                //在线的左侧画填充区域
                fillPaint.setColor(Color.GRAY);
                // This grey block stays at plotLeft regardless of scrollOffset; at the initial
                // offset it lines up with column 0.
                canvas.drawRect(plotLeft, 0, plotLeft + columnWidth, viewHeight, fillPaint);
                for (int i = 1; i < xLabels.size(); ++i) {
                    float center = scrollOffset + i * columnWidth;
                    if (i % 2 == 1) {
                        fillPaint.setColor(stripeColorOdd);
                    } else {
                        fillPaint.setColor(stripeColorEven);
                    }
                    // The half width uses integer division, so with a 51px column each stripe
                    // spans 25px on each side of its centre.
                    canvas.drawRect(center - columnWidth / 2, 0, center + columnWidth / 2, viewHeight, fillPaint);
                }
                // All lines are drawn before any points so the white-filled circles sit on top of
                // the lines.
                drawSeriesLine(canvas, primarySeries, primaryColor);
                drawSeriesLine(canvas, secondarySeries, secondaryColor);
                drawSeriesLine(canvas, tertiarySeries, tertiaryColor);

                drawPoints(canvas, primarySeries, primaryColor);
                drawPoints(canvas, secondarySeries, secondaryColor);
                drawPoints(canvas, tertiarySeries, tertiaryColor);


                if (textLabels != null) {
                    float padding = dpToPx(2);
                    float textPadding = dpToPx(4);
                    float yOffset = dpToPx(7);
                    // Iterates by textLabels.size() but indexes xLabels, so xLabels must have at
                    // least that many entries.
                    for (int i = 0; i < textLabels.size(); i++) {
                        float cx1 = scrollOffset + i * columnWidth;

                        String label = textLabels.get(xLabels.get(i));
                        Rect labelBounds = measureText(label, textPaint);
                        canvas.drawText(label, cx1 - labelBounds.width() / 2, plotHeight + labelBounds.height(), textPaint);


                    }
                }
                if (xLabels != null && subLabels != null) {
                    // subLabels must be at least as long as xLabels. The sub-label sits above the
                    // plotHeight * 0.1 line and the label below it.
                    for (int i = 0; i < xLabels.size(); i++) {

                        float cx = scrollOffset + i * columnWidth;
                        String label = xLabels.get(i);
                        String subLabel = subLabels.get(i);
                        Rect bounds0 = measureText(label, textPaint);
                        Rect bounds1 = measureText(subLabel, textPaint);
                        canvas.drawText(subLabel, cx - bounds1.width() / 2, plotHeight * 0.1f - bounds1.height(), textPaint);
                        canvas.drawText(label, cx - bounds0.width() / 2, plotHeight * 0.1f + bounds0.height(), textPaint);


                    }
                }
                pointPaint.setStyle(Paint.Style.FILL);
                pointPaint.setColor(backgroundColor);

                // CLEAR wipes the layer in the gutter so scrolled columns vanish there once the
                // layer is composited back.
                pointPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                canvas.drawRect(new RectF(0, 0, plotLeft, viewHeight), pointPaint);

                // Reset because pointPaint is reused on the next frame, where any draw would
                // otherwise also clear pixels.
                pointPaint.setXfermode(null);
                canvas.restoreToCount(layer);

            }
        }

    }

    /**
     * Geometry is recomputed only on a layout whose bounds changed, and each such layout resets
     * the scroll to the first column.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (changed) {
            viewWidth = getWidth();
            viewHeight = getHeight();
            String str = "光学厚度";
            Rect rLable = measureText(str, textPaint);
            int padding = dpToPx(2);
            int textPadding = dpToPx(3);
            // The gutter fits the widest title plus 2dp on each side and the axis stroke.
            plotLeft = (int) (rLable.width() + padding + padding + strokeWidth);

            maxLabelBounds = measureText("000", textPaint);

            float maxLabelHeight = maxLabelBounds.height();

            // subLabels and xLabels may still be unset at the first layout.
            for (int i = 0; subLabels != null && i < subLabels.size(); i++) {
                Rect bounds = measureText("" + subLabels.get(i), textPaint);
                if (bounds.height() > maxLabelHeight) {
                    maxLabelHeight = bounds.height();
                }
                if (bounds.width() > maxLabelBounds.width()) {
                    maxLabelBounds = bounds;
                }
            }

            // Reserves room below the plot for two label heights, 2 * 3dp of padding, 2dp and the
            // stroke width.
            plotHeight = (int) (viewHeight - padding - 2 * maxLabelHeight - textPadding * 2 - strokeWidth);

            scrollOffset = (int) (columnWidth / 2 + plotLeft);
            // Places the last column's centre at 10% of the plot width from the right edge; for
            // example, width 1000, plotLeft 100, column 50 and 30 labels give 1000 - 90 - 1450 =
            // -540, and -540 + 29*50 = 910.
            minScroll = viewWidth - (viewWidth - plotLeft) * 0.1f - columnWidth * (xLabels == null ? 0 : xLabels.size() - 1);
            maxScroll = scrollOffset;
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * When true, touches fall through to the default View handling and the chart does not scroll.
     */
    boolean touchDisabled = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchDisabled) {
            return super.onTouchEvent(event);
        }

        // Keeps scrolling parents from taking the gesture; this is released again on UP and
        // CANCEL.
        getParent().requestDisallowInterceptTouchEvent(true);
        if (flingEnabled) {

            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            }
            velocityTracker.addMovement(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchX = event.getX();
                downX = touchX;
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                swipeDeltaX = Math.abs(event.getX() - downX);
                swipeDeltaY = Math.abs(event.getY() - downY);


                float velocityX = 0;
                if (flingEnabled) {
                    if (velocityTracker != null) {
                        // 1000 ms units give the velocity in pixels per second.
                        velocityTracker.computeCurrentVelocity(1000);
                        velocityX = velocityTracker.getXVelocity();
                    }
                    // At 10000 px/s or more the fling covers the full scroll range; below that it
                    // scales linearly, so with a range of 640 and 2500 px/s it covers 160px.
                    float flingDistance = (maxScroll - minScroll);

                    final float maxVelocity = 10000;
                    if (Math.abs(velocityX) < maxVelocity) {
                        flingDistance = (maxScroll - minScroll) * Math.abs(velocityX) / maxVelocity;
                    }
                    final ValueAnimator flingAnimator = ValueAnimator.ofFloat(0, flingDistance);

                    // Duration is proportional to the distance; 160 of 640 gives 250 ms, and zero
                    // velocity gives zero distance and zero duration.
                    flingAnimator.setDuration((long) (flingDistance / (maxScroll - minScroll) * 1000));
                    flingAnimator.setInterpolator(new DecelerateInterpolator());
                    // The same listener type receives both the animated values and the lifecycle
                    // events, and it gets the signed velocity along with the distance.
                    flingAnimator.addUpdateListener(new ChartFlingListener(this, velocityX));
                    flingAnimator.addListener(new ChartFlingListener(this, velocityX));
                    flingAnimator.start();
                }

                getParent().requestDisallowInterceptTouchEvent(false);
                releaseVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                releaseVelocityTracker();
                break;
            case MotionEvent.ACTION_MOVE:
                // Scrolls only when the columns are wider than the area right of the gutter.
                // touchX is updated on each move, so delta is the step since the previous event.
                if (xLabels != null && columnWidth * xLabels.size() > viewWidth - plotLeft) {
                    float delta = event.getX() - touchX;
                    touchX = event.getX();
                    if (scrollOffset + delta < minScroll) {
                        scrollOffset = minScroll;
                    } else if (scrollOffset + delta > maxScroll) {
                        scrollOffset = maxScroll;
                    } else {
                        scrollOffset += delta;
                    }
                    invalidate();
                }
                break;
        }
        // Every event is consumed so the full gesture keeps coming to this view.
        return true;
    }
}
