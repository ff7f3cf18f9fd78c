/*
 * Draws a one-series line chart from a sorted map of timestamp-like keys to numeric strings. Each
 * setter stores the data, works out the plot rectangle from viewWidth and viewHeight, and builds
 * label lists, a value range and a vertical scale before calling invalidate(). onDraw reads those
 * fields to paint the baseline, title, axis labels, polyline, dots and value text, plus a row of
 * wind arrows or cloud icons chosen by chartType. viewWidth and viewHeight are set only in
 * onMeasure, so a setter has to run after measuring for its layout numbers to be non-zero.
 */
package com.example.testandroid.androidapp.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.utils.CloudUtils;
import com.example.testandroid.androidapp.utils.DisplayUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

/**
 * 折线图
 */
public class LiveLineChartView extends View {
    private Context context;
    private DecimalFormat decimalFormat;
    private Paint paint;
    private Path linePath;
    /**
     * Keys need at least ten characters and TreeMap iterates them in ascending order, which
     * becomes the left-to-right point order; values must parse as floats.
     */
    private TreeMap<String, String> dataMap;
    /**
     * Wind direction in degrees for each key, read only for chartType "WS"; every key of dataMap
     * needs an entry, because parsing a null string throws.
     */
    private TreeMap<String, String> windMap;
    private List<String> dateLabels;
    private List<String> hourLabels;
    private List<String> valueLabels;

    private int pointCount;
    /**
     * Set to 0 by setDataWithCount and added to pointCount as the divisor of the vertical scale.
     */
    private int baseIndex;

    private List<String> windDirections;

    private int viewWidth;
    private int viewHeight;

    /**
     * Plot bounds in pixels: x runs from 5% to 95% of the width and y from topY down to 70% of the
     * height.
     */
    private float leftMargin;
    private float rightX;
    private float topY;
    private float bottomY;
    private int xStep;

    private float maxValue;
    private float minValue;
    /**
     * Pixels per data unit: a point's y is bottomY - (value - minValue) * yScale, so minValue sits
     * on bottomY and maxValue on topY.
     */
    private float yScale;

    /**
     * True only after setDataWithWind; it switches value labels from rounded integers to
     * one-decimal text.
     */
    private boolean showDecimal;
    private boolean skipAlternateLabels;
    private int lineColor;

    /**
     * "WS" adds rotated wind arrows and "CN" adds cloud icons and drops points rounding to 9 or 10
     * from the line; null or any other value adds neither.
     */
    private String chartType;
    private String title;
    private Matrix matrix;

    public LiveLineChartView(Context context) {
        super(context);
        init(context);
    }

    public LiveLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveLineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePath = new Path();
        decimalFormat = new DecimalFormat("#.0");
        matrix = new Matrix();
    }

    /**
     * Works like setData but also collects wind directions, forces one-decimal labels and a fixed
     * yellow line, and for "WS" moves topY down to 40% of the height.
     */
    public final void setDataWithWind(TreeMap<String, String> dataMap, TreeMap<String, String> windMap, boolean skipAlternateLabels, String title, String chartType) {
        this.dataMap = dataMap;
        this.windMap = windMap;
        this.showDecimal = true;
        this.skipAlternateLabels = skipAlternateLabels;
        this.title = title;
        this.lineColor = 0xfffff772;
        this.chartType = chartType;

        leftMargin = viewWidth * 0.05f;
        if ("WS".equals(this.chartType)) {
            topY = viewHeight * 0.4f;
        } else {
            topY = viewHeight * 0.3f;
        }
        rightX = viewWidth * 0.95f;
        bottomY = viewHeight * 0.7f;

        // A null or empty map skips parsing and invalidate(); onDraw returns early on its next
        // pass because dataMap is empty.
        if(dataMap != null && dataMap.size() > 0) {
            Iterator<String> iterator = this.dataMap.keySet().iterator();

            dateLabels = new ArrayList<>(dataMap.size());
            hourLabels = new ArrayList<>(dataMap.size());
            valueLabels = new ArrayList<>(dataMap.size());
            windDirections = new ArrayList<>(dataMap.size());
            // Start beyond any expected value so the first entry replaces both.
            maxValue = -100000000;
            minValue = 100000000;

            while(iterator.hasNext()) {
                String dateTimeStr = iterator.next();
                // Characters 4–5 and 6–7 form the lower label and 8–9 the upper one: key
                // characters 4–9 "123456" give "12/34" and "56时". A shorter key throws
                // StringIndexOutOfBoundsException.
                dateLabels.add(dateTimeStr.substring(4, 6) + "/" + dateTimeStr.substring(6, 8));
                hourLabels.add(dateTimeStr.substring(8, 10) + "时");
                maxValue = maxValue >= Float.parseFloat(dataMap.get(dateTimeStr)) ? maxValue : Float.parseFloat((dataMap.get(dateTimeStr)));
                minValue = minValue <= Float.parseFloat(dataMap.get(dateTimeStr)) ? minValue : Float.parseFloat((dataMap.get(dateTimeStr)));
                valueLabels.add(dataMap.get(dateTimeStr));
                windDirections.add(windMap.get(dateTimeStr));
            }

            // Equal max and min (a single point or a flat series) would divide by zero, so yScale
            // keeps its earlier value, 0 on a fresh view, which puts every point on bottomY.
            if(maxValue != minValue) {
                yScale = (bottomY - topY) / (maxValue - minValue);
            }

            // Spreads points over 90% of the width, truncated to whole pixels: viewWidth 1000 with
            // 11 points gives 90, so the last point lands at 50 + 900 = 950. With one point the
            // float division yields infinity, cast to Integer.MAX_VALUE, but only index 0 is
            // drawn, at leftMargin.
            xStep = (int)(viewWidth * 0.9f / (dataMap.size() - 1));
            invalidate();
        }
    }
    /**
     * 设置数据,
     * @param dataMap 折线图内容
     * @param skipAlternateLabels  是否每隔俩标签显示一个（true 为间隔显示， false则全部显示X轴的标签）
     * @param title  折线图标题
     * @param lineColor  折线颜色
     */
    public final void setData(TreeMap<String, String> dataMap, boolean skipAlternateLabels, String title, int lineColor) {
        this.dataMap = dataMap;
        // Integer labels; clearing chartType means no icon row and no CN skipping.
        this.showDecimal = false;
        this.skipAlternateLabels = skipAlternateLabels;
        this.title = title;
        this.lineColor = lineColor;
        this.chartType = null;

        leftMargin = viewWidth * 0.05f;
        topY = viewHeight * 0.3f;
        rightX = viewWidth * 0.95f;
        bottomY = viewHeight * 0.7f;

        if(dataMap != null && dataMap.size() > 0) {
            Iterator<String> iterator = this.dataMap.keySet().iterator();

            dateLabels = new ArrayList<>(dataMap.size());
            hourLabels = new ArrayList<>(dataMap.size());
            valueLabels = new ArrayList<>(dataMap.size());
            maxValue = -100000000;
            minValue = 100000000;

            while(iterator.hasNext()) {
                String dateTimeStr = iterator.next();
                dateLabels.add(dateTimeStr.substring(4, 6) + "/" + dateTimeStr.substring(6, 8));
                hourLabels.add(dateTimeStr.substring(8, 10) + "时");
                maxValue = maxValue >= Float.parseFloat(dataMap.get(dateTimeStr)) ? maxValue : Float.parseFloat((dataMap.get(dateTimeStr)));
                minValue = minValue <= Float.parseFloat(dataMap.get(dateTimeStr)) ? minValue : Float.parseFloat((dataMap.get(dateTimeStr)));
                valueLabels.add(dataMap.get(dateTimeStr));
            }
            // Example: viewHeight 300 gives topY 90 and bottomY 210; min 10 and max 20 give yScale
            // 12, so 15 is drawn at y 210 - 5 * 12 = 150.
            if(maxValue != minValue) {
                yScale = (bottomY - topY) / (maxValue - minValue);
            }
            xStep = (int)(viewWidth * 0.9f / (dataMap.size() - 1));
            invalidate();
        }
    }

    /**
     * Scales against a fixed count rather than the data range. minValue and maxValue are not
     * recomputed here, so they keep an earlier setter's values (0 on a fresh view), and
     * windDirections is not rebuilt. For "CN" the plot top moves to 40% to leave room for icons.
     */
    public final void setDataWithCount(TreeMap<String, String> dataMap, boolean skipAlternateLabels, String title, int lineColor, int pointCount, String chartType) {
        this.dataMap = dataMap;
        this.showDecimal = false;
        this.skipAlternateLabels = skipAlternateLabels;
        this.title = title;
        this.lineColor = lineColor;
        this.chartType = chartType;

        leftMargin = viewWidth * 0.05f;
        if ("CN".equals(this.chartType)) {
            topY = viewHeight * 0.4f;
        } else {
            topY = viewHeight * 0.3f;
        }
        rightX = viewWidth * 0.95f;
        bottomY = viewHeight * 0.7f;

        if(dataMap != null && dataMap.size() > 0) {
            Iterator<String> iterator = this.dataMap.keySet().iterator();

            dateLabels = new ArrayList<>(dataMap.size());
            hourLabels = new ArrayList<>(dataMap.size());
            valueLabels = new ArrayList<>(dataMap.size());

            this.pointCount = pointCount;
            baseIndex = 0;

            while(iterator.hasNext()) {
                String dateTimeStr = iterator.next();
                dateLabels.add(dateTimeStr.substring(4, 6) + "/" + dateTimeStr.substring(6, 8));
                hourLabels.add(dateTimeStr.substring(8, 10) + "时");

                valueLabels.add(dataMap.get(dateTimeStr));
            }

            // With minValue 0, values 0 to pointCount span bottomY up to topY: pointCount 10 over
            // a 120-pixel band gives 12 pixels per unit. A pointCount of 0 leaves yScale
            // unchanged.
            if(pointCount != 0) {
                yScale = (bottomY - topY) / (pointCount + baseIndex);
            }

            xStep = (int)(viewWidth * 0.9f / (dataMap.size() - 1));
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(dataMap == null || dataMap.size() == 0) return;

        /** 画底坐标线 */
        paint.setColor(Color.WHITE);
        // Vertical layout as fractions of viewHeight: title 12%, icon row 23%, plot 30–70%,
        // baseline 75%, hour labels 85%, date labels 96%.
        canvas.drawLine(leftMargin, 0.75F * viewHeight, rightX, 0.75F * viewHeight, paint);

        /** 标题 */
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(DisplayUtils.dpToPx(context, 16));
        canvas.drawText(title, viewWidth * 0.02f, viewHeight * 0.12f, paint);

        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(DisplayUtils.dpToPx(context, 12));

        for (int i = 0; i < dateLabels.size(); i++) {
            // With skipAlternateLabels only even indices 0, 2, 4… are labelled; dots and values
            // are still drawn for every point.
            if(!skipAlternateLabels || i % 2 == 0) {
                canvas.drawText(hourLabels.get(i), leftMargin + xStep * i, viewHeight * 0.85f, paint);
                canvas.drawText(dateLabels.get(i), leftMargin + xStep * i, viewHeight * 0.96f, paint);
            }
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(lineColor);
        paint.setStrokeWidth(DisplayUtils.dpToPx(context, 2));
        linePath.reset();
        // The first point always starts the path, even a CN value that later indices would skip.
        linePath.moveTo(leftMargin, bottomY - (Float.parseFloat(valueLabels.get(0)) - minValue) * yScale);
        for (int i = 1; i < valueLabels.size(); i++) {
            // CN values rounding to 9 or 10 are left out, so lineTo joins their neighbours
            // directly; their dots are still drawn in the next loop.
            if ("CN".equals(chartType)) {
                int valueInt = Math.round(Float.parseFloat(valueLabels.get(i)));
                if (valueInt == 9 || valueInt == 10) {
                    continue;
                }
            }
            linePath.lineTo(leftMargin + xStep * i, bottomY - (Float.parseFloat(valueLabels.get(i)) - minValue) * yScale);
        }
        canvas.drawPath(linePath, paint);

        String valueStr;
        //数值以及图标绘制
        for (int i = 0; i < valueLabels.size(); i++) {
            // Switches the shared paint from the stroke used for the path to white fill for dots
            // and text.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(leftMargin + xStep * i, bottomY - (Float.parseFloat(valueLabels.get(i)) - minValue) * yScale, DisplayUtils.dpToPx(context, 3), paint);
            paint.setTextSize(DisplayUtils.dpToPx(context, 12));
            if(showDecimal) {
                // Negative values print as "0.0". Between 0 and 1 the "#.0" pattern drops the
                // leading zero (0.46 gives ".5"), so "0" is prefixed; 12.34 prints as "12.3".
                if (Float.parseFloat(valueLabels.get(i)) < 1) {
                    if(Float.parseFloat(valueLabels.get(i)) < 0) {
                        canvas.drawText("0.0", leftMargin + xStep * i, bottomY - (Float.parseFloat(valueLabels.get(i)) - minValue) * yScale - DisplayUtils.dpToPx(context, 5), paint);
                    } else {
                        valueStr = "0" + decimalFormat.format(Float.parseFloat(valueLabels.get(i)));
                        canvas.drawText(valueStr, leftMargin + xStep * i, bottomY - (Float.parseFloat(valueLabels.get(i)) - minValue) * yScale - DisplayUtils.dpToPx(context, 5), paint);
                    }
                } else {
                    valueStr = decimalFormat.format(Float.parseFloat(valueLabels.get(i)));
                    canvas.drawText(valueStr, leftMargin + xStep * i, bottomY - (Float.parseFloat(valueLabels.get(i)) - minValue) * yScale- DisplayUtils.dpToPx(context, 5), paint);
                }
            } else {
                // Rounded to the nearest integer; for "CN" CloudUtils maps it to text and a null
                // result draws no label.
                int valueInt = Math.round(Float.parseFloat(valueLabels.get(i)));
                if ("CN".equals(chartType)) {
                    valueStr = CloudUtils.getCloudText(valueInt);
                } else {
                    valueStr = String.valueOf(valueInt);
                }
                if (valueStr != null) {
                    canvas.drawText(valueStr, leftMargin + xStep * i, bottomY - (Float.parseFloat(valueLabels.get(i)) - minValue) * yScale- DisplayUtils.dpToPx(context, 5), paint);
                }
            }

            // The arrow bitmap is decoded and scaled to 40% for each point, rotated about its own
            // centre by the wind value in degrees, and centred on the point's x at 23% of the
            // height.
            if ("WS".equals(chartType)) {
                // 风速
                Bitmap bitmap =  BitmapFactory.decodeResource(getResources(), R.drawable.winddirection);
                matrix.reset();
                matrix.postScale(0.4f, 0.4f);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

                matrix.reset();
                //以中心点为圆心 偏转
                matrix.postRotate(Float.parseFloat(windDirections.get(i)), bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                matrix.postTranslate(leftMargin + xStep * i - bitmap.getWidth() / 2, viewHeight * 0.23f - bitmap.getHeight() / 2);
                canvas.drawBitmap(bitmap, matrix, null);
            } else if ("CN".equals(chartType)) {
                // The icon uses the truncated value but the label above used the rounded one, so
                // 2.6 looks up 2 for the icon and 3 for the text. An id of -9999 means no icon,
                // and the continue only skips the icon because it is the last step.
                int resId = CloudUtils.getCloudIcon((int) Float.parseFloat(valueLabels.get(i)));
                if (resId == -9999) {
                    continue;
                }
                // 天气图标
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
                matrix.reset();
                matrix.postScale(0.5f, 0.5f);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

                matrix.reset();
                matrix.postTranslate(leftMargin + xStep * i - bitmap.getWidth() / 2, viewHeight * 0.23f - bitmap.getHeight() / 2);
                canvas.drawBitmap(bitmap, matrix, null);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Defaults are the screen width and 150 dp; only EXACTLY specs replace them, so AT_MOST
        // and UNSPECIFIED keep the defaults that the setters' layout maths then uses.
        this.viewWidth = DisplayUtils.getDisplayMetrics(context).widthPixels;
        this.viewHeight = DisplayUtils.dpToPx(context, 150);

        if (widthMode == MeasureSpec.EXACTLY) {
            viewWidth = widthSize;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            viewHeight = heightSize;
        }

        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
