/*
 * A line chart over a list of ChartData series, styled by a ChartStyle. onDraw takes the x and y
 * data bounds across all series, draws vertical grid lines with x labels, then horizontal grid
 * lines with y labels. Next, layoutPoints maps every Point into pixels stored in canvasX and
 * canvasY, and the optional filled areas, segment lines and point markers are all drawn from those
 * stored pixels. On finger-up near a point, onTouchEvent toggles that point's selection. A
 * selected point with both a title and a subtitle gets a rounded popup with a small pointer
 * triangle.
 */
package com.example.testandroid.androidapp.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.example.testandroid.androidapp.data.AxisValue;
import com.example.testandroid.androidapp.data.ChartData;
import com.example.testandroid.androidapp.data.Point;
import com.example.testandroid.androidapp.utils.ChartStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Linear graph
 *
 */
public class FancyChart extends View {

    private static final String className = FancyChart.class.getName();
    /**
     * Fixed pixel sizes, not scaled by density, that frame the plot area. touchRadius is the
     * half-size of the square hit area around each point.
     */
    private static int leftPadding = 30;
    private static int yAxisWidth = 20;
    private static int bottomPadding = 10;
    private static int topPadding = 20;
    private static int touchRadius = 20;

    private List<ChartData> dataList = new ArrayList<ChartData>();
    private ChartStyle chartStyle = new ChartStyle();

    public FancyChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Linear map from [min, max] to [canvasMin, canvasMax], truncated to int. For example, min 0,
     * max 10, canvas 50..450 and value 2.5 give 400 * 2.5 / 10 + 50 = 150.
     */
    private static int scaleToCanvas(double min, double max,
                                     int canvasMin, int canvasMax, double value) {
        // When max equals min every value maps to the middle of the canvas range.
        if (Double.compare(max, min) == 0) {
            return (canvasMin + canvasMax) / 2;
        }
        return (int) (((canvasMax - canvasMin) * (value - min)) / (max - min) + canvasMin);
    }

    /**
     * The x range runs from the left paddings plus the style's getMarginLeft to the width minus
     * getMarginTop. The y range starts at getMarginRight. Y is flipped so larger values sit
     * higher: with height 400, marginBottom 10 and marginRight 0, maxCanvasY is 360, the top value
     * maps to 360 + 10 - 360 = 10 and the bottom value to 370.
     */
    private void layoutPoints() {
        int minCanvasX = leftPadding + yAxisWidth + chartStyle.getMarginLeft();
        int maxCanvasX = getWidth() - chartStyle.getMarginTop();
        int minCanvasY = chartStyle.getMarginRight();
        int maxCanvasY = getHeight() - FancyChart.bottomPadding - FancyChart.topPadding - chartStyle.getMarginBottom();

        for (ChartData d : dataList) {
            List<Point> points = d.getPoints();
            for (Point p : points) {
                int cx = scaleToCanvas(getMinX(), getMaxX(), minCanvasX, maxCanvasX, p.x);
                int cy = maxCanvasY + chartStyle.getMarginBottom() - scaleToCanvas(getMinY(), getMaxY(), minCanvasY, maxCanvasY, p.y);
                p.canvasX = cx;
                p.canvasY = cy;
            }
        }
    }

    /**
     * Draws the horizontal grid lines and their labels. With matching canvas and view heights and
     * the example above, the lowest tick lands at 370 and the highest at 10, the same rows
     * layoutPoints gives points with those values.
     */
    private void drawYAxis(Canvas canvas) {
        int maxCanvasY = canvas.getHeight() - FancyChart.bottomPadding - FancyChart.topPadding;
        int minCanvasY = chartStyle.getMarginRight();
        int height = maxCanvasY - chartStyle.getMarginBottom();

        Paint gridPaint = new Paint();
        gridPaint.setColor(chartStyle.getAxisColor());
        gridPaint.setStrokeWidth(chartStyle.getStrokeWidth());

        Paint labelPaint = new Paint();
        labelPaint.setColor(chartStyle.getLabelColor());
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setTextSize(chartStyle.getTextSize());
        labelPaint.setAntiAlias(true);


        double minY = getMinY();
        double maxY = getMaxY();

        List<AxisValue> yAxis = new ArrayList<AxisValue>();
        for (ChartData data : dataList) {
            // Takes a series' y ticks when none are chosen yet, or when that series' maximum is
            // above the last tick of the current list.
            if ((yAxis.size() == 0)
                    || (Double.compare(data.getMaxY(), yAxis.get(yAxis.size() - 1).value) > 0)) {
                yAxis = data.getYValues();
            }
        }
        // with many ticks only every n-th one is drawn, on the data range that layoutPoints uses
        if (yAxis.size() > 10) {
            // Thinning applies only above 10 ticks; the mapping still uses the full minY..maxY
            // range.
            yAxis = specialTick(yAxis);
        }

        for (AxisValue ay : yAxis) {
            int y = maxCanvasY - scaleToCanvas(minY, maxY, minCanvasY, height, ay.value);
            canvas.drawLine(leftPadding + yAxisWidth, y, getWidth() , y, gridPaint);

            if (ay.title != null) {
                int width  = ay.title.length();
                // The x is estimated at 6px per character left of 20 with the default left
                // alignment, so "100" starts at x 2. The +5 drops the baseline a little below the
                // line.
                canvas.drawText(ay.title, 20 - width * 6, y + 5, labelPaint);
            }
        }

    }

    /**
     * Keeps every interval-th tick, where interval = size / 8. Twenty ticks give interval 2 and
     * keep indices 0, 2, ..., 18, which is 10 ticks. Eleven ticks give interval 1 and keep all 11.
     * The size check keeps interval at least 1, so the loop always advances.
     */
    private List<AxisValue> specialTick(List<AxisValue> yAxis) {
        if (yAxis.size() > 10 ) {
            int interval = yAxis.size()/8;
            List<AxisValue> result = new ArrayList<AxisValue>();
            for (int i = 0; i < yAxis.size(); i+=interval) {
                result.add(yAxis.get(i));
            }
            return result;
        } else {
            return yAxis;
        }
    }


    /**
     * Joins consecutive points in list order, drawing n - 1 segments. Lists with zero or one point
     * draw nothing.
     */
    private static void drawLines(List<Point> pointList, Canvas canvas, Paint linePaint) {
        for (int i=0; i<pointList.size()-1; i++) {
            Point pointA = pointList.get(i);
            Point pointB = pointList.get(i+1);
            canvas.drawLine(pointA.canvasX, pointA.canvasY, pointB.canvasX, pointB.canvasY, linePaint);

        }
    }

    /**
     * -1 marks "no value yet". An empty dataList gives 0.0.
     */
    private double getMinX() {
        double min = -1;
        for (ChartData data : dataList) {
            if ( min == -1 || Double.compare(min, data.getMinX()) > 0) {
                min = data.getMinX();
            }
        }
        return min == -1 ? 0.0 : min;
    }

    /**
     * Starts at 0, so the result is never below 0; all-negative series give 0.
     */
    private double getMaxX() {
        double max = (double) 0;
        for (ChartData data : dataList) {
            if (Double.compare(data.getMaxX(), max) > 0) {
                max = data.getMaxX();
            }
        }
        return max;
    }

    private double getMinY() {
        double min = -1;
        for (ChartData data : dataList) {
            if ( min == -1 || Double.compare(min, data.getMinY()) > 0) {
                min = data.getMinY();
            }
        }
        return min == -1 ? 0.0 : min;
    }

    private double getMaxY() {
        double max = (double) 0;
        for (ChartData data : dataList) {
            if (Double.compare(data.getMaxY(), max) > 0) {
                max = data.getMaxY();
            }
        }
        return max;
    }

    /**
     * Returns true on every call, whatever context the view runs in.
     */
    @Override
    public boolean isInEditMode() {
        return true;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        double minX = getMinX();
        double maxX = getMaxX();

        int maxCanvasX = canvas.getWidth();
        int minCanvasX = leftPadding + yAxisWidth + chartStyle.getMarginLeft();
        // The right end of the x range is the canvas width minus the style's getMarginTop,
        // matching what layoutPoints uses with getWidth().
        int maxmima = maxCanvasX - chartStyle.getMarginTop();

        Paint gridPaint = new Paint();
        // Here the grid lines take the style's label color and the labels take its grid color.
        gridPaint.setColor(chartStyle.getLabelColor());
        gridPaint.setStrokeWidth(chartStyle.getStrokeWidth());

        Paint labelPaint = new Paint();
        labelPaint.setColor(chartStyle.getGridColor());
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setTextSize(chartStyle.getTextSize());
        labelPaint.setAntiAlias(true);

        List<AxisValue> xAxis = new ArrayList<AxisValue>();
        // Picks the x ticks with the same rule drawYAxis uses for y.
        for (ChartData data : dataList) {
            if ((xAxis.size() == 0)
                    || (Double.compare(data.getMaxX(), xAxis.get(xAxis.size() - 1).value) > 0)) {
                xAxis = data.getXValues();
            }
        }

        for (AxisValue ax : xAxis) {
            int x = scaleToCanvas(minX, maxX, minCanvasX, maxmima, ax.value);
            // Vertical lines run from the top down to the height minus both paddings.
            canvas.drawLine(x, 0, x, getHeight() - FancyChart.bottomPadding - FancyChart.topPadding, gridPaint);
            if (ax.title != null) {
                int width  = ax.title.length();
                // Centers the label by estimating 3px of half-width per character, so a
                // 4-character title starts 12px left of its line. The baseline sits half a text
                // size above the bottom.
                canvas.drawText(ax.title, x - width * 6/2, getHeight() - chartStyle.getTextSize()/2, labelPaint);
            }
        }

        // Grid and labels come first so the series paint over them. layoutPoints must run before
        // the area, line and marker passes below, because they all read canvasX and canvasY.
        drawYAxis(canvas);
        layoutPoints();

        if (chartStyle.isEnabled()) {

            for (ChartData data : dataList) {
                int startX = leftPadding + yAxisWidth + chartStyle.getMarginLeft();
                int startY = getHeight() - bottomPadding - topPadding - chartStyle.getMarginBottom();
                int endX = getWidth() - chartStyle.getMarginTop();

                Path areaPath = new Path();
                // The shape starts at the plot's bottom-left, passes through each point in list
                // order, goes to the bottom-right and closes back. It is filled with the series'
                // below-line color.
                areaPath.moveTo(startX, startY);
                for (Point p : data.getPoints()) {
                    areaPath.lineTo(p.canvasX, p.canvasY);
                }
                areaPath.lineTo(endX, startY);
                areaPath.lineTo(startX, startY);
                areaPath.close();

                Paint areaPaint = new Paint();
                areaPaint.setColor(data.getBelowLineColor());
                areaPaint.setStyle(Paint.Style.FILL);
                areaPaint.setAntiAlias(true);

                canvas.drawPath(areaPath, areaPaint); // Graph area
            }

        }

        Paint inBetweenPaint = new Paint();
        inBetweenPaint.setColor(chartStyle.getHighlightColor());
        inBetweenPaint.setStyle(Paint.Style.FILL);
        inBetweenPaint.setAntiAlias(true);

        Paint linePaint = new Paint();
        linePaint.setStyle(Paint.Style.FILL);
        // The stroke width for series lines comes from the style's getMarginSize.
        linePaint.setStrokeWidth(chartStyle.getMarginSize());
        linePaint.setAntiAlias(true);

        for (ChartData data : dataList) {
            // Outer border of a selected point
            Paint aboveLinePaint = new Paint();
            aboveLinePaint.setColor(data.getBelowLineColor());
            aboveLinePaint.setStrokeWidth(chartStyle.getPointRadius());
            aboveLinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            aboveLinePaint.setAntiAlias(true);


            // Draw line
            linePaint.setColor(data.getLineColor());
            List<Point> pointList = data.getPoints();
            drawLines(pointList, canvas, linePaint);

            for (Point p : pointList) {
                if (p.isSelected) {
                    // A selected point gets an outer disc of radius tickCount + lineWidth in the
                    // below-line color, under a disc of radius tickCount in the line color.
                    canvas.drawCircle(p.canvasX, p.canvasY, chartStyle.getTickCount() + chartStyle.getLineWidth(), aboveLinePaint); // Outer border on point
                    canvas.drawCircle(p.canvasX, p.canvasY, chartStyle.getTickCount(), linePaint); // Color of point

                    String title = p.title;
                    String subtitle = p.subtitle;

                    if (title != null && subtitle != null) {

                        // Create background for text popup on points when clicked
                        Paint textPaint = new Paint();
                        textPaint.setColor(data.getBelowLineColor());
                        textPaint.setStrokeWidth(chartStyle.getPointRadius());
                        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                        textPaint.setAntiAlias(true);

                        // Estimates the popup size from the longer text. Label size 14 with 10
                        // characters gives 10 * 14 / 1.75 = 80 wide and 14 * 1.78 * 2 ≈ 49 high.
                        // The box is centered on the point and raised by tickCount * 6.
                        int widthEst = (int) (Math.max(title.length(),subtitle.length()) * (chartStyle.getLabelSize() / 1.75));
                        int heightEst = (int) (chartStyle.getLabelSize() * 1.78 * 2);

                        RectF rect = new RectF(
                                p.canvasX - widthEst / 2,
                                p.canvasY - heightEst / 2 - chartStyle.getTickCount() * 6,
                                p.canvasX + widthEst / 2,
                                p.canvasY + heightEst / 2 - chartStyle.getTickCount() * 6);
                        canvas.drawRoundRect(rect, 5, 5, textPaint);

                        // Inner background of the popup 背景
                        Paint innerPaint = new Paint();
                        innerPaint.setColor(data.getBelowLineColor());
                        innerPaint.setStyle(Paint.Style.FILL);
                        innerPaint.setAntiAlias(true);

                        // The inner box is inset by pointRadius on every side, leaving a border of
                        // that width.
                        RectF rect_in = new RectF(
                                rect.left + chartStyle.getPointRadius(),
                                rect.top + chartStyle.getPointRadius(),
                                rect.right - chartStyle.getPointRadius(),
                                rect.bottom - chartStyle.getPointRadius());
                        canvas.drawRoundRect(rect_in, 5, 5, innerPaint);

                        // Point title_正文
                        Paint titlePaint = new Paint();
                        titlePaint.setColor(chartStyle.getTextColor());
                        titlePaint.setStyle(Paint.Style.FILL);
                        titlePaint.setAntiAlias(true);

                        int fontSize = chartStyle.getLabelSize();

                        titlePaint.setTextSize(fontSize);
                        titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
                        // The bold title sits 7px in from the inner left and 20px below its top.
                        // The subtitle uses the regular face, 15px lower.
                        canvas.drawText(title, rect_in.left + 7,
                                rect_in.top + 20, titlePaint);

                        // Point label
                        titlePaint.setTypeface(Typeface.DEFAULT);
                        canvas.drawText(subtitle, rect_in.left + 7,
                                rect_in.top + 20 + 15, titlePaint);

                        // Little triangle under
                        Paint trianglePaint = new Paint();
                        trianglePaint.setColor(data.getBelowLineColor()); //Color of border
                        trianglePaint.setStrokeWidth(chartStyle.getPointRadius());
                        trianglePaint.setStyle(Paint.Style.FILL_AND_STROKE);
                        trianglePaint.setAntiAlias(true);

                        // A downward triangle with a 10px half-width hangs below the box's center.
                        // A second one, tip - pointRadius + 1 in size and raised by pointRadius,
                        // is filled in the inner color.
                        int tip = 10;
                        float trx = rect.left + (rect.right - rect.left) / 2;
                        float try2 = rect.bottom;
                        Path path = new Path();
                        path.moveTo(trx - tip, try2);
                        path.lineTo(trx + tip, try2);
                        path.lineTo(trx, try2 + tip);
                        path.lineTo(trx - tip, try2);
                        path.close();
                        canvas.drawPath(path, trianglePaint);

                        int tip2 = tip - chartStyle.getPointRadius() + 1;
                        float trx2 = rect.left + (rect.right - rect.left) / 2;
                        float try3 = rect.bottom - chartStyle.getPointRadius();
                        Path path2 = new Path();
                        path2.moveTo(trx2 - tip2, try3);
                        path2.lineTo(trx2 + tip2, try3);
                        path2.lineTo(trx2, try3 + tip2);
                        path2.lineTo(trx2 - tip2, try3);
                        path2.close();
                        canvas.drawPath(path2, innerPaint);
                    }


                } else {
                    // An unselected point is a ring: a line-colored disc of radius tickCount with
                    // a highlight-colored disc of radius tickCount - lineWidth inside it.
                    canvas.drawCircle(p.canvasX, p.canvasY, chartStyle.getTickCount(), linePaint); // Color of points
                    canvas.drawCircle(p.canvasX, p.canvasY, chartStyle.getTickCount() - chartStyle.getLineWidth(), inBetweenPaint); // Inner fill of point
                }
            }
        }

    }

    /**
     * On finger-up, each point whose open square of side 2 * touchRadius contains the touch is
     * toggled. A selected point becomes unselected, and an unselected one becomes selected only if
     * no point was selected earlier in the same pass. Every point outside the square is
     * deselected, so one tap selects at most one point. Returning true for every event consumes
     * the down event, which is what lets the up event arrive here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            float x = ev.getX();
            float y = ev.getY();
            boolean isPopupNotScheduled = true;
            for (ChartData data : dataList) {
                List<Point> points = data.getPoints();
                for (Point p : points) {
                    int leftX = p.canvasX - touchRadius;
                    int rightX = p.canvasX + touchRadius;
                    int topY = p.canvasY - touchRadius;
                    int bottomY = p.canvasY + touchRadius;
                    if (x > leftX && x < rightX && y > topY && y < bottomY) {
                        if (p.isSelected) {
                            p.isSelected = false;
                        } else {
                            if (isPopupNotScheduled) {
                                p.isSelected = true;
                                isPopupNotScheduled = false;
                            }
                        }
                        invalidate(); // Force re-draw
                    } else {
                        p.isSelected = false;
                        invalidate();
                    }
                }
            }
        }
        return true;
    }

}
