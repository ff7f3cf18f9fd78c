/*
 * A horizontally scrollable chart view that draws two integer series as polylines with dotted,
 * labelled points, a row of text per label beneath them, and a row of time labels, all keyed by
 * one shared label list. onLayout splits the height into rowCount rows, places the two series
 * baselines and sets the scroll range. onDraw paints a rounded frame, the left caption column and
 * the title, then draws the series in a separate layer and clears that layer's left column, so
 * scrolled content never covers the captions. Horizontal drags move scrollOffset within its range,
 * a near-still tap calls the listener's onClose, and an optional fling is handed to a
 * ValueAnimator. Labels must be set for layout or drawing to run at all, and setValueRange
 * supplies the scale for both series.
 */
package com.example.testandroid.androidapp.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.List;
import java.util.Map;

public class LineChartTimeCHH8 extends View {

    ChartClickListener clickListener;
    private int textColor = 0xFFFFFE98;
    private int unitTextColor = 0xFF919191;
    private int labelColor = 0xFFFFFFFF;
    private int panelColor = 0x992A2A30;
    private int frameColor = 0xE6434751;
    private int labelTextSize = dpToPx(12);
    private int titleTextSize = dpToPx(14);
    private int itemSpacing = dpToPx(50);
    private int padding = dpToPx(10);
    private int lineWidth = 5;
    private int pointRadius = 8;
    private int lineColor = 0xFF31A4FD;
    private int secondLineColor = 0xFFFF7676;
    private int itemWidth = dpToPx(50);
    private boolean velocityEnabled = false;
    private int viewWidth;
    private int viewHeight;
    /**
     * Number of equal rows the padded height is split into; cellHeight and both baselines derive
     * from it.
     */
    private int rowCount = 10;

    private int leftAxisWidth;
    private int cloudTopY;
    private int brightnessY;
    private int valueRangeHeight;
    private int cellHeight;
    /**
     * These start values are the same -999999/999999 marker that the value maps use for a missing
     * reading, so setValueRange is expected to replace them before any series is scaled.
     */
    private int maxCloudTop = -999999;
    private int minCloudTop = 999999;
    private int maxBrightness = -999999;
    private int minBrightness = 999999;
    private float topTitleWidth;
    private Rect topTitleBounds;
    private float touchLastX;
    private float touchDownX;
    private float touchDownY;
    private float totalDx;
    private float totalDy;
    private int pageCount = 1;
    private String title = "葵花-8二级产品";
    /**
     * X position of the first label's centre; every item is placed at scrollOffset + index *
     * itemWidth, so dragging only changes this one value.
     */
    float scrollOffset;
    float maxScrollOffset;
    float minScrollOffset;

    private Paint titlePaint = new Paint();
    private Paint labelPaint;
    private Paint linePaint;
    private Paint fillPaint;

    private List<String> labels;
    private Map<String, String> cloudTypeValues;
    private Map<String, Integer> cloudTopValues;
    private Map<String, Integer> brightnessValues;

    private RectF tempRect;
    private VelocityTracker velocityTracker;
    public LineChartTimeCHH8(Context context) {
        this(context, null);
    }


    public LineChartTimeCHH8(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChartTimeCHH8(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        titlePaint.setAntiAlias(true);
        titlePaint.setStrokeWidth(titleTextSize);
        titlePaint.setStrokeCap(Paint.Cap.ROUND);
        titlePaint.setColor(textColor);
        titlePaint.setTextAlign(Paint.Align.CENTER);

        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(labelTextSize);
        labelPaint.setStrokeCap(Paint.Cap.ROUND);
        labelPaint.setColor(labelColor);
        labelPaint.setStyle(Paint.Style.FILL);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.STROKE);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(panelColor);

        tempRect = new RectF();

    }

    /**
     * Rounds half away from zero before truncating: at density 2.0, dp 12 gives 24.5 and then 24,
     * and dp -3 gives -6.5 and then -6.
     */
    private int dpToPx(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f * (dp >= 0 ? 1 : -1));
    }

    /**
     * Bounds are measured relative to the text baseline, and a new Rect is allocated on every
     * call.
     */
    private static Rect getTextRect(String text, Paint paint) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect;
    }

    private void drawLabels(Canvas canvas, List<String> labels) {
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            float baseX = scrollOffset;
            float x = baseX + i * itemWidth;
            String label = labels.get(i);
            Rect rect = getTextRect(label, labelPaint);
            // Centres the text on the item's x and puts it in the second row, at 1.5 cells below
            // the top padding, raised by half the text height.
            canvas.drawText(label, x  - rect.width() / 2, padding + cellHeight + cellHeight / 2 - rect.height() / 2, labelPaint);
        }
    }


    private void drawCloudTypes(Canvas canvas,  Map<String, String> cloudTypeValues) {
        if (cloudTypeValues == null) {
            return;
        }
        int dotRadius = dpToPx(2);
        int verticalPadding = dpToPx(4);
        int labelYOffsetFromDot = dpToPx(7);
        // Labels are read by position and their cloud types are looked up by label, so labels
        // without an entry are skipped.
        for (int i = 0; i < labels.size(); i++) {
            float baseX = scrollOffset;
            float x = baseX + i * itemWidth;
            String labelValue = cloudTypeValues.get(labels.get(i));
            if (labelValue == null) {
                continue;
            }
            // The text sits half a cell below the lower series baseline plus 4 dp, so with
            // brightnessY 524, cellHeight 56 and density 2 it lands at 524 + 28 + 8 = 560.
            int y = brightnessY + cellHeight / 2 + verticalPadding;
            Rect rect = getTextRect(labelValue, labelPaint);
            canvas.drawText(labelValue, x - rect.width() / 2 , y, labelPaint);
        }
    }

    /**
     * Builds one path for the upper series. The first loop finds the first entry that is not
     * -999999 and moves there, and the second loop joins every later valid entry, so missing items
     * are bridged by a straight segment rather than leaving a gap.
     */
    private void drawCloudTopLine(Canvas canvas, Map<String, Integer> values, int lineColor) {
        if (values == null || values.size() == 0) {
            return;
        }
        // linePaint is shared with the point and clearing passes, so each pass sets its own style
        // and colour first.
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(lineColor);
        Path path = new Path();

        int firstValidIndex = 0;
        float baseX = 0;
        float startX = 0;
        float startY = 0;
        for (int i = 0; i < labels.size(); i++) {
            Integer value = values.get(labels.get(i));
            if (value == -999999) {
                continue;
            }
            firstValidIndex = i;
            baseX = scrollOffset;
            startX = baseX + i * itemWidth;
            // Integer arithmetic maps the value into a band of valueRangeHeight above cloudTopY:
            // with min 0, max 10000, band 112 and baseline 300, the value 5000 gives 300 - 56 =
            // 244. Equal max and min pin every point to the baseline, which avoids dividing by
            // zero.
            startY = maxCloudTop == minCloudTop ? cloudTopY : cloudTopY - (values.get(labels.get(i)) - minCloudTop) * valueRangeHeight / (maxCloudTop - minCloudTop);
            path.moveTo(startX, startY);
            break;
        }
        // baseX was captured in the first loop, so the whole path uses one scroll offset.
        for (int i = firstValidIndex + 1; i < labels.size(); i++) {
            Integer value = values.get(labels.get(i));
            if (value == -999999) {
                continue;
            }
            float y = maxCloudTop == minCloudTop ? cloudTopY : cloudTopY - (values.get(labels.get(i)) - minCloudTop) * valueRangeHeight / (maxCloudTop - minCloudTop);
            float x = baseX + i * itemWidth;
            path.lineTo(x, y);
        }
        canvas.drawPath(path, linePaint);
    }

    /**
     * Same two-pass path construction as the upper series, but it is scaled against the brightness
     * range and anchored to brightnessY near the bottom.
     */
    private void drawBrightnessLine(Canvas canvas, Map<String, Integer> values, int lineColor) {
        if (values == null || values.size() == 0) {
            return;
        }
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(lineColor);
        Path path = new Path();

        int firstValidIndex = 0;
        float baseX = 0;
        float startX = 0;
        float startY = 0;
        for (int i = 0; i < labels.size(); i++) {
            Integer value = values.get(labels.get(i));
            if (value == -999999) {
                continue;
            }
            firstValidIndex = i;
            baseX = scrollOffset;
            startX = baseX + i * itemWidth;
            startY = maxBrightness == minBrightness ? brightnessY : brightnessY - (values.get(labels.get(i)) - minBrightness) * valueRangeHeight / (maxBrightness - minBrightness);
            path.moveTo(startX, startY);
            break;
        }
        for (int i = firstValidIndex + 1; i < labels.size(); i++) {
            Integer value = values.get(labels.get(i));
            if (value == -999999) {
                continue;
            }
            float y = maxBrightness == minBrightness ? brightnessY : brightnessY - (values.get(labels.get(i)) - minBrightness) * valueRangeHeight / (maxBrightness - minBrightness);
            float x = baseX + i * itemWidth;
            path.lineTo(x, y);
        }
        canvas.drawPath(path, linePaint);
    }

    private int getValueTextSize() {
        // Converts 12 sp to pixels with the font scale, for example 12 * 2.0 + 0.5 = 24.5, which
        // truncates to 24.
        return (int)(( 12.0f) * (getContext().getResources().getDisplayMetrics().scaledDensity) + 0.5f);
    }

    /**
     * Runs after both lines are drawn, so each dot and its value text are painted over the lines.
     */
    private void drawCloudTopPoints(Canvas canvas, Map<String, Integer> values, int lineColor) {
        if (values == null) {
            return;
        }
        int dotRadius = dpToPx(2);
        int verticalPadding = dpToPx(4);
        int labelYOffsetFromDot = dpToPx(7);
        for (int i = 0; i < labels.size(); i++) {
            Integer value = values.get(labels.get(i));
            if (value == -999999) {
                continue;
            }
            // Must use the same mapping as drawCloudTopLine so the dots land on the line's
            // vertices.
            float y = maxCloudTop == minCloudTop ? cloudTopY : cloudTopY - (values.get(labels.get(i)) - minCloudTop) * valueRangeHeight / (maxCloudTop - minCloudTop);
            float x = scrollOffset + i * itemWidth;
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(lineColor);
            canvas.drawCircle(x, y, pointRadius, linePaint);
            String labelValue = "" + values.get(labels.get(i));
            linePaint.setTextSize(getValueTextSize());
            Rect rect = getTextRect(labelValue, linePaint);
            // The text baseline sits 4 dp above the dot centre and is centred horizontally on it;
            // the text size is set on the shared paint on each pass.
            canvas.drawText(labelValue, x - rect.width() / 2 , y - verticalPadding, linePaint);
        }
    }

    /**
     * Mirror of drawCloudTopPoints for the lower series, using brightnessY and the brightness
     * range.
     */
    private void drawBrightnessPoints(Canvas canvas, Map<String, Integer> values, int lineColor) {
        if (values == null) {
            return;
        }
        int dotRadius = dpToPx(2);
        int verticalPadding = dpToPx(4);
        int labelYOffsetFromDot = dpToPx(7);
        for (int i = 0; i < labels.size(); i++) {
            Integer value = values.get(labels.get(i));
            if (value == -999999) {
                continue;
            }
            float y = maxBrightness == minBrightness ? brightnessY : brightnessY - (values.get(labels.get(i)) - minBrightness) * valueRangeHeight / (maxBrightness - minBrightness);
            float x = scrollOffset + i * itemWidth;
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(lineColor);
            canvas.drawCircle(x, y, pointRadius, linePaint);
            String labelValue = "" + values.get(labels.get(i));
            linePaint.setTextSize(getValueTextSize());
            Rect rect = getTextRect(labelValue, linePaint);
            canvas.drawText(labelValue, x - rect.width() / 2 , y - verticalPadding, linePaint);
        }
    }

    /**
     * 根据云顶数据滚动到最新数据位置
     */
    public final void scrollToLatest() {
        // Nothing to do when all items already fit in the plot width, since dragging is disabled
        // in that case as well.
        if (labels == null || labels.size() <= 0 || itemWidth * labels.size() <= viewWidth - leftAxisWidth) {
            return;
        }
        int latestIndex = labels.size() - 1;
        int i = latestIndex;
        // Walks back from the newest label to the last one with a cloud-top reading; if none has
        // one, latestIndex stays at the final index.
        while (i >= 0) {
            Integer latestCloudTopValue = cloudTopValues.get(labels.get(i));
            if (latestCloudTopValue == -999999) {
                i--;
                continue;
            }
            latestIndex = i;
            break;
        }
        // With six or fewer items before the newest reading, the start offset already shows it, so
        // no shift is made.
        if (latestIndex <= 5) {
            return;
        }
        // The shift is measured from the start offset, is kept within the drag range and leaves
        // four items left of the newest one. Example: latestIndex 10 moves the content six item
        // widths left.
        scrollOffset = Math.max(minScrollOffset, maxScrollOffset - (latestIndex - 4) * itemWidth);
        // Requires cloudTopValues to be set, because its entries are read above.
        invalidate();
    }

    /**
     * 设置坐标轴最大最小值
     */
    public final void setValueRange(int maxCloudTop, int minCloudTop, int maxBrightness, int minBrightness) {
        // Both series use these bounds to scale values into their bands; the new range is only
        // seen on the next redraw.
        this.maxCloudTop = maxCloudTop;
        this.minCloudTop = minCloudTop;
        this.maxBrightness = maxBrightness;
        this.minBrightness = minBrightness;
    }

    public final void setClickListener(ChartClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * 设置标题
     */
    public final void setTitle(String title) {
        this.title = title;
    }

    /**
     * 设置标签以及云类
     */
    public final void setLabelsAndCloudTypes(List<String> labels, Map<String, String> cloudTypeValues) {
        // The list and map are kept by reference; the keys of every value map must match these
        // label strings.
        this.labels = labels;
        this.cloudTypeValues = cloudTypeValues;
        // Forcing onLayout with changed set recomputes the scroll range for the new label count
        // once the view has a size.
        if (getWidth() > 0) {
            onLayout(true, getLeft(), getTop(), getRight(), getBottom());
        }
        invalidate();
    }

    /**
     * 设置云顶亮温
     */
    public final void setCloudTopAndBrightness(Map<String, Integer> cloudTopValues, Map<String, Integer> brightnessValues) {
        // Unlike labels, setting values does not recompute the layout, because the geometry
        // depends only on size and label count.
        this.cloudTopValues = cloudTopValues;
        this.brightnessValues = brightnessValues;
        // 触发重绘
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Layout also skips its setup without labels, so the geometry fields would not be ready
        // here.
        if (labels == null || labels.size() == 0) {
            return;
        }

        // Eight radii, two per corner, give the full frame rounded corners of padding size.
        float[] r = new float[]{padding,padding,padding,padding,padding,padding,padding,padding};
        ShapeDrawable frameDrawable = new ShapeDrawable(new RoundRectShape(r, null, null));
        frameDrawable.getPaint().setColor(frameColor);
        frameDrawable.setBounds(0, 0, viewWidth, viewHeight);
        frameDrawable.draw(canvas);

        // Only the top-left and bottom-left corners are rounded, so the caption panel blends into
        // the frame's left edge.
        float[] r1 = new float[]{padding,padding,0,0,0,0,padding,padding};
        ShapeDrawable panelDrawable = new ShapeDrawable(new RoundRectShape(r1, null, null));
        panelDrawable.getPaint().setColor(panelColor);
        panelDrawable.setBounds(0, 0, leftAxisWidth, viewHeight);
        panelDrawable.draw(canvas);

        titlePaint.setColor(textColor);
        titlePaint.setTextSize(titleTextSize);
        Rect titleTextRect = LineChartTimeCHH8.getTextRect(title, titlePaint);
        // titlePaint is centre-aligned, so this x is the middle of the plot area to the right of
        // the caption column.
        canvas.drawText(title, leftAxisWidth + (viewWidth - leftAxisWidth) / 2, padding + cellHeight / 2 - titleTextRect.height() / 2, titlePaint);

        if (labels != null) {
            Rect timeTitleRect = getTextRect("时间", titlePaint);
            titlePaint.setColor(textColor);
            titlePaint.setTextSize(titleTextSize);
            canvas.drawText("时间", leftAxisWidth / 2, padding + cellHeight / 2 + cellHeight, titlePaint);
        }

        if (cloudTopValues != null) {
            // Captions sit just above the top of each series band, that is, the baseline minus
            // half the band height.
            int cloudTopTop = cloudTopY - valueRangeHeight / 2;
            titlePaint.setColor(textColor);
            titlePaint.setTextSize(titleTextSize);
            Rect cloudTopTextRect = getTextRect("云顶", titlePaint);
            canvas.drawText("云顶", leftAxisWidth / 2, cloudTopTop - cloudTopTextRect.height() - dpToPx(2), titlePaint);
            titlePaint.setColor(unitTextColor);
            canvas.drawText("(米)", leftAxisWidth / 2, cloudTopTop + dpToPx(2), titlePaint);
        }

        if (brightnessValues != null) {
            int brightnessTop = brightnessY - valueRangeHeight / 2;
            titlePaint.setColor(textColor);
            titlePaint.setTextSize(titleTextSize);
            Rect brightnessTextRect = getTextRect("亮温", titlePaint);
            canvas.drawText("亮温", leftAxisWidth / 2, brightnessTop - brightnessTextRect.height() - dpToPx(2), titlePaint);
            titlePaint.setColor(unitTextColor);
            canvas.drawText("(℃)", leftAxisWidth / 2, brightnessTop + dpToPx(2), titlePaint);
        }

        if (cloudTypeValues != null) {
            titlePaint.setColor(textColor);
            titlePaint.setTextSize(titleTextSize);
            Rect cloudTypeRect = getTextRect("云类", titlePaint);
            canvas.drawText("云类", leftAxisWidth / 2, brightnessY + cellHeight / 2 + dpToPx(4), titlePaint);
        }

        if (labels.size() <= 0) {
            return;
        }

        // The series go into an offscreen layer so the CLEAR pass below erases only them; drawn
        // straight onto the canvas, CLEAR would also wipe the frame and caption panel.
        int saveCount = canvas.saveLayer(0, 0, viewWidth, viewHeight, null, Canvas.ALL_SAVE_FLAG);

        // Draw order matters: lines first, then points and their text on top, then the text rows.
        drawCloudTopLine(canvas, cloudTopValues, lineColor);
        drawBrightnessLine(canvas, brightnessValues, secondLineColor);
        drawCloudTopPoints(canvas, cloudTopValues, lineColor);
        drawBrightnessPoints(canvas, brightnessValues, secondLineColor);
        drawCloudTypes(canvas, cloudTypeValues);
        drawLabels(canvas, labels);

        // Clears the left column of the layer, hiding any content scrolled under the captions
        // before the layer is composited.
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(panelColor);
        linePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRect(new RectF(0, 0, leftAxisWidth, viewHeight), linePaint);
        // Resetting the transfer mode is needed because linePaint is reused for lines and points
        // on the next frame.
        linePaint.setXfermode(null);

        canvas.restoreToCount(saveCount);
    }

    @Override
    protected void onLayout(boolean changed, int start, int top, int end, int bottom) {

        // Returns before calling super as well, so nothing is computed until labels exist.
        if (labels == null || labels.size() == 0) {
            return;
        }

        // Geometry is computed on a changed layout and again whenever labels are set after layout,
        // and the method returns early while labels are empty.
        if(changed){
            viewWidth = getWidth();
            viewHeight = getHeight();
            // With viewHeight 600 and padding 20, each row is (600 - 40) / 10 = 56 px, and each
            // series band spans two rows (112 px).
            cellHeight = (viewHeight - padding * 2) / rowCount;
            valueRangeHeight = cellHeight * 2;
            titlePaint.setTextSize(titleTextSize);
            topTitleBounds = getTextRect("云顶m", titlePaint);
            topTitleWidth =  topTitleBounds.width();
            leftAxisWidth = (int)(padding + topTitleWidth);
            // The lower baseline is one row above the bottom padding (524 for the example above)
            // and the upper one is five rows up (300), leaving room for labels and bands in
            // between.
            brightnessY = viewHeight - padding - cellHeight;
            cloudTopY = viewHeight - padding - cellHeight * 5;
            // Places the first item half an item width right of the caption column; this start
            // position is also the rightmost allowed offset.
            scrollOffset = itemWidth / 2 + leftAxisWidth;
            // The leftmost offset puts the last item 10% of the plot width from the right edge:
            // with viewWidth 1000, leftAxisWidth 100, itemWidth 100 and 20 labels, it is 1000 - 90
            // - 1900 = -990.
            minScrollOffset = viewWidth - (viewWidth - leftAxisWidth) * 0.1f - itemWidth * (labels.size() - 1);
            maxScrollOffset = scrollOffset;
        }

        super.onLayout(changed, start, top, end, bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When set, the view gives up chart scrolling and lets default View handling take the
        // event.
        if (passThroughTouch) {
            // 非滑动处理
            return super.onTouchEvent(ev);
        } else {
            // 图表内横向滑动处理
            // 阻止父控件拦截触摸事件
            getParent().requestDisallowInterceptTouchEvent(true);

            // The tracker is created lazily on the first event and freed on up or cancel.
            if (velocityEnabled) {
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                }
                velocityTracker.addMovement(ev);
            }

            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN: // 记录按下位置
                    touchLastX = ev.getX();
                    touchDownX = touchLastX;
                    touchDownY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE: // 横向滑动
                    // Dragging only applies when the items are wider than the plot area, for
                    // example 20 * 100 = 2000 > 900.
                    boolean value = labels != null && itemWidth * labels.size() > viewWidth - leftAxisWidth;
                    if (value) {
                        float dx = ev.getX() - touchLastX;
                        touchLastX = ev.getX();
                        // Clamps to the range from onLayout: offset 150 with dx -200 and minimum
                        // -990 becomes -50.
                        if (scrollOffset + dx < minScrollOffset) {
                            scrollOffset = minScrollOffset;
                        } else if (scrollOffset + dx > maxScrollOffset) {
                            scrollOffset = maxScrollOffset;
                        } else {
                            scrollOffset += dx;
                        }
                        invalidate();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Tap detection uses the total Manhattan distance from the down point, so a
                    // move of 8 px by 6 px (14) still counts as a tap.
                    totalDx = Math.abs(ev.getX() - touchDownX);
                    totalDy = Math.abs(ev.getY() - touchDownY);
                    if (totalDx + totalDy < 15 && this.clickListener != null) {
                        clickListener.onClose();
                    }

                    if (velocityEnabled) {
                        float vX = 0; // 横向速度
                        if (velocityTracker != null) {
                            // 1000 提示速度单位为：像素  / 秒
                            velocityTracker.computeCurrentVelocity(1000);
                            // 获取横向速度
                            vX = velocityTracker.getXVelocity();
                        }
                        // At 10000 px/s or more the fling spans the whole scroll range; below that
                        // it scales down, so a range of 1000 px at 5000 px/s gives 500 px.
                        float distance = (maxScrollOffset - minScrollOffset);
                        if (Math.abs(vX) < 10000) {
                            distance = (maxScrollOffset - minScrollOffset) * Math.abs(vX) / 10000;
                        }
                        // Duration is the share of the range times one second, so 500 of 1000 px
                        // runs for 500 ms. The same ChartFlingListener type, built from this view
                        // and the velocity, serves as both update and end listener.
                        ValueAnimator flingAnimator = ValueAnimator.ofFloat(0, distance); // 滑动
                        ((ValueAnimator) flingAnimator).setDuration((long) (distance / (maxScrollOffset - minScrollOffset) * 1000)); // 设置动画时长
                        flingAnimator.setInterpolator(new DecelerateInterpolator()); // 设置动画的加速器为减速加速器
                        flingAnimator.addUpdateListener(new ChartFlingListener(this, vX)); // 监听惯性滑动
                        flingAnimator.addListener(new ChartFlingListener(this, vX)); // 停止监听器
                        flingAnimator.start();
                    }
                    // 恢复父控件拦截
                    getParent().requestDisallowInterceptTouchEvent(false);
                    // Runs after the velocity has been read, since a recycled tracker can no
                    // longer be used.
                    releaseVelocityTracker();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    getParent().requestDisallowInterceptTouchEvent(false);
                    releaseVelocityTracker();
            }

            return true;
        }
    }

    /**
     * Recycles the tracker back to the platform pool and clears the field so the next gesture
     * obtains a fresh one.
     */
    private void releaseVelocityTracker(){
        if(velocityTracker!=null){
            velocityTracker.recycle();
            velocityTracker=null;
        }
    }

    /**
     * Package-visible switch read at the start of onTouchEvent; false keeps the chart's own drag
     * handling.
     */
    boolean passThroughTouch = false;
}
