/*
 * Draws a horizontally scrollable line chart of ten points for one of five chart types.
 * setDataType picks the color, value range, unit and title, fills points and labels with random
 * sample values, and invalidates. It must run before the first draw, because title, unit and
 * points come only from it. onMeasure fixes the chart size and the plot band's top and bottom y,
 * and onSizeChanged records the parent width used to center the title. onDraw draws the
 * background, title, y axis, arrow and value labels, then drawGrid and drawDataLine. Touch drags
 * set scrollOffset, which shifts only the data line and its labels; on release a delayed
 * ResetScrollRunnable is posted.
 */
package com.example.testandroid.androidapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.example.testandroid.androidapp.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ProfileView extends View {
    private Context context;

    /**
     * leftX is the left edge of the plot area in pixels; the y axis sits just left of it.
     */
    private int lineColor = 0x000000, axisColor = 0x000000, leftX;
    /**
     * yStep is recomputed on every draw from the plot height, so the value set here only matters
     * before the first draw.
     */
    private int topY, bottomY, xStep, yStep;
    /**
     * Each point's x is already a pixel position including leftX, while y is the raw data value,
     * scaled to pixels only when drawn.
     */
    List<Point> points;
    private List<String> labels;
    /**
     * gridLines sets both the number of dashed horizontal lines and how many steps the value range
     * is split into for the y labels.
     */
    private int gridLines = 5, lineWidth, pointCount, minValue, maxValue, labelSize, titleSize,
        axisWidth, chartWidth, chartHeight, parentWidth, dataType;
    private Paint linePaint, textPaint, dashPaint;
    private String title, unit;

    int downX; //记录初试按下的x坐标
    boolean isMoved = false; //移动标志位，判断是滑动还是点击
    /**
     * scrollOffset is added only in drawDataLine, so the axes and grid stay fixed while the line
     * slides.
     */
    int scrollOffset; //横向滑动的距离

    public ProfileView(Context context) {
        this(context, null);
    }

    public ProfileView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProfileView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        labelSize = DisplayUtils.dpToPx(this.context, 12);
        titleSize = DisplayUtils.dpToPx(this.context, 16);
        axisColor = 0xaa000000;
        axisWidth = 3;
        lineWidth = 2;

        linePaint= new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(axisWidth);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(labelSize);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.RIGHT);

        dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(lineWidth);
        // Dashes are 5 px on and 5 px off.
        dashPaint.setPathEffect(new DashPathEffect(new float[]{5,5},0));
        dashPaint.setColor(axisColor);

        xStep = DisplayUtils.dpToPx(this.context, 30);
        yStep = DisplayUtils.dpToPx(this.context, 12);
        leftX = 100;

        // Forces software rendering for this view; drawDataLine relies on an offscreen layer
        // combined with a CLEAR transfer mode.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    }

    private void drawDataLine(Canvas canvas) {
        Point point;
        linePaint.setColor(lineColor);

        // The offscreen layer isolates the line, so the CLEAR rectangle below erases only what is
        // drawn inside it and leaves the grid and axis untouched.
        int layerId = canvas.saveLayer(0, 0, chartWidth, chartHeight, null, Canvas.ALL_SAVE_FLAG );

        Path path = new Path();
        linePaint.setStyle(Paint.Style.STROKE);
        boolean first = true;
        for (int i = 0; i < pointCount; i++) {
            point = points.get(i);
            if (point != null) {

                if (first) {
                    // Maps a value into the plot band with integer math; e.g. range 990–1015,
                    // bottomY 416 and topY 166 put the value 1000 at 416 - 10*250/25 = 316.
                    path.moveTo(point.x + scrollOffset, bottomY - (point.y - minValue)
                            * (bottomY - topY) / (maxValue - minValue) );
                    first = false;
                } else {
                    path.lineTo(point.x + scrollOffset, bottomY - (point.y - minValue)
                            * (bottomY - topY) / (maxValue - minValue) );
                }
            }
            // Because textPaint is right-aligned, shifting the label right by half its width
            // centers it under the point.
            if (i % 2 == 1 ) { //奇数下标打印坐标名
                String sharLabel = labels.get(i);
                canvas.drawText(sharLabel,
                        point.x + scrollOffset + textPaint.measureText(sharLabel) / 2,      //描述要居中对齐
                        //文字垂直居中
                        bottomY + chartHeight / 12 - (textPaint.descent() + textPaint.ascent()) / 2,
                        //文字显示在Y轴下方居中（边距决定）
                        textPaint);
            }
            if (i == 0) {
                Log.e("ProfileView", "drawLine: ponit.x " + point.x );
            }

        }
        canvas.drawPath(path, linePaint);

        // Clearing the strip from 0 to leftX removes any part of the line dragged left past the y
        // axis.
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRect(new RectF(0, 0, leftX, chartHeight), linePaint);    //用于清除滑动过程中入侵leftX的path

        linePaint.setXfermode(null);
        // Restoring composites the layer back onto the view.
        canvas.restoreToCount(layerId);

    }

    private void drawGrid(Canvas canvas) {
        linePaint.setColor(axisColor);
        linePaint.setStrokeWidth(lineWidth);
        //x轴
        canvas.drawLine(leftX, bottomY, chartWidth, bottomY, linePaint);
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(axisWidth);
        //绘制横向虚线
        for (int i = 1; i < gridLines + 1; i++) {
            //（leftX, bottomY - yStep * i）和（chartWidth, bottomY - yStep * i）为虚线起止点
            canvas.drawLine(leftX, bottomY - yStep * i, chartWidth, bottomY - yStep * i, dashPaint);

        }

        //绘制竖向虚线
        for(int i = 1; i < pointCount; i++){
            canvas.drawLine(leftX + xStep * i, topY, leftX + xStep * i, bottomY, dashPaint);
        }


    }

    /**
     * 刷新剖面图表数据
     * @param type 数据类型
     */
    public final void setDataType(int type) {
        Log.e("ProfileView", "setData: ");
        dataType = type;
        // y stays 0 for an unknown type, and that type also keeps the previous color, range, unit
        // and title.
        int y = 0;
        scrollOffset = 0;
        Random random = new Random();
        switch (type) {
            case 0:
                lineColor = 0xfffdfd95;
                maxValue = 1015;
                minValue = 990;
                unit = "hPa";
                title = "海平面气压变化趋势图";
                break;
            case 1:
                lineColor = 0xfffb9759;
                maxValue = 50;
                minValue = 0;
                unit = "℃";
                title = "2米气温变化趋势图";
                break;
            case 2:
                lineColor = 0xff5db8e3;
                maxValue = 25;
                minValue = 0;
                unit = "m/s";
                title = "海面风速变化趋势图";
                break;
            case 3:
                lineColor = 0xff75f872;
                maxValue = 10;
                minValue = 0;
                unit = "m";
                title = "海浪高度趋势图";
                break;
            case 4: //航线路标
                lineColor = 0xff75f872;
                maxValue = 50;
                minValue = 0;
                unit = "s";
                title = "航线路标";
                break;
            default:
                break;
        }

        // New lists replace the old data on every call, and the count is fixed at 10.
        points = new ArrayList<>();
        labels = new ArrayList<>();
        pointCount = 10;
        for (int i = 0; i < pointCount; i++) {
            switch (type) {
                case 0:
                    // Each case draws from that type's range; e.g. nextInt(25) + 990 yields 990 to
                    // 1014.
                    y = random.nextInt(25) + 990;
                    break;
                case 1:
                    y = random.nextInt(50);
                    break;
                case 2:
                    y = random.nextInt(25);
                    break;
                case 3:
                    y = random.nextInt(10);
                    break;
                case 4:
                    y = random.nextInt(50);
                    break;
                default:
                    break;
            }
            // x advances by one step per point; e.g. with xStep 90 px, point 3 sits at 100 + 270 =
            // 370.
            points.add(new Point(leftX + xStep * i , Math.round(y)));
            if (type == 4) {
                labels.add("经度" + i );
            }
            else {
                labels.add("02日1" + i + "时");
            }
        }

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas)  {

        Log.e("ProfileView", "onDraw: ");

        // E.g. a 250 px plot band split into 5 grid lines gives 50 px per step.
        yStep = (bottomY - topY) / gridLines;
        canvas.drawColor(0x44000000);

        textPaint.setTextSize(titleSize);
        //绘制标题
        canvas.drawText(title, parentWidth / 2 + textPaint.measureText(title) / 2 , chartHeight / 6, textPaint);
        textPaint.setTextSize(labelSize);

        // The y axis is drawn 15 px left of leftX and extends chartHeight/6 above topY to make
        // room for the arrow.
        int pointX = leftX - 15;
        // 绘制y轴
        linePaint.setColor(lineColor);
        canvas.drawLine(pointX,
                topY - chartHeight / 6,    //y轴高度往上拉
                pointX, bottomY, linePaint);
        //绘制箭头
        Path path = new Path();
        // The arrowhead is a filled triangle whose tip is 3 px above the axis top and whose base
        // is 12 px below it.
        path.moveTo(pointX, topY - chartHeight / 6 - 3);
        path.lineTo(pointX + 6, topY - chartHeight / 6 + 12);
        path.lineTo(pointX - 6, topY - chartHeight / 6 + 12);
        linePaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, linePaint);

        // Label steps use integer division; e.g. (1015 - 990)/5 = 5 gives labels 990, 995 … 1015.
        int deltaValue = (maxValue - minValue) / gridLines;
        for (int i = 0; i < gridLines + 1; i++) {
            canvas.drawText(String.valueOf(minValue + deltaValue * i ),
                    pointX - 20, bottomY - yStep * i -
                            (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }

        // 在y轴末端标单位
        canvas.drawText(unit, pointX - 20,
                        topY - chartHeight / 12 + (textPaint.descent() + textPaint.ascent()) / 2,
                        textPaint);

        drawGrid(canvas);
        drawDataLine(canvas);


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Log.e("ProfileView", "onMeasure: ");
        // The chart is at least three quarters of the screen width; e.g. a 1080 px screen gives
        // 810, and ten points at 90 px give 900, so the width is 900.
        int parentMinWidth = DisplayUtils.getDisplayMetrics(context).widthPixels * 3 / 4;

        MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        //控件的实际宽度(若包含的元素过多，超过parent的宽度，实际宽度=所要显示的最少元素的宽度)
        chartWidth = pointCount * xStep >= parentMinWidth ? pointCount * xStep : parentMinWidth;
        if (heightMode == MeasureSpec.EXACTLY) {
            chartHeight = heightSize;
        } else {
            // A height that is not fixed exactly is capped at 500 px.
            chartHeight = Math.min(heightSize, 500);
        }

        //绘图的顶部和底部y坐标
        topY = chartHeight * 2 / 6;
        bottomY = chartHeight * 5 / 6;

        Log.e("ProfileView", "onMeasure: width " + getMeasuredWidth() );

        // The measured height reported is heightSize, while all drawing positions come from
        // chartHeight.
        setMeasuredDimension(chartWidth, heightSize);   //设置测量后的宽度和高度，最终

        Log.e("ProfileView", "onMeasure: width " + getMeasuredWidth() );
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The cast requires the parent to be a ViewGroup.
        parentWidth = ((ViewGroup) this.getParent()).getWidth();
        Log.e("ProfileView", "onSizeChanged: " + parentWidth );
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int pointX = (int) event.getX(); //点击的坐标
        event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.e("ProfileView", "onTouchEvent: down " + pointX );
                // A new touch records its start x and clears any offset left from the previous
                // drag.
                downX = pointX;
                isMoved = false;
                scrollOffset = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = pointX - downX;
                Log.e("ProfileView", "onTouchEvent: move " + pointX + "  " + deltaX );
                // Moves shorter than 10 px are ignored; past that, the offset is the total drag
                // distance from the down point.
                if (Math.abs(deltaX) >= 10) {

                    isMoved = true;
                    scrollOffset = deltaX;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                Log.e("ProfileView", "onTouchEvent: up");
                //跳回左侧
                postDelayed(new ResetScrollRunnable(this),
                        100); //延迟达到平滑效果
                break;
            default:
                break;
        }

        // Always consuming the event keeps the move and up events coming to this view.
        return true;
    }
}
