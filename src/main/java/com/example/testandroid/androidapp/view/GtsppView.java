/*
 * Draws a vertical profile chart of sea temperature and salinity against depth for one BuoyTrace
 * supplied through setTrace. onSizeChanged fixes the plot rectangle and margins, and every onDraw
 * recomputes the points from depthData before drawing the depth axis, the two top scales with the
 * position and time caption, both polylines and a legend. Points keep a pixel x but a raw depth as
 * y, and the depth is turned into a pixel row only at draw time using maxDepth, which buildPoints
 * sets. All drawing goes through a single Paint whose colour, alignment and style each step sets
 * again.
 */
package com.example.testandroid.androidapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.example.testandroid.androidapp.model.BuoyTraceData;
import com.example.testandroid.androidapp.utils.CoordinateFormat;
import com.example.testandroid.androidapp.utils.DisplayUtils;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GtsppView extends View {
    /**
     * Plot rectangle in pixels, set only in onSizeChanged; until the first layout all four are 0.
     */
    private int left, right, bottom, top;
    private int width, height;
    private int topMargin;
    private Paint paint;
    private int backgroundColor = 0xFF2E4658;
    private int textColor = Color.WHITE;
    private int plotPadding;
    private int tickLength;
    private int temperatureColor = 0xFF3488F8;
    private int salinityColor = 0xFFD6D31E;
    private int borderColor = Color.BLACK;
    private Context context;
    /**
     * The trace supplies the caption (lat, lng, date) and depthData supplies the points.
     */
    private BuoyTraceData.BuoyTrace buoyTrace;
    private List<BuoyTraceData.BuoyTrace.DepthdataBean> depthData;
    /**
     * Each Point holds a pixel x and a depth in metres as y, not a pixel row.
     */
    private List<Point> temperaturePoints;
    private List<Point> salinityPoints;
    /**
     * -1 means no profile has been built yet, and drawDepthAxis then draws no depth labels.
     */
    private int maxDepth = -1;
    //最低温度
    private int minTemp = -4;
    //最高温度
    private int maxTemp = 44;
    //最低盐度
    private int minSalt = 30;
    //最高盐度
    private int maxSalt = 40;

    /**
     * Computed once in the constructor, so changing the min/max fields later would not update
     * them.
     */
    private int saltRange;
    private int tempRange;

    /**
     * The scales line up with the data mapping: 30 + 10 × 1 = 40 = maxSalt and -4 + 8 × 6 = 44 =
     * maxTemp, so the last tick falls where the maximum value is plotted, apart from integer
     * rounding of the tick spacing.
     */
    private int saltDivisions = 10;
    private int tempDivisions = 8;
    //盐度标尺刻度之间的间隔
    private int saltStep = 1;
    //温度标尺刻度之间的间隔
    private int tempStep = 6;
    //水深尺中刻度个数
    private int depthLabelCount = 10;

    public GtsppView(Context context) {
        this(context, null);
    }

    public GtsppView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All three constructors end here, so the paint, ranges, padding and tick length are set up
     * once whatever way the view is inflated.
     */
    public GtsppView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(textColor);
        paint.setTextSize(DisplayUtils.dpToPx(this.context, 12));

        //获取取值范围
        saltRange = maxSalt - minSalt;
        tempRange = maxTemp - minTemp;

        // The curves and ticks start plotPadding inside left and end plotPadding inside right.
        plotPadding = DisplayUtils.dpToPx(this.context, 25);
        tickLength = DisplayUtils.dpToPx(this.context, 4);
    }

    /**
     * trace must be non-null because depthdata is read from it. Fresh point lists are created
     * here, and only here, so buildPoints can clear them on every draw.
     */
    public final void setTrace(BuoyTraceData.BuoyTrace trace) {
        temperaturePoints = new ArrayList<>();
        salinityPoints = new ArrayList<>();
        this.depthData = trace.depthdata;
        this.buoyTrace = trace;
        invalidate();
    }

    /**
     * Maps each sample inside the fixed ranges to a pixel x and sets maxDepth. It returns early
     * when no trace is set, which keeps it from touching the point lists while they are still
     * null.
     */
    private void buildPoints() {
        if (depthData == null || depthData.size() == 0) {
            return;
        }
        //每次绘制时重新计算，避免点重复累加
        temperaturePoints.clear();
        salinityPoints.clear();
        Iterator<BuoyTraceData.BuoyTrace.DepthdataBean> it = depthData.iterator();

        while (it.hasNext()) {
            BuoyTraceData.BuoyTrace.DepthdataBean pair = it.next();

            // A sample out of range is left off the temperature curve only; its salinity is still
            // checked in the second pass.
            if (pair.temp > maxTemp || pair.temp < minTemp) {
                //过滤掉数据不正常的点
                continue;
            }

            //水深
            int depth = pair.depth;

            // Linear map over the inner plot width. With tempRange 48, a temperature of 20 gives
            // (20 + 4) / 48 = one half, so it lands in the middle of the inner width.
            int pixelX = (int) (left + plotPadding + (pair.temp - minTemp) * (right - left - 2 * plotPadding) / tempRange);

            temperaturePoints.add(new Point(pixelX, depth));
        }

        // A second pass over the same list, because a sample can be valid for one quantity and
        // filtered out for the other.
        it = depthData.iterator();

        while (it.hasNext()) {
            //盐度
            BuoyTraceData.BuoyTrace.DepthdataBean pair = it.next();

            if (pair.salt > maxSalt || pair.salt < minSalt) {
                continue;
            }

            //水深
            int depth = pair.depth;

            int pixelX = (int) (left + plotPadding + (pair.salt - minSalt) * (right - left - 2 * plotPadding) / saltRange);

            salinityPoints.add(new Point(pixelX, depth));
        }

        // Taken from the last entry of depthData, not from the largest depth in the list.
        int maxWaterDepth = depthData.get(depthData.size() - 1).depth;

        // Rounds down to a whole hundred and then adds 100. For example, 347 m gives 400 and 300 m
        // also gives 400, so the deepest sample always sits above the bottom edge.
        maxDepth = ((maxWaterDepth / 100) * 100) + 100;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制背景颜色
        canvas.drawColor(backgroundColor);
        //以左上角和右下角坐标构造一个矩形
        Rect border = new Rect(left, top, right, bottom);
        //绘制矩形
        paint.setColor(borderColor);
        canvas.drawRect(border, paint);

        paint.setColor(Color.WHITE);

        // Must run before drawDepthAxis and the curves, since they use maxDepth and the point
        // lists it fills.
        buildPoints();

        //绘制纵坐标
        drawDepthAxis(canvas);

        //绘制横坐标
        drawAxes(canvas);

        drawTemperatureCurve(canvas);

        drawSalinityCurve(canvas);

        // The curve methods leave the paint in STROKE style with a coloured stroke, so the legend
        // text resets it here.
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(DisplayUtils.dpToPx(context, 12));
        paint.setColor(Color.WHITE);
        canvas.drawText("海温", right - DisplayUtils.dpToPx(context, 10), bottom - DisplayUtils.dpToPx(context, 30), paint);
        canvas.drawText("盐度", right - DisplayUtils.dpToPx(context, 10), bottom - DisplayUtils.dpToPx(context, 10), paint);

        //绘制图例
        paint.setColor(temperatureColor);
        canvas.drawLine(right - DisplayUtils.dpToPx(context, 60), bottom - DisplayUtils.dpToPx(context, 35), right - DisplayUtils.dpToPx(context, 40), bottom - DisplayUtils.dpToPx(context, 35), paint);

        paint.setColor(salinityColor);
        canvas.drawLine(right - DisplayUtils.dpToPx(context, 60), bottom - DisplayUtils.dpToPx(context, 15), right - DisplayUtils.dpToPx(context, 40), bottom - DisplayUtils.dpToPx(context, 15), paint);
    }

    /**
     * Labels run from 0 at top in steps of maxDepth / 10. The last label, maxDepth itself, is
     * pinned to bottom. For example, maxDepth 400 gives 0, 40, …, 360, and then 400 at the bottom.
     */
    private void drawDepthAxis(Canvas canvas) {
        paint.setTextAlign(Paint.Align.RIGHT);
        //纵坐标轴线
        canvas.drawLine(left, top, left, bottom, paint);

        paint.setTextAlign(Paint.Align.RIGHT);
        if (maxDepth != -1) {
            //刻度之间的间隔
            int step = maxDepth / depthLabelCount;
            for (int i = 0; i < depthLabelCount; i++) {
                // The row spacing is the plot height divided by 10, matching the default
                // depthLabelCount.
                canvas.drawText("" + step * i, left - tickLength, top + (bottom - top) / 10 * i, paint);
            }

            canvas.drawText(maxDepth + "", left - tickLength, bottom, paint);
        }
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("水深(m)", left, bottom + DisplayUtils.dpToPx(context, 10), paint);
    }

    /**
     * Skipped until a trace is set. Salinity ticks sit on the line at top and temperature ticks on
     * a second line one topMargin higher, both spread over the same inner plot width.
     */
    private void drawAxes(Canvas canvas) {
        if (buoyTrace == null || depthData == null) {
            return;
        }
        paint.setTextAlign(Paint.Align.CENTER);

        //绘图区域的宽度
        int plotWidth = right - left - 2 * plotPadding;
        //画出盐度标尺的横线
        canvas.drawLine(left, top, right, top, paint);
        //不同坐标之间的间隔
        int xDelta = plotWidth / saltDivisions;
        // saltDivisions + 1 ticks, so both ends are labelled (30 through 40).
        for (int pos = 0; pos < saltDivisions + 1; pos++) {
            int saltValue = minSalt + pos * saltStep;
            //画出盐度标尺的小短线
            canvas.drawLine(left + plotPadding + pos * xDelta, top, left + plotPadding + pos * xDelta, top - tickLength, paint);
            canvas.drawText(String.valueOf(saltValue), left + plotPadding + pos * xDelta, top - tickLength, paint);
        }
        //画顶部的横线
        canvas.drawLine(left, top - topMargin, right, top - topMargin, paint);
        // The tick spacing is truncated to whole pixels, so the last tick can fall a few pixels
        // short of where maxTemp is plotted.
        int yDelta = plotWidth / tempDivisions;
        for (int pos = 0; pos < tempDivisions + 1; pos++) {
            int tempValue = minTemp + pos * tempStep;
            //画出顶部的小短线
            canvas.drawLine(left + plotPadding + pos * yDelta, top - topMargin, left + plotPadding + pos * yDelta, top - tickLength - topMargin, paint);
            canvas.drawText(String.valueOf(tempValue), left + plotPadding + pos * yDelta, top - topMargin - tickLength, paint);
        }

        double lat = buoyTrace.lat;
        double lon = buoyTrace.lng;

        // The date string must match "yyyy-MM-dd HH:mm", otherwise Joda's parse throws and the
        // draw fails.
        DateTime dateTime = DateTime.parse(buoyTrace.date, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm"));

        String formatDate = dateTime.toString("yyyy") + "年" + dateTime.toString("MM") + "月" + dateTime.toString("dd") + "日" + dateTime.toString("HH") + "时" + dateTime.toString("mm") + "分";

        // The caption is centred across the full view width, with its baseline at y = topMargin
        // above both scales.
        canvas.drawText(CoordinateFormat.formatCoordinates(lat, lon) + "  " + formatDate, width / 2, topMargin, paint);

        paint.setTextAlign(Paint.Align.LEFT);
        // The unit labels start half a padding inside the right edge, to the right of the last
        // tick.
        canvas.drawText("盐度(%)", right - plotPadding / 2, top - tickLength, paint);
        canvas.drawText("海温(℃)", right - plotPadding / 2, top - topMargin - tickLength, paint);
    }

    /**
     * 绘制海温曲线
     */
    private void drawTemperatureCurve(Canvas canvas) {
        // Draws nothing until buildPoints has found at least one temperature in range.
        if (temperaturePoints == null || temperaturePoints.size() == 0) {
            return;
        }
        paint.setColor(temperatureColor);
        // The stroke width and style set here stay on the shared paint and are still in effect
        // when drawSalinityCurve runs next.
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.STROKE);
        //构造折线
        Path path = new Path();
        boolean first = true;
        Iterator<Point> iterator = temperaturePoints.iterator();
        while (iterator.hasNext()) {
            Point point = iterator.next();
            // Vertical position is scaled to maxDepth, matching the depth axis labels: half of
            // maxDepth lands halfway between top and bottom.
            if (first) {
                //第一个起始点
                path.moveTo(point.x, point.y / (float) maxDepth * (bottom - top) + top);
                first = false;
            } else {
                path.lineTo(point.x, point.y / (float) maxDepth * (bottom - top) + top);
            }
        }
        //绘制折线
        canvas.drawPath(path, paint);
    }

    /**
     * 绘制盐度曲线
     */
    private void drawSalinityCurve(Canvas canvas) {
        // Same as the temperature curve, except that the y values are truncated to whole pixels
        // before they are added to the path.
        if (salinityPoints == null || salinityPoints.size() == 0) {
            return;
        }
        paint.setColor(salinityColor);
        //构造折线
        Path path = new Path();
        boolean first = true;
        Iterator<Point> iterator = salinityPoints.iterator();
        while (iterator.hasNext()) {
            Point point = iterator.next();
            if (first) {
                //第一个起始点
                path.moveTo(point.x, (int) (point.y / (float) maxDepth * (bottom - top) + top));
                first = false;
            } else {
                path.lineTo(point.x, (int) (point.y / (float) maxDepth * (bottom - top) + top));
            }
        }
        //绘制折线
        canvas.drawPath(path, paint);
    }

    /**
     * Uses the default measuring, so the layout parameters alone set the size. The plot geometry
     * comes from onSizeChanged.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        //边距，这里主要是为了留出刻度标尺显示区域
        topMargin = height / 20;
        // For example, an 800 px tall view gives topMargin 40, bottom 760 and top 120. The
        // temperature scale then sits at y 80 and the caption baseline at y 40.
        bottom = height - topMargin;
        // A tenth of the width on each side is left for the depth labels. A 600 px width gives
        // left 60 and right 540.
        left = width / 10;
        right = width - left;
        top = topMargin * 3;
    }
}
