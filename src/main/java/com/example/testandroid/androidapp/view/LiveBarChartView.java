/*
 * Draws a bar chart from a TreeMap whose keys are time strings and whose values are numeric
 * strings. setData splits each key into a month/day label and an hour label, tracks the min and
 * max values, and derives the vertical scale and bar spacing from the size that onMeasure stored.
 * onDraw paints a baseline at 75% of the height, an optional title, labels under the bars and the
 * bars with their values. setData reads viewWidth, topEdge and bottomEdge, so it must run after
 * measurement for the scale and slot width to reflect the view size.
 */
package com.example.testandroid.androidapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.example.testandroid.androidapp.data.CurveViewData;
import com.example.testandroid.androidapp.utils.DisplayUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

public class LiveBarChartView extends View {

    /**
     * Parallel lists holding one entry per key in the TreeMap's ascending key order, so index i
     * refers to the same key in each list.
     */
    private List<String> dateLabels;
    private List<String> hourLabels;
    private List<String> valueLabels;
    
    private List<CurveViewData> curveData;
    private TreeMap<String, String> dataMap;

    private int viewWidth;
    private int viewHeight;
    private int barWidthPx;

    /**
     * 最大值
     */
    private float maxValue;
    /**
     * 最小值
     */
    private float minValue;

    /**
     * 从最小值到最大值的密度
     */
    private float scaleRatio;

    private Paint barPaint;

    private int barColor;

    //布局边界的位置
    private float topEdge, bottomEdge, leftEdge, rightEdge;

    //每根柱所占的宽度
    private int barSlot;

    /**
     * Value 2 draws an hour row and a date row; any other value draws only the date row. setData
     * always sets 2.
     */
    private int labelMode;

    //柱上的显示值是否以一位小数形式显示
    private boolean showDecimals;

    /**
     * 日期标签间隔出现
     */
    private boolean alternateLabels;

    private String title;

    private Context context;
    private Path linePath;

    private DecimalFormat decimalFormat;

    public LiveBarChartView(Context context) {
        super(context);
        initViews(context);
    }

    public LiveBarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LiveBarChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePath = new Path();
        // "#.0" gives one decimal place and no leading zero below 1, e.g. 0.5 formats as ".5",
        // which is why onDraw prepends "0" for small values.
        decimalFormat = new DecimalFormat("#.0");
    }

    public final void setData(TreeMap<String, String> dataMap, boolean alternate, String title) {
        this.dataMap = dataMap;
        this.showDecimals = true;
        this.alternateLabels = alternate;
        this.title = title;
        barColor = 0xff4987fa;
        labelMode = 2;

        // A null or empty map leaves the previous lists in place and triggers no redraw.
        if (dataMap != null && dataMap.size() > 0) {
            Iterator<String> iterator = dataMap.keySet().iterator();
            dateLabels = new ArrayList<>(dataMap.size());
            hourLabels = new ArrayList<>(dataMap.size());
            valueLabels = new ArrayList<>(dataMap.size());
            maxValue = -100000000f;
            minValue = 100000000f;
            while (iterator.hasNext()) {
                String key = iterator.next();

                // Keys need at least 10 characters. Example: characters 4 to 9 of "031207" give
                // the date label "03/12" and the hour label "07" plus a suffix character.
                dateLabels.add(key.substring(4, 6) + "/" + key.substring(6, 8));
                hourLabels.add(key.substring(8, 10) + "时");

                // Each value is parsed with Float.parseFloat, so a non-numeric value throws
                // NumberFormatException and aborts setData.
                maxValue = maxValue >= Float.parseFloat(dataMap.get(key))
                        ? maxValue : Float.parseFloat(dataMap.get(key));

                minValue = minValue <= Float.parseFloat(dataMap.get(key))
                        ? minValue : Float.parseFloat(dataMap.get(key));

                valueLabels.add(dataMap.get(key));
            }

            // Only a negative minimum is raised to 0; a positive minimum stays, so the smallest
            // bar then has zero scaled height.
            if (minValue < 0) {
                minValue = 0;
            }

            // Pixels per data unit. Example: height 300 gives edges 90 and 210, and max 60 with
            // min 0 gives 120/60 = 2. When max equals min, scaleRatio keeps its previous value,
            // which is 0 before any successful calculation.
            if (maxValue != minValue) {
                scaleRatio = (bottomEdge - topEdge) / (float) (maxValue - minValue);
            }

            // Both branches split 90% of the width evenly. Up to 8 bars use a fixed 25dp width,
            // and more bars use the slot minus 5dp, e.g. width 1000 with 10 entries gives slot 90.
            if (dataMap.size() <= 8) {
                barSlot = (int) (viewWidth * 0.9f / dataMap.size());
                barWidthPx = DisplayUtils.dpToPx(context, 25);
            } else {
                barSlot = (int) (viewWidth * 0.9f / dataMap.size());
                barWidthPx = barSlot - DisplayUtils.dpToPx(context, 5);
            }

            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (dataMap == null || dataMap.size() == 0) {
            return;
        }

        barPaint.setColor(Color.WHITE);
        // The bars' tops are scaled from bottomEdge (70%) but their bottoms reach this 75% line,
        // so a value equal to minValue still shows a bar 5% of the height tall.
        canvas.drawLine(leftEdge, viewHeight * 0.75f, rightEdge, viewHeight * 0.75f, barPaint);

        barPaint.setTextAlign(Paint.Align.LEFT);
        if (title != null) {
            barPaint.setTextSize(DisplayUtils.dpToPx(context, 16));
            canvas.drawText(title, viewWidth * 0.02f, viewHeight * 0.12f, barPaint);
        }
        barPaint.setTextSize(DisplayUtils.dpToPx(context, 12));
        for (int i = 0; i < dateLabels.size(); i++) {
            // With alternateLabels, only even indices get labels.
            if (alternateLabels) {
                if (i % 2 == 0) {
                    if (labelMode == 2) {
                        if (hourLabels != null && hourLabels.size() > 0) {
                            canvas.drawText(hourLabels.get(i), leftEdge + barSlot * i, viewHeight * 0.85f, barPaint);
                        }

                        if (dateLabels != null && dateLabels.size() > 0) {
                            canvas.drawText(dateLabels.get(i), leftEdge + barSlot * i, viewHeight * 0.96f, barPaint);
                        }
                    } else {
                        if (dateLabels != null && dateLabels.size() > 0) {
                            canvas.drawText(dateLabels.get(i), leftEdge + barSlot * i, viewHeight * 0.9f, barPaint);
                        }
                    }
                }
            } else {
                if (labelMode == 2) {
                    if (hourLabels != null && hourLabels.size() > 0) {
                        canvas.drawText(hourLabels.get(i), leftEdge + barSlot * i, viewHeight * 0.85f, barPaint);
                    }

                    if (dateLabels != null && dateLabels.size() > 0) {
                        canvas.drawText(dateLabels.get(i), leftEdge + barSlot * i, viewHeight * 0.96f, barPaint);
                    }
                } else {
                    if (dateLabels != null && dateLabels.size() > 0) {
                        canvas.drawText(dateLabels.get(i), leftEdge + barSlot * i, viewHeight * 0.9f, barPaint);
                    }
                }
            }
        }

        if (dataMap != null && dataMap.size() > 0) {
            for (int i = 0; i < valueLabels.size(); i++) {
                barPaint.setStyle(Paint.Style.FILL);
                barPaint.setColor(barColor);
                // Top = bottomEdge - (value - minValue) * scaleRatio, e.g. value 30 with edge 210
                // and ratio 2 gives a top at 150.
                canvas.drawRect(leftEdge + barSlot * i,
                        bottomEdge - (Float.parseFloat(valueLabels.get(i)) - minValue) * scaleRatio,
                        leftEdge + barSlot * i + barWidthPx, viewHeight * 0.75f, barPaint);

                barPaint.setColor(Color.WHITE);
                barPaint.setTextSize(DisplayUtils.dpToPx(context, 12));
                if (showDecimals) {
                    // Negative values show "0.0". Values below 1 get "0" prepended to the ".d"
                    // form, and larger ones use "#.0", e.g. 12.34 shows as "12.3". Each label sits
                    // 8dp above its bar top.
                    if (Float.parseFloat(valueLabels.get(i)) < 1) {
                        if (Float.parseFloat(valueLabels.get(i)) < 0) {
                            canvas.drawText("0.0",
                                    leftEdge + barSlot * i, bottomEdge - (Float.parseFloat(valueLabels.get(i)) - minValue) * scaleRatio - DisplayUtils.dpToPx(context, 8), barPaint);
                        } else {
                            canvas.drawText("0" + decimalFormat.format(Float.parseFloat(valueLabels.get(i))),
                                    leftEdge + barSlot * i, bottomEdge - (Float.parseFloat(valueLabels.get(i)) - minValue) * scaleRatio - DisplayUtils.dpToPx(context, 8), barPaint);
                        }
                    } else {
                        canvas.drawText(decimalFormat.format(Float.parseFloat(valueLabels.get(i))),
                                leftEdge + barSlot * i, bottomEdge - (Float.parseFloat(valueLabels.get(i)) - minValue) * scaleRatio - DisplayUtils.dpToPx(context, 8), barPaint);
                    }
                } else {
                    canvas.drawText("" + Math.round(Float.parseFloat(valueLabels.get(i))),
                            leftEdge + barSlot * i, bottomEdge - (Float.parseFloat(valueLabels.get(i)) - minValue) * scaleRatio - DisplayUtils.dpToPx(context, 8), barPaint);
                }

            }
        } else if (curveData != null && curveData.size() > 0) {
            for (int i = 0; i < curveData.size(); i++) {
                barPaint.setStyle(Paint.Style.FILL);
                barPaint.setColor(barColor);
                canvas.drawRect(leftEdge + barSlot * i,
                        bottomEdge - (Float.parseFloat(valueLabels.get(i)) - minValue) * scaleRatio,
                        leftEdge + barSlot * i + barWidthPx, viewHeight * 0.75f, barPaint);

                barPaint.setColor(Color.WHITE);
                barPaint.setTextSize(DisplayUtils.dpToPx(context, 12));
                canvas.drawText("" + curveData.get(i).data,
                        leftEdge + barSlot * i, bottomEdge - (Float.parseFloat(valueLabels.get(i)) - minValue) * scaleRatio - DisplayUtils.dpToPx(context, 8), barPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // AT_MOST and UNSPECIFIED both fall back to full screen width and 150dp height; only
        // EXACTLY specs are honoured.
        viewWidth = DisplayUtils.getDisplayMetrics(context).widthPixels;
        viewHeight = DisplayUtils.dpToPx(context, 150);

        if (widthMode == MeasureSpec.EXACTLY) {
            viewWidth = widthSize;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            viewHeight = heightSize;
        }

        // The plot spans 5–95% of the width and 30–70% of the height; setData derives its scale
        // from these edges.
        leftEdge = viewWidth * 0.05f;
        topEdge = viewHeight * 0.3f;
        rightEdge = viewWidth * 0.95f;
        bottomEdge = viewHeight * 0.7f;

        setMeasuredDimension(viewWidth, viewHeight);
    }
}
