/*
 * Draws a scrollable chart of two integer series, a top series and a temp series, keyed by the x
 * label strings, plus a category row and two rows of column labels, beside a fixed left label
 * column. onLayout splits the height into ten rows and sets the baselines and scroll limits; it
 * does this only once labels exist, so setLabels must come before the geometry is valid.
 * setValueRange supplies the vertical scales, and setValues supplies the maps that onDraw reads.
 * Horizontal drags shift startX, which every draw helper adds to the column offset, within
 * minStartX..maxStartX. A touch that barely moves calls tapListener.onClose(). The value -999999
 * marks a missing point throughout.
 */
package com.example.testandroid.androidapp.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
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

public class LineChartSpaceCHH8 extends View {
    /**
     * X of column 0's centre; column i is drawn at startX + itemWidth * i. maxStartX is the
     * unscrolled position and minStartX the one that brings the last column into view.
     */
    float startX;
    float maxStartX;
    float minStartX;
    private List<String> xLabels;
    private List<String> xSubLabels;
    /**
     * Looked up with each xLabels entry and unboxed directly, so every label is expected to have
     * an entry in these maps.
     */
    private Map<String, Integer> tempValues;
    private Map<String, Integer> topValues;
    private Map<String, String> categoryValues;
    private VelocityTracker velocityTracker;
    private float labelWidth;
    private Rect labelBounds;
    /**
     * Height of one of rowCount equal rows inside the vertical padding; chartHeight spans two rows
     * and is the pixel height of each series band.
     */
    private int rowHeight;
    private int chartHeight;
    private float lastTouchX;
    private float downX;
    private float downY;
    CloseListener tapListener;
    private float deltaX;
    private float deltaY;
    private int viewWidth;
    private int viewHeight;
    private int labelColumnWidth;
    /**
     * Y of each series' minimum; higher values are drawn above it, up to chartHeight higher for
     * the maximum.
     */
    private int topBaseline;
    private int tempBaseline;
    /**
     * Packed ARGB colour ints, passed straight to Paint.setColor.
     */
    private int textColor = -360;
    private int unitColor = -7237231;
    private int labelTextColor = Color.WHITE;
    private int labelBackgroundColor = -1725289936;
    private int backgroundColor = -431798447;
    /**
     * Field initialisers run after the View super constructor, so getContext() is already usable
     * here.
     */
    private int labelTextSize = this.dpToPx(12);
    private int titleTextSize = this.dpToPx(14);
    private int defaultItemWidth = this.dpToPx(50);
    private int padding = this.dpToPx(10);
    private int lineStrokeWidth = 5;
    private int pointRadius = 8;
    private int topLineColor = -13523715;
    private int tempLineColor = -35210;
    private int itemWidth = this.dpToPx(50);
    /**
     * Turns on velocity tracking and the fling animation in onTouchEvent; false by default.
     */
    private boolean flingEnabled = false;
    /**
     * The sentinels stay until setValueRange replaces them; when max equals min, the series is
     * drawn flat on its baseline, which avoids dividing by zero.
     */
    private int topMax = -999999;
    private int topMin = 999999;
    private int tempMax = -999999;
    private int tempMin = 999999;
    private int displayMode = 1;
    private String title = "葵花-8二级产品";
    /**
     * The available height is divided into this many rows, which fixes rowHeight.
     */
    private int rowCount = 10;
    /**
     * When true, touches go to the default View handling, with no dragging or tap callback.
     */
    boolean touchLocked = false;
    private Paint paint = new Paint();
    private Paint labelPaint;
    private Paint linePaint;
    private Paint fillPaint;
    private RectF rect;

    public LineChartSpaceCHH8(Context context) {
        this(context, (AttributeSet) null);
    }

    public LineChartSpaceCHH8(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChartSpaceCHH8(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.paint.setAntiAlias(true);
        this.paint.setStrokeWidth(this.titleTextSize);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setColor(this.textColor);
        this.paint.setTextAlign(Paint.Align.CENTER);
        this.labelPaint = new Paint();
        this.labelPaint.setAntiAlias(true);
        this.labelPaint.setTextSize(this.labelTextSize);
        this.labelPaint.setStrokeCap(Paint.Cap.ROUND);
        this.labelPaint.setColor(this.labelTextColor);
        this.labelPaint.setStyle(Paint.Style.FILL);
        this.linePaint = new Paint();
        this.linePaint.setAntiAlias(true);
        this.linePaint.setStrokeWidth(this.lineStrokeWidth);
        this.linePaint.setStrokeCap(Paint.Cap.ROUND);
        this.linePaint.setColor(this.topLineColor);
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.fillPaint = new Paint();
        this.fillPaint.setAntiAlias(true);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(this.labelBackgroundColor);
        this.rect = new RectF();
    }

    /**
     * Rounds half away from zero: 12 dp at density 2.625 gives 31.5 + 0.5 = 32, and -3 dp at
     * density 2 gives -6.5, which truncates to -6.
     */
    private int dpToPx(int dp) {
        return (int) ((float) dp * this.getContext().getResources().getDisplayMetrics().density + (float) (dp >= 0 ? 1 : -1) * 0.5F);
    }

    /**
     * Gives tight text bounds; callers use the width to centre text by hand, because labelPaint
     * keeps the default left alignment.
     */
    private static Rect measureText(String text, Paint paint) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds;
    }

    /**
     * Each label is centred on its column, with a baseline 1.5 rows below the top padding plus
     * half the text height. With padding 26 and rowHeight 60 the baseline is 116 plus that half
     * height.
     */
    private void drawXLabels(Canvas canvas, List<String> labels) {
        if (labels != null) {
            for (int i = 0; i < labels.size(); i++) {
                float start = this.startX;
                float x = this.itemWidth * i + start;
                String label = labels.get(i);
                Rect bounds = measureText(label, this.labelPaint);
                float textX = x - bounds.width() / 2;
                int baseline = this.padding + this.rowHeight + this.rowHeight / 2;
                canvas.drawText(label, textX, bounds.height() / 2 + baseline, this.labelPaint);
            }
        }
    }

    /**
     * Category text goes in the row under tempBaseline, 4 dp below that row's middle, at the same
     * height as the row title drawn in onDraw.
     */
    private void drawCategoryLabels(Canvas canvas, Map<String, String> categories) {
        if (categories != null) {
            this.dpToPx(2);
            this.dpToPx(4);
            this.dpToPx(7);
            for (int i = 0; i < this.xLabels.size(); i++) {
                float start = this.startX;
                float x = this.itemWidth * i + start;
                // Categories are looked up by label, so labels without an entry are skipped.
                String category = categories.get(this.xLabels.get(i));
                if (category != null) {
                    canvas.drawText(category, x - measureText(category, this.labelPaint).width() / 2,
                            this.tempBaseline + this.rowHeight / 2 + this.dpToPx(4), this.labelPaint);
                }
            }
        }
    }

    // -999999 marks a missing value; points with it are skipped
    private void drawTopLine(Canvas canvas, Map<String, Integer> values, int color) {
        // Empty or null maps draw nothing. The path is stroked with linePaint, whose style and
        // colour are reset here because the point helpers leave it filled.
        if (values != null && values.size() != 0) {
            this.linePaint.setStyle(Paint.Style.STROKE);
            this.linePaint.setColor(color);
            Path path = new Path();
            int first = 0;
            // Finds the first present value to start the path with moveTo. If every value is
            // missing, first falls back to 0, the later loop adds no segments, and an empty path
            // is drawn.
            while (true) {
                if (first >= this.xLabels.size()) {
                    first = 0;
                    break;
                }
                if (values.get(this.xLabels.get(first)).intValue() == -999999) {
                    first++;
                    continue;
                }
                float start = this.startX;
                float x = this.itemWidth * first + start;
                float y;
                if (this.topMax == this.topMin) {
                    y = this.topBaseline;
                } else {
                    // All terms are ints, so the offset truncates: with topMin 0, topMax 10000, a
                    // value of 5000 and chartHeight 120, y is topBaseline - 60.
                    y = this.topBaseline - (values.get(this.xLabels.get(first)).intValue() - this.topMin) * this.chartHeight / (this.topMax - this.topMin);
                }
                path.moveTo(x, y);
                break;
            }
            // Missing values are skipped without breaking the path, so the line joins the present
            // points on either side of a gap.
            for (int i = first + 1; i < this.xLabels.size(); i++) {
                if (values.get(this.xLabels.get(i)).intValue() != -999999) {
                    float y;
                    if (this.topMax == this.topMin) {
                        y = this.topBaseline;
                    } else {
                        y = this.topBaseline - (values.get(this.xLabels.get(i)).intValue() - this.topMin) * this.chartHeight / (this.topMax - this.topMin);
                    }
                    path.lineTo(this.startX + this.itemWidth * i, y);
                }
            }
            canvas.drawPath(path, this.linePaint);
        }
    }

    /**
     * Returns the tracker to the system pool, and clears the field so the next touch obtains a new
     * one.
     */
    private void releaseVelocityTracker() {
        if (this.velocityTracker != null) {
            this.velocityTracker.recycle();
            this.velocityTracker = null;
        }
    }

    /**
     * The baseline is padding + 1.5 rows - text height, which puts these labels above the
     * drawXLabels text in the same row: 1.5 text heights higher for equal heights.
     */
    private void drawBottomLabels(Canvas canvas, List<String> labels) {
        if (labels != null) {
            for (int i = 0; i < labels.size(); i++) {
                float start = this.startX;
                float x = this.itemWidth * i + start;
                String label = labels.get(i);
                Rect bounds = measureText(label, this.labelPaint);
                canvas.drawText(label, x - bounds.width() / 2,
                        this.padding + this.rowHeight + this.rowHeight / 2 - bounds.height(), this.labelPaint);
            }
        }
    }

    /**
     * Same path logic as drawTopLine, but scaled with tempMin, tempMax and tempBaseline, so the
     * line sits in the lower band.
     */
    private void drawTempLine(Canvas canvas, Map<String, Integer> values, int color) {
        if (values != null && values.size() != 0) {
            this.linePaint.setStyle(Paint.Style.STROKE);
            this.linePaint.setColor(color);
            Path path = new Path();
            int first = 0;
            while (true) {
                if (first >= this.xLabels.size()) {
                    first = 0;
                    break;
                }
                if (values.get(this.xLabels.get(first)).intValue() == -999999) {
                    first++;
                    continue;
                }
                float start = this.startX;
                float x = this.itemWidth * first + start;
                float y;
                if (this.tempMax == this.tempMin) {
                    y = this.tempBaseline;
                } else {
                    y = this.tempBaseline - (values.get(this.xLabels.get(first)).intValue() - this.tempMin) * this.chartHeight / (this.tempMax - this.tempMin);
                }
                path.moveTo(x, y);
                break;
            }
            for (int i = first + 1; i < this.xLabels.size(); i++) {
                if (values.get(this.xLabels.get(i)).intValue() != -999999) {
                    float y;
                    if (this.tempMax == this.tempMin) {
                        y = this.tempBaseline;
                    } else {
                        y = this.tempBaseline - (values.get(this.xLabels.get(i)).intValue() - this.tempMin) * this.chartHeight / (this.tempMax - this.tempMin);
                    }
                    path.lineTo(this.startX + this.itemWidth * i, y);
                }
            }
            canvas.drawPath(path, this.linePaint);
        }
    }

    private int getLabelTextSize() {
        // 12 sp in pixels, rounded; at a scaledDensity of 3 it gives 36.
        return (int) (this.getContext().getResources().getDisplayMetrics().scaledDensity * 12.0F + 0.5F);
    }

    /**
     * For each present value, draws a filled circle of pointRadius and the value's decimal text,
     * centred, with its baseline 4 dp above the point. linePaint's style, colour and text size are
     * changed here, which is why the line helpers set them again.
     */
    private void drawTopPoints(Canvas canvas, Map<String, Integer> values, int color) {
        if (values != null) {
            this.dpToPx(2);
            float textOffset = this.dpToPx(4);
            this.dpToPx(7);
            for (int i = 0; i < this.xLabels.size(); i++) {
                if (values.get(this.xLabels.get(i)).intValue() != -999999) {
                    float y;
                    if (this.topMax == this.topMin) {
                        y = this.topBaseline;
                    } else {
                        y = this.topBaseline - (values.get(this.xLabels.get(i)).intValue() - this.topMin) * this.chartHeight / (this.topMax - this.topMin);
                    }
                    float x = this.startX + this.itemWidth * i;
                    this.linePaint.setStyle(Paint.Style.FILL);
                    this.linePaint.setColor(color);
                    canvas.drawCircle(x, y, this.pointRadius, this.linePaint);
                    String text = "" + String.valueOf(values.get(this.xLabels.get(i)));
                    this.linePaint.setTextSize(this.getLabelTextSize());
                    canvas.drawText(text, x - measureText(text, this.linePaint).width() / 2, y - textOffset, this.linePaint);
                }
            }
        }
    }

    /**
     * Temp counterpart of drawTopPoints, using the temp range and baseline.
     */
    private void drawTempPoints(Canvas canvas, Map<String, Integer> values, int color) {
        if (values != null) {
            this.dpToPx(2);
            float textOffset = this.dpToPx(4);
            this.dpToPx(7);
            for (int i = 0; i < this.xLabels.size(); i++) {
                if (values.get(this.xLabels.get(i)).intValue() != -999999) {
                    float y;
                    if (this.tempMax == this.tempMin) {
                        y = this.tempBaseline;
                    } else {
                        y = this.tempBaseline - (values.get(this.xLabels.get(i)).intValue() - this.tempMin) * this.chartHeight / (this.tempMax - this.tempMin);
                    }
                    float x = this.startX + this.itemWidth * i;
                    this.linePaint.setStyle(Paint.Style.FILL);
                    this.linePaint.setColor(color);
                    canvas.drawCircle(x, y, this.pointRadius, this.linePaint);
                    String text = "" + String.valueOf(values.get(this.xLabels.get(i)));
                    this.linePaint.setTextSize(this.getLabelTextSize());
                    canvas.drawText(text, x - measureText(text, this.linePaint).width() / 2, y - textOffset, this.linePaint);
                }
            }
        }
    }

    // Scrolls so that the last column with a cloud top value comes into view
    public final void scrollToLastValid() {
        // Acts only when the columns are wider than the area right of the label column; topValues
        // must be set, because it is read without a null check.
        if (this.xLabels != null && this.xLabels.size() > 0 && this.itemWidth * this.xLabels.size() > this.viewWidth - this.labelColumnWidth) {
            int index;
            int lastIndex = index = this.xLabels.size() - 1;
            while (true) {
                // If no column has a present top value, the last column is used.
                if (index < 0) {
                    index = lastIndex;
                    break;
                }
                if (this.topValues.get(this.xLabels.get(index)).intValue() != -999999) {
                    break;
                }
                index--;
            }
            // Shifts left from the start offset, within the drag range, so the target column lands
            // at the fifth column position. For example, index 9 moves startX left by 5 columns.
            if (index > 5) {
                int width = this.itemWidth;
                index -= 4;
                this.startX = Math.max(this.minStartX, this.maxStartX - (float) (index * width));
                this.invalidate();
            }
        }
    }

    /**
     * Does not invalidate; the new range is used on the next draw, such as the one setValues
     * requests.
     */
    public final void setValueRange(int topMax, int topMin, int tempMax, int tempMin) {
        this.topMax = topMax;
        this.topMin = topMin;
        this.tempMax = tempMax;
        this.tempMin = tempMin;
    }

    public final void setTapListener(CloseListener listener) {
        this.tapListener = listener;
    }

    /**
     * Does not invalidate, so the new title shows on the next redraw.
     */
    public final void setTitle(String title) {
        this.title = title;
    }

    /**
     * onLayout builds the row geometry only when labels are non-empty, so it is run again here
     * when the view is already laid out.
     */
    public final void setLabels(List<String> labels, List<String> subLabels, Map<String, String> categories) {
        this.xLabels = labels;
        this.categoryValues = categories;
        this.xSubLabels = subLabels;
        // A width above zero means the view is already laid out. Rerunning onLayout with changed =
        // true recomputes rows and scroll limits, and resets startX to maxStartX.
        if (this.getWidth() > 0) {
            this.onLayout(true, this.getLeft(), this.getTop(), this.getRight(), this.getBottom());
        }
        this.invalidate();
    }

    /**
     * The maps are kept as given, and their keys must cover every label in xLabels.
     */
    public final void setValues(Map<String, Integer> topValues, Map<String, Integer> tempValues) {
        this.topValues = topValues;
        this.tempValues = tempValues;
        this.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no labels nothing is drawn, not even the background.
        if (this.xLabels != null && this.xLabels.size() != 0) {
            // Eight radii, as x/y pairs for the top-left, top-right, bottom-right and bottom-left
            // corners; the left-column shape below rounds only its two left corners.
            float[] radii = {padding, padding, padding, padding, padding, padding, padding, padding};
            ShapeDrawable background = new ShapeDrawable(new RoundRectShape(radii, null, null));
            background.getPaint().setColor(this.backgroundColor);
            background.setBounds(0, 0, this.viewWidth, this.viewHeight);
            background.draw(canvas);
            float[] leftRadii = {padding, padding, 0.0F, 0.0F, 0.0F, 0.0F, padding, padding};
            ShapeDrawable leftRect = new ShapeDrawable(new RoundRectShape(leftRadii, null, null));
            leftRect.getPaint().setColor(this.labelBackgroundColor);
            leftRect.setBounds(0, 0, this.labelColumnWidth, this.viewHeight);
            leftRect.draw(canvas);
            this.paint.setColor(this.textColor);
            this.paint.setTextSize(this.titleTextSize);
            Rect titleBounds = measureText(this.title, this.paint);
            // paint is centre-aligned, so this x is the middle of the chart area; the y is half a
            // row below the top padding, lifted by half the text height.
            canvas.drawText(this.title, this.labelColumnWidth + (this.viewWidth - this.labelColumnWidth) / 2,
                    this.padding + this.rowHeight / 2 - titleBounds.height() / 2, this.paint);
            if (this.xLabels != null) {
                measureText("位置", this.paint);
                this.paint.setColor(this.textColor);
                this.paint.setTextSize(this.titleTextSize);
                // Row title for the x-label row, the second row from the top.
                canvas.drawText("位置", this.labelColumnWidth / 2, this.padding + this.rowHeight / 2 + this.rowHeight, this.paint);
            }

            if (this.topValues != null) {
                // Middle of the top series band; the name is drawn above this line and the unit
                // below it, each with a 2 dp gap.
                float centerY = this.topBaseline - this.chartHeight / 2;
                this.paint.setColor(this.textColor);
                this.paint.setTextSize(this.titleTextSize);
                Rect bounds = measureText("云顶", this.paint);
                canvas.drawText("云顶", this.labelColumnWidth / 2, centerY - bounds.height() - this.dpToPx(2), this.paint);
                this.paint.setColor(this.unitColor);
                canvas.drawText("(米)", this.labelColumnWidth / 2, centerY + this.dpToPx(2), this.paint);
            }

            if (this.tempValues != null) {
                float centerY = this.tempBaseline - this.chartHeight / 2;
                this.paint.setColor(this.textColor);
                this.paint.setTextSize(this.titleTextSize);
                Rect bounds = measureText("亮温", this.paint);
                canvas.drawText("亮温", this.labelColumnWidth / 2, centerY - bounds.height() - this.dpToPx(2), this.paint);
                this.paint.setColor(this.unitColor);
                canvas.drawText("(℃)", this.labelColumnWidth / 2, centerY + this.dpToPx(2), this.paint);
            }

            if (this.categoryValues != null) {
                this.paint.setColor(this.textColor);
                this.paint.setTextSize(this.titleTextSize);
                measureText("云类", this.paint);
                // Same y as the category texts in drawCategoryLabels, so the title lines up with
                // them.
                canvas.drawText("云类", this.labelColumnWidth / 2, this.tempBaseline + this.rowHeight / 2 + this.dpToPx(4), this.paint);
            }

            if (this.xLabels.size() > 0) {
                // The content goes into an offscreen layer so that the CLEAR step below erases
                // only scrolled content, not the background and label column already on the
                // canvas.
                int saveCount = canvas.saveLayer(0.0F, 0.0F, this.viewWidth, this.viewHeight, null, Canvas.ALL_SAVE_FLAG);
                // Lines first, then points over them, then the text rows.
                this.drawTopLine(canvas, this.topValues, this.topLineColor);
                this.drawTempLine(canvas, this.tempValues, this.tempLineColor);
                this.drawTopPoints(canvas, this.topValues, this.topLineColor);
                this.drawTempPoints(canvas, this.tempValues, this.tempLineColor);
                this.drawCategoryLabels(canvas, this.categoryValues);
                this.drawXLabels(canvas, this.xLabels);
                this.drawBottomLabels(canvas, this.xSubLabels);
                // Clear whatever scrolled under the left label column
                this.linePaint.setStyle(Paint.Style.FILL);
                this.linePaint.setColor(this.labelBackgroundColor);
                this.linePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                canvas.drawRect(new RectF(0.0F, 0.0F, this.labelColumnWidth, this.viewHeight), this.linePaint);
                // The xfermode is cleared so later drawing with linePaint composites normally
                // again.
                this.linePaint.setXfermode(null);
                canvas.restoreToCount(saveCount);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Without labels no geometry is computed, and super.onLayout is skipped too.
        if (this.xLabels != null && this.xLabels.size() != 0) {
            if (changed) {
                this.viewWidth = this.getWidth();
                this.viewHeight = this.getHeight();
                // For viewHeight 652 and padding 26: rowHeight 60, chartHeight 120, tempBaseline
                // 566 and topBaseline 326. The top band spans 206..326, the temp band 446..566,
                // and categories sit below 566.
                this.rowHeight = (this.viewHeight - this.padding * 2) / this.rowCount;
                this.chartHeight = this.rowHeight * 2;
                this.paint.setTextSize(this.titleTextSize);
                this.labelBounds = measureText("云顶高m", this.paint);
                this.labelWidth = this.labelBounds.width();
                // The label column is as wide as one sample label in the title text size, plus
                // padding.
                this.labelColumnWidth = (int) (this.padding + this.labelWidth);
                this.tempBaseline = this.viewHeight - this.padding - this.rowHeight;
                this.topBaseline = this.viewHeight - this.padding - this.rowHeight * 5;
                // Column 0's centre starts half an item right of the label column.
                this.startX = this.itemWidth / 2 + this.labelColumnWidth;
                // At this value, column n-1 sits 10% of the chart width in from the right edge;
                // for example viewWidth 1080, labelColumnWidth 200, itemWidth 131 and 24 labels
                // give 992 - 3013 = -2021.
                this.minStartX = this.viewWidth - (this.viewWidth - this.labelColumnWidth) * 0.1F - this.itemWidth * (this.xLabels.size() - 1);
                this.maxStartX = this.startX;
            }

            super.onLayout(changed, left, top, right, bottom);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.touchLocked) {
            return super.onTouchEvent(event);
        } else {
            // Keeps parent containers from taking over the drag; this is undone on ACTION_UP and
            // ACTION_CANCEL.
            this.getParent().requestDisallowInterceptTouchEvent(true);
            if (this.flingEnabled) {
                if (this.velocityTracker == null) {
                    this.velocityTracker = VelocityTracker.obtain();
                }

                this.velocityTracker.addMovement(event);
            }

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // lastTouchX moves with every drag step, while downX and downY stay fixed for
                    // the tap check on release.
                    this.lastTouchX = event.getX();
                    this.downX = this.lastTouchX;
                    this.downY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    this.deltaX = Math.abs(event.getX() - this.downX);
                    this.deltaY = Math.abs(event.getY() - this.downY);
                    // A release counts as a tap when the x and y movements add up to under 10 px;
                    // for example 4 + 5 = 9 calls onClose().
                    if (this.deltaY + this.deltaX < 10.0F && this.tapListener != null) {
                        this.tapListener.onClose();
                    }

                    if (this.flingEnabled) {
                        float xVelocity;
                        if (this.velocityTracker != null) {
                            // The argument 1000 makes the velocity pixels per second.
                            this.velocityTracker.computeCurrentVelocity(1000);
                            xVelocity = this.velocityTracker.getXVelocity();
                        } else {
                            xVelocity = 0.0F;
                        }

                        // Speeds of 10000 px/s or more use the whole scroll range; slower ones use
                        // a share of it, so a range of 2000 and a speed of 2500 give 500 px over
                        // 250 ms.
                        float distance = this.maxStartX - this.minStartX;
                        if (Math.abs(xVelocity) < 10000.0F) {
                            distance = (this.maxStartX - this.minStartX) * Math.abs(xVelocity) / 10000.0F;
                        }

                        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, distance);
                        animator.setDuration((long) (distance / (this.maxStartX - this.minStartX) * 1000.0F));
                        animator.setInterpolator(new DecelerateInterpolator());
                        // The same listener type receives both the frame updates and the lifecycle
                        // events, and is given the release velocity.
                        animator.addUpdateListener(new ChartFlingListener(this, xVelocity));
                        animator.addListener(new ChartFlingListener(this, xVelocity));
                        animator.start();
                    }
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                    this.releaseVelocityTracker();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Dragging applies only when the columns are wider than the visible chart
                    // area.
                    if (this.xLabels != null && this.itemWidth * this.xLabels.size() > this.viewWidth - this.labelColumnWidth) {
                        float dx = event.getX() - this.lastTouchX;
                        this.lastTouchX = event.getX();
                        // startX is clamped, so with minStartX -2021 and startX -2000 a step of dx
                        // = -50 stops at -2021.
                        if (this.startX + dx < this.minStartX) {
                            this.startX = this.minStartX;
                        } else if (this.startX + dx > this.maxStartX) {
                            this.startX = this.maxStartX;
                        } else {
                            this.startX = dx + this.startX;
                        }
                        this.invalidate();
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                    this.releaseVelocityTracker();
                    break;
                default:
                    break;
            }

            // Returning true after ACTION_DOWN keeps the later move and up events coming to this
            // view.
            return true;
        }
    }
}
