/*
 * Draws a horizontally scrollable line chart, with one x position per entry in labels and a y-axis
 * built from axisValues. It plots a primary series and an optional secondary series, both looked
 * up by label. onLayout derives the plot origin (chartLeft, chartBottom) and the scroll range from
 * the current labels and text sizes, and onDraw relies on those values. onDraw paints the axes
 * directly onto the canvas, then draws stripes, lines and point markers into an offscreen layer
 * whose part left of the y-axis is cleared, so scrolled content never covers the axis labels.
 * onTouchEvent drags scrollOffset within its range, selects a point or label on release, and can
 * start a fling animation.
 */
package com.example.testandroid.androidapp.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Style;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChartTimeView
        extends View
{


    /**
     * Optional second series keyed by the same labels; when it is null, neither its line nor its
     * markers are drawn.
     */
    private Map<String, Integer> secondaryValues;

    private int lineColor = 0xffe2e2e2;

    /**
     * These initializers can call dipToPixels and spToPixels because field initializers run after
     * super(...) has attached the Context; readAttributes may then override the results.
     */
    private int strokeWidth = dipToPixels(1);

    private int labelColor = 0xff7e7e7e;

    private int textSize = spToPixels(12);

    private int accentColor = 0xff02bbb7;

    private int pointSpacing = dipToPixels(25);

    private int backgroundColor = 0xFFFFFFFF;

    /**
     * Enables the VelocityTracker and the fling animation on finger release.
     */
    private boolean trackVelocity = false;

    /**
     * One entry per point; the list order sets each point's x position.
     */
    private List<String> labels = new ArrayList<String>();

    /**
     * Tick values listed from bottom to top; the last entry is the value drawn at 90% of the plot
     * height and is the scale for every point.
     */
    private List<Integer> axisValues = new ArrayList<>();

    /**
     * Every label must be a key here, because each draw and hit test unboxes the value for every
     * label.
     */
    private Map<String, Integer> primaryValues = new HashMap<>();

    /**
     * One-based index of the highlighted label; values below 1 or above labels.size() highlight
     * nothing.
     */
    private int selectedIndex = 1;

    private Paint linePaint;

    private Paint labelPaint;

    private Paint pointPaint;

    private Paint fillPaint;

    private int viewHeight;

    private int viewWidth;

    private int chartLeft;

    private int chartBottom;

    /**
     * X coordinate of point 0; point i is drawn at scrollOffset + pointSpacing * i.
     */
    float scrollOffset;

    /**
     * Lowest allowed scrollOffset, where the last point sits 10% of the plot width inside the
     * right edge.
     */
    float minScrollOffset;

    /**
     * Highest allowed scrollOffset, equal to the starting offset set in onLayout.
     */
    float maxScrollOffset;

    private Rect maxLabelBounds;

    /**
     * X of the previous touch event; each move scrolls by the difference from it.
     */
    private float lastTouchX;

    /**
     * Obtained on the first event of a gesture when trackVelocity is on, then recycled and cleared
     * on release or cancel.
     */
    private VelocityTracker vt;

    /**
     * When true, every touch event goes to View's default handling, so drag, selection and fling
     * are off.
     */
    boolean passThroughTouch = false;

    public ChartTimeView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public ChartTimeView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        // Attributes are read before the paints are built, so the paints pick up any overridden
        // colors, stroke width and text size.
        readAttributes(context, attrs, defStyleAttr);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setStrokeCap(Cap.ROUND);
        linePaint.setColor(lineColor);

        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(textSize);
        labelPaint.setStrokeCap(Cap.ROUND);
        labelPaint.setColor(labelColor);
        labelPaint.setStyle(Style.FILL);

        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setStrokeWidth(strokeWidth);
        pointPaint.setStrokeCap(Cap.ROUND);
        pointPaint.setColor(accentColor);
        pointPaint.setStyle(Style.STROKE);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Style.FILL);
    }

    /**
     * Rounds half away from zero; for example, 25dp at density 2.75 gives 68.75 + 0.5, which
     * truncates to 69.
     */
    private int dipToPixels(int dipValue)
    {
        return (int) (dipValue * getContext().getResources().getDisplayMetrics().density
                + (dipValue >= 0 ? 0.5f : -0.5f));
    }

    private static Rect measureTextBounds(String text, Paint paint)
    {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds;
    }

    /**
     * Clearing the field makes the next gesture obtain a fresh tracker.
     */
    private void releaseVelocityTracker()
    {
        if (null != vt)
        {
            vt.recycle();
            vt = null;
        }
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyle)
    {
        // The case numbers below are positions within StyleableIds.attrIdsAt as returned by
        // getIndex; positions not listed are ignored.
        TypedArray a = context
                .obtainStyledAttributes(attrs, StyleableIds.attrIdsAt, defStyle, 0);
        int attrCount = a.getIndexCount();
        for (int i = 0; i < attrCount; i++)
        {
            int attr = a.getIndex(i);
            switch (attr)
            {
                case 0:
                {
                    backgroundColor = a.getColor(attr, backgroundColor);
                    break;
                }
                case 1:
                {
                    accentColor = a.getColor(attr, accentColor);
                    break;
                }
                case 5:
                {
                    // applyDimension with COMPLEX_UNIT_PX returns the value unchanged, so the
                    // default is the current pixel size; the result is truncated to int.
                    pointSpacing = (int) a.getDimension(attr, TypedValue
                            .applyDimension(TypedValue.COMPLEX_UNIT_PX, pointSpacing,
                                    getResources().getDisplayMetrics()));
                    break;
                }
                case 6:
                {
                    trackVelocity = a.getBoolean(attr, trackVelocity);
                    break;
                }
                case 7:
                {
                    lineColor = a.getColor(attr, lineColor);
                    break;
                }
                case 8:
                {
                    strokeWidth = (int) a.getDimension(attr, TypedValue
                            .applyDimension(TypedValue.COMPLEX_UNIT_PX, strokeWidth,
                                    getResources().getDisplayMetrics()));
                    break;
                }
                case 9:
                {
                    labelColor = a.getColor(attr, labelColor);
                    break;
                }
                case 10:
                {
                    textSize = (int) a.getDimension(attr, TypedValue
                            .applyDimension(TypedValue.COMPLEX_UNIT_PX, textSize,
                                    getResources().getDisplayMetrics()));
                    break;
                }
            }
        }

        // Returns the TypedArray to the framework; it must not be used after this.
        a.recycle();
    }

    private void drawBackgroundStripes(Canvas canvas)
    {
        // This rectangle does not scroll. At the starting offset (chartLeft + pointSpacing / 2) it
        // is exactly the slot centered on point 0.
        fillPaint.setColor(Color.GRAY);
        canvas.drawRect(chartLeft, 0, chartLeft + pointSpacing, chartBottom,
                fillPaint);
        int newMaxValue = primaryValues.get(labels.get(0));
        int newMinValue = axisValues.get(axisValues.size() - 1);
        for (int i = 1; i < labels.size(); i++)
        {
            float left = scrollOffset + pointSpacing * i;
            float newTop = primaryValues.get(labels.get(i));
            float newBottom = axisValues.get(axisValues.size() - 1);

            // Stripes alternate white on odd indices and gray on even ones, each pointSpacing wide
            // and centered on its point.
            if (i % 2 == 1)
            {
                fillPaint.setColor(Color.WHITE);
            }
            else
            {
                fillPaint.setColor(Color.GRAY);
            }
            canvas.drawRect(left - pointSpacing / 2, 0, left + pointSpacing / 2,
                    chartBottom, fillPaint);
        }
    }

    private void drawPoints(Canvas canvas, Map<String, Integer> values)
    {
        // The marker is drawn as a 7dp halo, a 4dp disc, a value callout and a 2dp center ring, in
        // that order.
        int smallRadius = dipToPixels(2);
        int bigRadius = dipToPixels(4);
        int coverRadius = dipToPixels(7);

        //绘制点
        for (int i = 0; i < labels.size(); i++)
        {
            float x = scrollOffset + pointSpacing * i;
            // The value maps to the plot height linearly; with chartBottom 400 and a top axis
            // value of 200, a value of 100 lands at y = 400 - 360 * 100 / 200 = 220.
            float y = chartBottom - (chartBottom * 0.9f) * values.get(labels.get(i))
                    / axisValues.get(axisValues.size() - 1);

            pointPaint.setStyle(Style.FILL);
            pointPaint.setColor(0xffd0f3f2);
            canvas.drawCircle(x, y, coverRadius, pointPaint);

            pointPaint.setColor(0xff81dddb);
            canvas.drawCircle(x, y, bigRadius, pointPaint);
            // oy is the top of the halo, where the callout's pointer tip touches it.
            float oy=y-coverRadius;
            //绘制标示框
            int value = values.get(labels.get(i));
            int pw = dipToPixels(6);//padding
            int cw = dipToPixels(18);//content
            // The callout is a 36dp by 18dp box whose bottom edge narrows through two 6dp
            // diagonals to a tip at (x, oy). It is filled with the disc color because the style is
            // still FILL.
            Path labelPath = new Path();
            labelPath.moveTo(x, oy);
            labelPath.lineTo(x - pw, oy - pw);
            labelPath.lineTo(x-cw, oy - pw);
            labelPath.lineTo(x-cw, oy - pw-cw);
            labelPath.lineTo(x+cw, oy - pw-cw);
            labelPath.lineTo(x+cw, oy - pw);
            labelPath.lineTo(x+pw, oy - pw);
            labelPath.lineTo(x, oy);
            canvas.drawPath(labelPath, pointPaint);
            pointPaint.setColor(0xffffffff);
            pointPaint.setTextSize(spToPixels(14));
            Rect vbounds = measureTextBounds(String.valueOf(value), pointPaint);
            // The number is centered horizontally and vertically inside the 18dp box, using its
            // measured bounds.
            canvas.drawText(String.valueOf(value), x-vbounds.width()/2, oy - pw-(cw-vbounds.height())/2, pointPaint);

            // The center ring is drawn last so it sits above the halo and disc.
            pointPaint.setStyle(Style.FILL);
            pointPaint.setColor(0xFFFFFFFF);
            canvas.drawCircle(x, y, smallRadius, pointPaint);
            pointPaint.setStyle(Style.STROKE);
            pointPaint.setColor(accentColor);
            canvas.drawCircle(x, y, smallRadius, pointPaint);

        }
    }

    private int spToPixels(int spValue)
    {
        // Uses scaledDensity, so the result follows the user's font scale as well as screen
        // density.
        return (int) (spValue * getContext().getResources().getDisplayMetrics().scaledDensity
                + (spValue >= 0 ? 0.5f : -0.5f));
    }

    private void drawPolyline(Canvas canvas, Map<String, Integer> values)
    {
        //绘制连线
        pointPaint.setStyle(Style.STROKE);
        pointPaint.setColor(accentColor);
        Path path = new Path();
        // The polyline uses the same x and y mapping as drawPoints, so markers land on its
        // vertices; it needs at least one label.
        float x0 = scrollOffset + pointSpacing * 0;
        float y0 = chartBottom - (chartBottom * 0.9f) * values.get(labels.get(0))
                / axisValues.get(axisValues.size() - 1);

        path.moveTo(x0, y0);
        for (int i = 1; i < labels.size(); i++)
        {
            float x = scrollOffset + pointSpacing * i;
            float y = chartBottom - (chartBottom * 0.9f) * values.get(labels.get(i))
                    / axisValues.get(axisValues.size() - 1);
            path.lineTo(x, y);
        }
        canvas.drawPath(path, pointPaint);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {

        // Fills the whole view first, since nothing else covers the area outside the plot.
        canvas.drawColor(backgroundColor);
        int markLength = dipToPixels(4);

        {// draw vertical axis and labels
            // The axis is shifted left by half the stroke width, so the line's width falls outside
            // the plot area.
            canvas.drawLine(chartLeft - strokeWidth / 2, 0,
                    chartLeft - strokeWidth / 2, chartBottom, linePaint);
            linePaint.setStyle(Style.STROKE);
            Path p = new Path();
            // Arrowhead at the top of the y-axis: two 5dp-wide strokes meeting at the axis top,
            // 12dp down on each side.
            p.moveTo(chartLeft - strokeWidth / 2 - dipToPixels(5), dipToPixels(7 + 5));
            p.lineTo(chartLeft - strokeWidth / 2, strokeWidth / 2);
            p.lineTo(chartLeft - strokeWidth / 2 + dipToPixels(5), dipToPixels(7 + 5));

            canvas.drawPath(p, linePaint);

            // Example: chartBottom 400 with 5 axis values gives ticks 90 px apart. Ticks line up
            // with the plotted points only when axisValues start at 0 and rise in equal steps.
            int yItemHeight = (int) (chartBottom * 0.9f / (axisValues.size() - 1));
            for (int i = 0; i < axisValues.size(); i++)
            {
                canvas.drawLine(chartLeft, chartBottom - yItemHeight * i + strokeWidth / 2,
                        chartLeft + markLength,
                        chartBottom - yItemHeight * i + strokeWidth / 2, linePaint);
                labelPaint.setColor(labelColor);
                String text = "" + String.valueOf(axisValues.get(i));
                Rect bounds = measureTextBounds(text, labelPaint);
                // Labels end 2dp plus one stroke width left of the axis and are vertically
                // centered on their tick.
                canvas.drawText(text, 0, text.length(),
                        chartLeft - strokeWidth - dipToPixels(2) - bounds.width(),
                        chartBottom - yItemHeight * i + bounds.height() / 2, labelPaint);
            }
        }
        {// draw horizontal axis and labels
            canvas.drawLine(chartLeft, chartBottom + strokeWidth / 2, viewWidth,
                    chartBottom + strokeWidth / 2, linePaint);
            linePaint.setStyle(Style.STROKE);
            Path p = new Path();
            float maxX;
            // The arrowhead sits at the larger of (last point x + 10% of the plot width) and
            // viewWidth. It follows scrolling while the content reaches past the right edge and
            // otherwise stays at the right edge.
            maxX = scrollOffset + pointSpacing * (labels.size() - 1);
            maxX += (viewWidth - chartLeft) * 0.1f;
            maxX = maxX < viewWidth ? viewWidth : maxX;

            p.moveTo(maxX - dipToPixels(12), chartBottom + strokeWidth / 2 - dipToPixels(5));
            p.lineTo(maxX - strokeWidth / 2, chartBottom + strokeWidth / 2);
            p.lineTo(maxX - dipToPixels(12), chartBottom + strokeWidth / 2 + dipToPixels(5));
            canvas.drawPath(p, linePaint);

            for (int i = 0; i < labels.size(); i++)
            {

                float x = scrollOffset + pointSpacing * i;
                // Labels scrolled left of the y-axis are skipped, because this part is drawn
                // outside the clipped layer.
                if (x >= chartLeft)
                {
                    labelPaint.setColor(labelColor);
                    canvas.drawLine(x, chartBottom, x, chartBottom - markLength, linePaint);
                    String label = labels.get(i);
                    Rect bounds = measureTextBounds(label, labelPaint);
                    // selectedIndex is one-based, so the label at list position i is highlighted
                    // when i == selectedIndex - 1.
                    if (i == selectedIndex - 1)
                    {
                        labelPaint.setColor(accentColor);
                        //selectedLabelBox
                        canvas.drawText(label, 0, label.length(), x - bounds.width() / 2,
                                chartBottom + strokeWidth + dipToPixels(2) + bounds.height(),
                                labelPaint);

                        // The box is sized from the widest label, so its width stays the same
                        // whichever label is selected. Only its outline is drawn.
                        float left = x - maxLabelBounds.width() / 2 - dipToPixels(3);
                        float top = chartBottom + strokeWidth + dipToPixels(1);
                        float right = x + maxLabelBounds.width() / 2 + dipToPixels(3);
                        float bottom = chartBottom + strokeWidth + dipToPixels(2) + maxLabelBounds
                                .height()
                                + dipToPixels(2);
                        labelPaint.setStyle(Style.STROKE);
                        canvas.drawRoundRect(left, top, right, bottom, dipToPixels(2), dipToPixels(2), labelPaint);
                        labelPaint.setStyle(Style.FILL);
                    }
                    else
                    {
                        canvas.drawText(label, 0, label.length(), x - bounds.width() / 2,
                                chartBottom + strokeWidth + dipToPixels(2) + bounds.height(),
                                labelPaint);
                    }
                }
            }


        }
        // The stripe, polyline and point code reads labels.get(0), so all of it needs at least one
        // label.
        if (labels.size() > 0)
        {
            // The offscreen layer lets the CLEAR step below erase only what was drawn into it,
            // leaving the axes and labels beneath untouched.
            int restoreLayer = canvas.saveLayer(0, 0, viewWidth, viewHeight, null, Canvas.ALL_SAVE_FLAG);
            drawBackgroundStripes(canvas);

            // Lines are drawn before markers so the markers cover them, and secondary markers are
            // drawn over primary ones.
            drawPolyline(canvas,primaryValues);
            if (secondaryValues != null)
            {
                drawPolyline(canvas,secondaryValues);
            }

            drawPoints(canvas,primaryValues);
            if (secondaryValues != null)
            {
                drawPoints(canvas,secondaryValues);
            }

            pointPaint.setStyle(Style.FILL);
            pointPaint.setColor(backgroundColor);
            // CLEAR erases the layer's pixels left of chartLeft, hiding scrolled content and
            // letting the y-axis labels show through.
            pointPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));//mask
            canvas.drawRect(new RectF(0, 0, chartLeft, viewHeight), pointPaint);
            // Removes the transfer mode so later draws with this paint composite normally.
            pointPaint.setXfermode(null);
            canvas.restoreToCount(restoreLayer);
        }
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom)
    {
        // Recomputed only when the frame changes, so the layout reflects the labels and axis
        // values present at that time. A resize also resets the scroll to its start.
        if (changed)
        {
            viewWidth = getWidth();
            viewHeight = getHeight();

            // "000" sets the minimum width reserved for the y-axis labels.
            float maxVTextWidth = measureTextBounds("000", labelPaint).width();

            for (int i = 0; i < axisValues.size(); i++)
            {
                String axisLabel = "" + String.valueOf(axisValues.get(i));
                float newMaxHTextWidth = measureTextBounds(axisLabel, labelPaint).width();
                maxVTextWidth =
                        newMaxHTextWidth > maxVTextWidth ? newMaxHTextWidth : maxVTextWidth;
            }
            int padding = dipToPixels(2);
            int labelPadding = dipToPixels(3);
            // Example: a widest axis label of 30 px, 2dp padding = 5 px and a 3 px stroke give
            // chartLeft = 5 + 30 + 5 + 3 = 43.
            chartLeft = (int) (padding + maxVTextWidth + padding + strokeWidth);

            // Keeps the bounds of the widest x label, starting from "000"; the selection box uses
            // it.
            maxLabelBounds = measureTextBounds("000", labelPaint);
            float maxLabelHeight = maxLabelBounds.height();

            for (int i = 0; i < labels.size(); i++)
            {
                String label = "" + labels.get(i);
                Rect newMaxBounds = measureTextBounds(label, labelPaint);
                float newMaxHeight = newMaxBounds.height();
                maxLabelHeight = newMaxHeight > maxLabelHeight ? newMaxHeight : maxLabelHeight;
                maxLabelBounds =
                        newMaxBounds.width() > maxLabelBounds.width() ? newMaxBounds : maxLabelBounds;
            }
            // Leaves room below the x-axis for the tallest label plus padding and the stroke.
            chartBottom = (int) (viewHeight - padding - maxLabelHeight - labelPadding - strokeWidth);
            // Starts half a spacing right of the axis, so point 0's stripe begins at chartLeft.
            scrollOffset = pointSpacing / 2 + chartLeft;
            // Example: viewWidth 1000, chartLeft 60, pointSpacing 75 and 20 labels give 1000 - 94
            // - 1425 = -519.
            minScrollOffset =
                    viewWidth - (viewWidth - chartLeft) * 0.1f - pointSpacing * (labels.size() - 1);
            maxScrollOffset = scrollOffset;

        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Lets the normal View handling process the event.
        if (passThroughTouch)
        {
            return super.onTouchEvent(event);
        }
        // Keeps ancestors such as scroll containers from taking the gesture; it is released again
        // on up or cancel.
        getParent().requestDisallowInterceptTouchEvent(true);
        if (trackVelocity)
        {
            if (null == vt)
            {
                vt = VelocityTracker.obtain();
            }
            vt.addMovement(event);
        }
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
            {
                lastTouchX = event.getX();
                break;
            }
            case MotionEvent.ACTION_MOVE:
            {
                // Dragging is allowed only when the points need more width than the plot offers;
                // otherwise min and max would not bracket a useful range.
                if (pointSpacing * labels.size() > viewWidth - chartLeft)
                {
                    float dx = event.getX() - lastTouchX;

                    lastTouchX = event.getX();
                    // Clamps to the range; for example, offset -500 with dx -30 and minimum -519
                    // becomes -519 rather than -530.
                    if (scrollOffset + dx < minScrollOffset)
                    {
                        scrollOffset = minScrollOffset;
                    }
                    else if (scrollOffset + dx > maxScrollOffset)
                    {
                        scrollOffset = maxScrollOffset;
                    }
                    else
                    {
                        scrollOffset += dx;
                    }
                    invalidate();

                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            {
                // Gives interception back to the parent and drops the tracker when the gesture is
                // taken away.
                getParent().requestDisallowInterceptTouchEvent(false);
                releaseVelocityTracker();
                break;
            }
            case MotionEvent.ACTION_UP:
            {
                // 点中某个点或其下方标签时选中该项
                int clickSlop = dipToPixels(8);
                // Hit test on release: the first index whose marker (within 8dp of the primary
                // point) or x label (within 8dp of its bounds) was hit, and which is not already
                // selected, becomes selected. Tapping the current selection changes nothing.
                float rawX = event.getX();
                float rawY = event.getY();
                for (int i = 0; i < labels.size(); i++)
                {
                    float x = scrollOffset + pointSpacing * i;
                    float y =
                            chartBottom - (chartBottom * 0.9f) * primaryValues.get(labels.get(i))
                                    / axisValues.get(axisValues.size() - 1);
                    if (rawX >= x - clickSlop && rawX <= x + clickSlop && rawY >= y - clickSlop
                            && rawY <= y + clickSlop && selectedIndex != i + 1)
                    {
                        selectedIndex = i + 1;
                        invalidate();
                        break;
                    }
                    else
                    {
                        // This is the label hit box, measured from the label's top just below the
                        // axis down to its height plus the slop.
                        Rect bounds = measureTextBounds(labels.get(i), labelPaint);

                        x = scrollOffset + pointSpacing * i;
                        y = chartBottom + strokeWidth + dipToPixels(2);

                        if (rawX >= x - bounds.width() / 2 - clickSlop && rawX <= x
                                + bounds.width() / 2 + clickSlop && rawY >= y - clickSlop && rawY <= y
                                + bounds.height() + clickSlop && selectedIndex != i + 1)
                        {
                            selectedIndex = i + 1;
                            invalidate();
                            break;
                        }

                    }
                }

                // 按抬起时的横向速度做惯性滚动动画
                if (trackVelocity)
                {
                    // Velocity is in pixels per second. Speeds of 10000 or more animate the full
                    // scroll range in 1000 ms; for example, a range of 600 at -2500 px/s gives 150
                    // px over 250 ms.
                    float maxVelocity = 10000;
                    float speedValue = 0;
                    if (vt != null)
                    {
                        vt.computeCurrentVelocity(1000);
                        speedValue = vt.getXVelocity();
                    }
                    float animValue = maxScrollOffset - minScrollOffset;
                    if (Math.abs(speedValue) < maxVelocity)
                    {
                        animValue = (maxScrollOffset - minScrollOffset) * Math.abs(speedValue) / maxVelocity;
                    }
                    ValueAnimator anim = ValueAnimator.ofFloat(0, animValue);
                    anim.setDuration((long) (animValue / (maxScrollOffset - minScrollOffset) * 1000));
                    anim.setInterpolator(new DecelerateInterpolator());
                    // The listeners get this view and the signed velocity, so the direction stays
                    // available to them.
                    anim.addUpdateListener(new ChartTimeAnimUpdateListener(this, speedValue));
                    anim.addListener(new ChartTimeAnimStateListener(this));
                    anim.start();
                }

                // Every gesture ends by returning interception to the parent and recycling the
                // tracker.
                getParent().requestDisallowInterceptTouchEvent(false);
                releaseVelocityTracker();
            }
        }
        // Consumes every event so that moves and the release keep arriving here.
        return true;
    }

}
