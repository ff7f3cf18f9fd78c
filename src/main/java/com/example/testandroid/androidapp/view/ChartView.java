/*
 * Draws a horizontally scrollable line chart: a y axis with tick labels from axisValues, an x axis
 * with one or two label rows per category, and one or two polylines with balloon markers whose
 * heights scale against the last axis value. The constructor assigns defaults, lets XML attributes
 * override them, and then builds the four paints. onLayout must run before drawing or touch
 * handling, because it derives contentLeft, contentBottom and the scroll limits from the current
 * data. onTouchEvent moves offsetX within those limits, changes selectedIndex on taps and redraws.
 * primaryValues must hold a value for every entry in categories.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自定义折线图
 */
public class ChartView extends View {
    /**
     * 画笔宽度
     */
    private int strokeWidth;
    /**
     * 折线颜色
     */
    private int lineColor;
    /**
     * 文字颜色
     */
    private int textColor;
    /**
     * 文字大小
     */
    private int textSize;
    /**
     * 坐标轴颜色
     */
    private int highlightColor;
    /**
     * 背景色
     */
    private int backgroundColor;
    /**
     * 每列宽度
     */
    private int columnWidth;
    /**
     * x 轴坐标
     */
    private List<String> categories;
    /**
     * y 轴坐标
     */
    private List<Integer> axisValues;
    /**
     * 松开后是否按速度继续滑动
     */
    private boolean trackVelocity;
    /**
     * 视图宽度
     */
    private int viewWidth;
    /**
     * 视图高度
     */
    private int viewHeight;
    /**
     * x轴，y轴内容的左边填充
     */
    private int contentLeft;
    /**
     * x轴，y轴内容的下边填充
     */
    private int contentBottom;
    /**
     * 上一次触摸的x坐标
     */
    private float lastTouchX;
    /**
     * 折线的值
     */
    private Map<String, Integer> primaryValues;
    /**
     * 另一条折线的值
     */
    private Map<String, Integer> secondaryValues;
    /**
     * 第二个折现x轴显示
     */
    private List<String> secondaryLabels;
    /**
     * 标签的宽高（取最大）
     */
    private Rect labelBounds;
    /**
     * 已选定的列
     */
    private int selectedIndex;
    /**
     * 坐标轴画笔
     */
    private Paint axisPaint;
    /**
     * 折线标签文字画笔
     */
    private Paint textPaint;
    /**
     * 折线画笔
     */
    private Paint linePaint;
    /**
     * 遮罩层画笔
     */
    private Paint fillPaint;
    /**
     * 速度跟踪
     */
    private VelocityTracker velocityTracker;
    /**
     * 按下时的坐标 x,y
     */
    private float downTouchX;
    /**
     * downTouchX and downTouchY hold the ACTION_DOWN position, so ACTION_UP can measure how far
     * the finger travelled overall.
     */
    private float downTouchY;
    /**
     * 总共移动距离
     */
    private float totalDeltaX;
    /**
     * totalDeltaX and totalDeltaY are absolute distances from the down point, set on ACTION_UP.
     */
    private float totalDeltaY;
    /**
     * 点击事件透传
     */
    boolean passThrough;
    /**
     * The x of the first column's centre in view coordinates. Column i sits at offsetX +
     * columnWidth * i, so scrolling only changes this one value.
     */
    float offsetX;
    /**
     * The smallest offsetX allowed, reached when the last column has been scrolled into view; set
     * in onLayout.
     */
    float minOffsetX;
    /**
     * The largest offsetX allowed, equal to the starting position, so the chart cannot be dragged
     * right past its first column.
     */
    float maxOffsetX;
    /**
     * Maps a category to text that drawLabels draws along the top of the chart; while it is null,
     * no such text is drawn.
     */
    private Map<String, String> annotations;


    //----------------------------------构造函数开始--------------------------------------------//
    public ChartView(Context context) {
        this(context, null);
    }

    public ChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Defaults are assigned first so readAttributes can use them as fallbacks for attributes
        // that are absent.
        this.highlightColor = 0xffe2e2e2;
        this.strokeWidth = dpToPx(1);
        this.textColor = 0xff7e7e7e;
        this.textSize = spToPx(12);
        this.lineColor = 0xff02bbb7;
        this.columnWidth = dpToPx(25);
        this.backgroundColor = Color.WHITE;
        this.trackVelocity = false;
        this.categories = new ArrayList<>();
        this.axisValues = new ArrayList<>();
        this.primaryValues = new HashMap<>();
        // selectedIndex is 1-based: the touch handler stores i + 1 for column i, so 1 selects the
        // first column.
        this.selectedIndex = 1;

        readAttributes(context, attrs, defStyle);

        // The paints are created only after readAttributes, so the stroke width, colours and text
        // size reflect any XML values.
        this.axisPaint = new Paint();
        axisPaint.setAntiAlias(true);
        axisPaint.setStrokeWidth(strokeWidth);
        axisPaint.setStrokeCap(Paint.Cap.ROUND);
        axisPaint.setColor(highlightColor);

        this.textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(textColor);
        textPaint.setStyle(Paint.Style.FILL);

        this.linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.STROKE);

        this.fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

    }
    //----------------------------------构造函数结束-------------------------------------------//



    /**
     * 转换dp到px
     */
    private int dpToPx(int dp) {
        // Rounds half away from zero: 1dp at density 2.625 gives 2.625 + 0.5 = 3.125, truncated to
        // 3; -1dp gives -3.125, truncated to -3.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f * (dp >= 0 ? 1 : -1));
    }

    /**
     * 测量bound值
     */
    private static Rect measureTextBounds(String s, Paint paint) {
        Rect result = new Rect();
        // Fills result with the tight pixel bounds of the whole string; callers use only width()
        // and height() from it for centring and spacing.
        paint.getTextBounds(s, 0, s.length(), result);
        return result;
    }

    /**
     * 释放跟踪器
     */
    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            // recycle returns the tracker to the system pool, and nulling the field makes the next
            // touch obtain a fresh one.
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        // defStyle is passed as the default style attribute, and 0 as the default style resource.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.attrIdsAt, defStyle, 0);

        // Only attributes actually present are visited, so each field keeps its constructor
        // default unless its index appears.
        for (int i = 0, n = typedArray.getIndexCount(); i < n; i++) {
            int attr = typedArray.getIndex(i);

            // The indices are positions in StyleableIds.attrIdsAt. Each case assigns one field,
            // and indices without a case are ignored.
            switch (attr) {
                case 0:
                    this.backgroundColor = typedArray.getColor(attr, backgroundColor);
                    break;

                case 1:
                    this.lineColor = typedArray.getColor(attr, lineColor);
                    break;

                case 8:
                    // applyDimension with COMPLEX_UNIT_PX returns the value unchanged, so the
                    // fallback is the current pixel default; getDimension already yields pixels.
                    this.strokeWidth = (int) typedArray.getDimension(attr,
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, strokeWidth, getResources().getDisplayMetrics()));
                    break;

                case 9:
                    this.textColor = typedArray.getColor(attr, textColor);
                    break;

                case 10:
                    this.textSize = (int) typedArray.getDimension(attr,
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, textSize, getResources().getDisplayMetrics()));
                    break;

                case 7:
                    this.highlightColor = typedArray.getColor(attr, highlightColor);
                    break;

                case 6:
                    this.trackVelocity = typedArray.getBoolean(attr, trackVelocity);
                    break;

                case 5:
                    this.columnWidth = (int) typedArray.getDimension(attr,
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, columnWidth, getResources().getDisplayMetrics()));
                    break;
            }
        }

        // A TypedArray must be recycled once its values have been read.
        typedArray.recycle();
    }

    /**
     * 绘制列背景
     */
    private void drawColumnBands(Canvas canvas) {
        // The first band is fixed at the y axis, from contentLeft to one column width to its
        // right, and does not move with offsetX.
        fillPaint.setColor(Color.GRAY);
        canvas.drawRect(
                contentLeft,
                0,
                contentLeft + columnWidth,
                contentBottom,
                fillPaint
        );
        // The loop starts at 1. Each later column gets a band one column wide centred on its x,
        // white for odd indices and gray for even ones, so the bands alternate.
        for (int i = 1; i < categories.size(); i++) {
            float px = offsetX + columnWidth * i;
            float columnHeight = primaryValues.get(categories.get(i));
            float dragHeight = axisValues.get(axisValues.size() - 1);
            if (i % 2 == 1) {
                fillPaint.setColor(Color.WHITE);
            } else {
                fillPaint.setColor(Color.GRAY);
            }
            // columnWidth / 2 is integer division, so a width of 25 gives a band from px - 12 to
            // px + 12, which is 24 wide.
            canvas.drawRect(
                    px - columnWidth / 2,
                    0,
                    px + columnWidth / 2,
                    contentBottom,
                    fillPaint
            );

        }
    }

    /**
     * 绘制点
     */
    private void drawMarkers(Canvas canvas, Map<String, Integer> values) {
        // 小圆点半径
        float innerRadius = dpToPx(2);
        float middleRadius = dpToPx(4);
        float outerRadius = dpToPx(7);

        // 绘制小圆点
        for (int i = 0; i < categories.size(); i++) {
            // cx uses the same column rule as the axis ticks, so the markers line up with the x
            // labels.
            float cx = offsetX + columnWidth * i;
            // 计算坐标，统一一下百分比（默认0.9）
            float cy = contentBottom - (contentBottom * 0.9f * values.get(categories.get(i))) / axisValues.get(axisValues.size() - 1);

            // The outer halo and the middle disc are filled. The balloon path below reuses the
            // last fill colour.
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(0xffd0f3f2);
            canvas.drawCircle(cx, cy, outerRadius, linePaint);

            linePaint.setColor(0xff81dddb);
            canvas.drawCircle(cx, cy, middleRadius, linePaint);

            // tipY is the top of the outer halo, where the balloon's arrow point rests.
            float tipY = cy - outerRadius;

            // 文字标签
            String label = "" + values.get(categories.get(i));
            // Balloon geometry with 6 and 18dp: an arrow 6 tall and 12 wide, with a box above it
            // that is 36 wide (cx ± 18) and 18 tall.
            int arrowSize = dpToPx(6);
            int boxSize = dpToPx(18);
            // The path walks from the tip along the left arrow edge, around the box outline and
            // back to the tip, and is filled in the middle-circle colour.
            Path path = new Path();
            path.moveTo(cx, tipY);
            path.lineTo(cx - arrowSize, tipY - arrowSize);
            path.lineTo(cx - boxSize, tipY - arrowSize);
            path.lineTo(cx - boxSize, tipY - arrowSize - boxSize);
            path.lineTo(cx + boxSize, tipY - arrowSize - boxSize);
            path.lineTo(cx + boxSize, tipY - arrowSize);
            path.lineTo(cx + arrowSize, tipY - arrowSize);
            path.lineTo(cx, tipY);
            canvas.drawPath(path, linePaint);

            // 画文字
            linePaint.setColor(Color.WHITE);
            linePaint.setTextSize(spToPx(14));
            Rect bounds = measureTextBounds(label, linePaint);
            // The baseline is the box bottom minus half the spare height. With a box 18 high and
            // text 10 high, it sits 4 above the box bottom, which centres the text vertically.
            canvas.drawText(
                    label,
                    cx - bounds.width() / 2,
                    tipY - arrowSize - (boxSize - bounds.height()) / 2,
                    linePaint
            );

            // 中心白色圆点
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, innerRadius, linePaint);

            // 边线
            linePaint.setStyle(Paint.Style.STROKE);
            // Restores STROKE and lineColor after the label, the same state that drawValueLine
            // also sets.
            linePaint.setColor(this.lineColor);
            canvas.drawCircle(cx, cy, innerRadius, linePaint);
        }
    }

    /**
     * sp值转像素
     */
    private int spToPx(int sp) {
        // Uses the same rounding as dpToPx, but with scaledDensity, which includes the user's font
        // scale.
        return (int) (sp * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f * (sp >= 0 ? 1 : -1));
    }

    /**
     * 绘制文字标签
     */
    private void drawLabels(Canvas canvas, Map<String, String> annotations) {
        float innerRadius = dpToPx(2);
        float middleRadius = dpToPx(4);
        float outerRadius = dpToPx(7);

        // Loops by annotations.size() but looks up the text through categories.get(i), so only the
        // first annotations.size() categories receive a label.
        for (int i = 0; i < annotations.size(); i++) {
            float cx = offsetX + columnWidth * i;
            String label = annotations.get(categories.get(i));
            Rect bounds = measureTextBounds(label, textPaint);
            // A baseline at the text's own height puts the text flush with the top edge, centred
            // on its column.
            canvas.drawText(
                    label,
                    cx - bounds.width() / 2,
                    bounds.height(),
                    textPaint
            );
        }
    }

    /**
     * 绘制折线
     */
    private void drawValueLine(Canvas canvas, Map<String, Integer> values) {
        // Style and colour are reset here because drawMarkers changes both on linePaint between
        // calls.
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(this.lineColor);
        Path path = new Path();
        // Example: contentBottom 500, top axis value 100 and value 50 give y = 500 - 500 * 0.9 *
        // 50 / 100 = 275; the top axis value itself lands at y = 50, 10% of contentBottom.
        path.moveTo(
                offsetX + columnWidth * 0,
                contentBottom - (contentBottom * 0.9f * values.get(categories.get(0))) / axisValues.get(axisValues.size() - 1));
        // Each later category adds a straight segment, so values must hold an entry for every
        // category.
        for (int i = 1; i < categories.size(); i++) {
            float cx = offsetX + columnWidth * i;
            // 计算坐标，统一一下百分比（默认0.9）
            float cy = contentBottom - (contentBottom * 0.9f * values.get(categories.get(i))) / axisValues.get(axisValues.size() - 1);
            path.lineTo(
                    cx,
                    cy
            );
        }
        canvas.drawPath(path, linePaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The background and the fixed axes are drawn first; the scrollable content is drawn last,
        // in a separate layer.
        canvas.drawColor(this.backgroundColor);
        int tickLength = dpToPx(4);

        // 画y轴
        canvas.drawLine(
                contentLeft - strokeWidth / 2,
                0,
                contentLeft - strokeWidth / 2,
                contentBottom,
                axisPaint);
        axisPaint.setStyle(Paint.Style.STROKE);
        // The up arrow is two strokes, each reaching 5dp to one side and 12dp down, that meet at
        // the top of the axis.
        Path path = new Path();
        // 画上箭头
        path.moveTo(
                contentLeft - strokeWidth / 2 - dpToPx(5),
                dpToPx(12));
        path.lineTo(
                contentLeft - strokeWidth / 2,
                strokeWidth / 2);
        path.lineTo(
                contentLeft - strokeWidth / 2 + dpToPx(5),
                dpToPx(12));
        canvas.drawPath(path, axisPaint);
        // 画分段点和文字
        int step = (int) (contentBottom * 0.9f / (axisValues.size() - 1));
        for (int i = 0; i < axisValues.size(); i++) {
            canvas.drawLine(
                    contentLeft,
                    contentBottom - step * i + strokeWidth / 2,
                    contentLeft + tickLength,
                    contentBottom - step * i + strokeWidth / 2,
                    axisPaint);
            textPaint.setColor(textColor);
            String label = "" + axisValues.get(i);
            Rect bounds = measureTextBounds(label, textPaint);
            // Each label is right-aligned 2dp left of the y axis and vertically centred on its
            // tick.
            canvas.drawText(
                    label,
                    0,
                    label.length(),
                    contentLeft - strokeWidth - dpToPx(2) - bounds.width(),
                    contentBottom - step * i + bounds.height() / 2,
                    textPaint);
        }

        // 画x轴
        canvas.drawLine(
                contentLeft,
                contentBottom + strokeWidth / 2,
                viewWidth,
                contentBottom + strokeWidth / 2,
                axisPaint);
        axisPaint.setStyle(Paint.Style.STROKE);
        // 画右边箭头
        path = new Path();
        // The arrow tip goes 10% of the content width past the last column, but never left of the
        // view's right edge. It stays at the edge when the data is short and moves with the chart
        // when the data is long.
        float rightRowPos = offsetX + columnWidth * (categories.size() - 1) + (viewWidth - contentLeft) * 0.1f;
        if (rightRowPos < viewWidth) {
            rightRowPos = viewWidth;
        }
        path.moveTo(
                rightRowPos - dpToPx(12),
                contentBottom + strokeWidth / 2 - dpToPx(5));
        path.lineTo(
                rightRowPos - strokeWidth / 2,
                contentBottom + strokeWidth / 2);
        path.lineTo(
                rightRowPos - dpToPx(12),
                contentBottom + strokeWidth / 2 + dpToPx(5));
        canvas.drawPath(path, axisPaint);

        // 画x轴刻度和文字
        for (int i = 0; i < categories.size(); i++) {
            float txOffset = offsetX + columnWidth * i;
            // Columns scrolled left of the y axis get no tick or label, because those would land
            // over the axis labels, outside the masked layer.
            if (txOffset < contentLeft) {
                continue;
            }
            textPaint.setColor(textColor);
            canvas.drawLine(
                    txOffset,
                    contentBottom,
                    txOffset,
                    contentBottom - tickLength,
                    axisPaint);

            // 第一行文字
            String text = categories.get(i);
            Rect bounds = measureTextBounds(text, textPaint);
            // 第二行文字
            String subText = secondaryLabels == null ? "" : secondaryLabels.get(i);
            Rect subBounds = measureTextBounds(subText, textPaint);
            // The first row's top starts 2dp below the axis, and the second row sits 3dp under the
            // first, matching the space onLayout reserves.
            canvas.drawText(
                    text,
                    0,
                    text.length(),
                    txOffset - bounds.width() / 2,
                    contentBottom + strokeWidth + dpToPx(2) + bounds.height(),
                    textPaint);
            canvas.drawText(
                    subText,
                    0,
                    subText.length(),
                    txOffset - subBounds.width() / 2,
                    contentBottom + strokeWidth + dpToPx(2) + bounds.height() + dpToPx(3) + subBounds.height(),
                    textPaint);
        }

        // Skipped when categories is empty, since the drawing helpers read categories.get(0) and
        // index into the value maps.
        if (categories.size() > 0) {
            // 遮罩层
            int layer = canvas.saveLayer(0, 0, viewWidth, viewHeight, null, Canvas.ALL_SAVE_FLAG);

            // 画背景
            drawColumnBands(canvas);

            // 画折线
            drawValueLine(canvas, primaryValues);
            // secondaryValues, when set, must like primaryValues hold an entry for every category.
            if (secondaryValues != null) drawValueLine(canvas, secondaryValues);

            // 画大圆小圆
            drawMarkers(canvas, primaryValues);
            if (secondaryValues != null) drawMarkers(canvas, secondaryValues);

            // 画文字
            if (annotations != null) drawLabels(canvas, annotations);

            // 画遮罩层
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(backgroundColor);
            // CLEAR wipes the layer's pixels left of the y axis. Content scrolled past the axis
            // disappears, and the axis labels drawn before the layer show through once the layer
            // is composited.
            linePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            RectF rectF = new RectF(0, 0, contentLeft, viewHeight);
            canvas.drawRect(rectF, linePaint);
            // Removing the xfermode returns later linePaint drawing to normal blending.
            linePaint.setXfermode(null);
            // 合并
            canvas.restoreToCount(layer);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Everything below depends on size and data, so it is recomputed only when the bounds
        // change; data changed between layouts leaves these values as they were.
        if (changed) {
            viewWidth = getWidth();
            viewHeight = getHeight();

            // Starts from the width of "000" as a floor, then keeps the widest y label.
            float maxWidth = measureTextBounds("000", textPaint).width();

            for (int i = 0; i < axisValues.size(); i++) {
                float previousMax = maxWidth;
                maxWidth = measureTextBounds("" + axisValues.get(i), textPaint).width();
                maxWidth = previousMax > maxWidth ? previousMax : maxWidth;
            }
            // 2dp
            int gap = dpToPx(2);
            // 3dp
            int lineGap = dpToPx(3);
            // Example: gap 4, widest label 30 and stroke 2 place the axis at x = 4 + 30 + 4 + 2 =
            // 40.
            contentLeft = (int) (gap + maxWidth + gap + strokeWidth);
            // labelBounds ends as the widest measured category, or "000", while maxHeight takes
            // the tallest.
            labelBounds = measureTextBounds("000", textPaint);
            float maxHeight = labelBounds.height();
            for (int i = 0; i < categories.size(); i++) {
                Rect bounds = measureTextBounds(categories.get(i) + "", textPaint);
                maxHeight = bounds.height() > maxHeight ? bounds.height() : maxHeight;
                labelBounds = bounds.width() > labelBounds.width() ? bounds : labelBounds;
            }
            // Reserves two label rows, two 3dp gaps, a 2dp gap and the stroke. Height 600, rows of
            // 20, lineGap 6, gap 4 and stroke 2 give 600 - 4 - 40 - 12 - 2 = 542.
            contentBottom = (int) (viewHeight - gap - maxHeight * 2 - lineGap * 2 - strokeWidth);

            // 初始位置：第一列的中心
            offsetX = contentLeft + columnWidth / 2;

            // 向左滑动极限的位置
            float rightPadding = (viewWidth - contentLeft) * 0.1f;
            // Scrolling left stops when the last column sits 10% of the content width from the
            // right edge. Width 1000, contentLeft 40, column 50 and 30 categories give 1000 - 96 -
            // 1450 = -546.
            minOffsetX = viewWidth - rightPadding - columnWidth * (categories.size() - 1);

            // 初始位置，不滑动
            maxOffsetX = offsetX;
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (passThrough)
            return super.onTouchEvent(event);

        // Claims the gesture so that a scrolling parent does not take over horizontal drags; the
        // claim is released on UP and CANCEL.
        getParent().requestDisallowInterceptTouchEvent(true);

        // The tracker is fed only when flinging is enabled, and it is created on the first event
        // that needs it.
        if (trackVelocity) {
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            }
            // 记录事件
            velocityTracker.addMovement(event);
        }

        switch (event.getAction()) {
            // 按下
            case MotionEvent.ACTION_DOWN:
                // lastTouchX is the reference point for the incremental drag deltas in
                // ACTION_MOVE.
                lastTouchX = event.getX();

                downTouchX = lastTouchX;
                downTouchY = event.getY();
                break;

            // 松开
            case MotionEvent.ACTION_UP:
                totalDeltaX = Math.abs(event.getX() - downTouchX);
                totalDeltaY = Math.abs(event.getY() - downTouchY);

                // An 8dp tolerance around each point and each label decides what was tapped.
                int px = dpToPx(8);

                // 是否选择折线数据
                float cx = event.getX();
                float cy = event.getY();
                for (int i = 0; i < categories.size(); i++) {
                    float tx = offsetX + columnWidth * i;
                    // 计算坐标，统一一下百分比（默认0.9）
                    float ty = contentBottom - (contentBottom * 0.9f * primaryValues.get(categories.get(i))) / axisValues.get(axisValues.size() - 1);
                    // A hit selects column i, stored as i + 1, and stops the loop. Tapping the
                    // column already selected changes nothing, and the loop goes on to the label
                    // test and the later columns.
                    if (cx >= tx - px && cx <= tx + px && cy >= ty - px && cy <= ty + px) {
                        if (selectedIndex != i + 1) {
                            selectedIndex = i + 1;
                            invalidate();
                            break;
                        }
                    }

                    // 是否点击标签
                    Rect bounds = measureTextBounds(categories.get(i), textPaint);
                    tx = offsetX + columnWidth * i;
                    // The label area starts at the first row's top, spans its height, and is
                    // widened by the tolerance on every side.
                    ty = contentBottom + strokeWidth + dpToPx(2);
                    if (cx >= tx - bounds.width() / 2 - px && cx <= tx + bounds.width() / 2 + px
                            && cy >= ty - px && cy <= ty + bounds.height() + px) {
                        if (selectedIndex != i + 1) {
                            selectedIndex = i + 1;
                            invalidate();
                            break;
                        }
                    }
                }

                if (trackVelocity) {
                    float velX = 0;
                    if (velocityTracker != null) {
                        // A unit of 1000 makes the velocity pixels per second.
                        velocityTracker.computeCurrentVelocity(1000);
                        velX = velocityTracker.getXVelocity();
                    }

                    // 速度达到10000时滑动全部可滑动距离
                    float distance =
                            (Math.abs(velX) < 10000) ? (maxOffsetX - minOffsetX) * Math.abs(velX) / 10000 : (maxOffsetX - minOffsetX);

                    final ValueAnimator animator = ValueAnimator.ofFloat(0, distance);
                    // The duration is the distance's share of the range, in seconds, so 200 px of
                    // a 400 px range takes 500 ms.
                    animator.setDuration((long) (distance / (maxOffsetX - minOffsetX) * 1000));
                    animator.setInterpolator(new DecelerateInterpolator());
                    // ChartAnimUpdateListener receives this view and the signed velocity; the
                    // animated value runs from 0 to the unsigned distance, so only velX carries
                    // the direction.
                    animator.addUpdateListener(new ChartAnimUpdateListener(this, velX));
                    animator.addListener(new ChartAnimStateListener(this));
                    animator.start();
                }

                getParent().requestDisallowInterceptTouchEvent(false);
                releaseVelocityTracker();
                break;

            // 划动
            case MotionEvent.ACTION_MOVE:
                // 总的可视范围已经小于默认宽度了就没必要滚动
                boolean canMove = columnWidth * (categories.size()) > viewWidth - contentLeft;
                // Example: 30 columns of 50 px need 1500 px. With 960 px visible (1000 - 40),
                // dragging is enabled.
                if (canMove) {
                    // 取得移动的相对距离
                    float deltaX = event.getX() - lastTouchX;
                    lastTouchX = event.getX();

                    // Clamps offsetX to the range minOffsetX..maxOffsetX; a delta that would
                    // overshoot snaps to the limit.
                    if (offsetX + deltaX < minOffsetX) {
                        offsetX = minOffsetX;
                    } else if (offsetX + deltaX > maxOffsetX) {
                        offsetX = maxOffsetX;
                    } else {
                        offsetX += deltaX;
                    }

                    invalidate();
                }
                break;

            // Cancel drops the parent claim and the tracked movement without selecting or
            // flinging.
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                releaseVelocityTracker();
                break;
        }

        // Every event is consumed, so this view keeps receiving the whole gesture.
        return true;
    }
}
