/*
 * Draws a bar chart whose bar colors follow per-pollutant concentration bands. setData stores the
 * series and its largest value, then triggers a redraw. onMeasure fixes the view size and derives
 * the plot edges (chartLeft, chartRight, topLimit, bottomY) that onDraw reads, so drawing depends
 * on a measure pass having run first. onDraw splits the plot width into one slot per sub-label and
 * draws a white baseline and two text rows below it. For each value it draws a centered bar scaled
 * against maxValue, with the number printed above it. A single Paint is reused for every element,
 * and its color, size and style are reset before each use.
 */
package com.example.testandroid.androidapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.example.testandroid.androidapp.utils.AqiHelper;
import com.example.testandroid.androidapp.utils.DisplayUtils;

import java.util.List;

public class AQIBarChartView
        extends View
{


    /**
     * Kept for the dp-to-pixel conversions done in onDraw and onMeasure.
     */
    private Context context;

    /**
     * Shared by all drawing steps; the centered text alignment set in onDraw stays in effect for
     * later text.
     */
    private Paint paint;

    /**
     * Holds the caller's list itself, so later edits to that list show up on the next redraw while
     * maxValue keeps the value computed in setData.
     */
    private List<Integer> values;

    /**
     * Its size sets the number of slots, and its entries fill the lower text row at 96% of the
     * view height.
     */
    private List<String> subLabels;

    /**
     * Drawn at 85% of the height and indexed with the same slot index as subLabels, so it needs at
     * least as many entries as subLabels.
     */
    private List<String> labels;

    /**
     * Matched exactly and case-sensitively against "PM10", "PM25", "SO2", "NO2", "CO", "O3" and
     * "aqi"; any other value picks no band color.
     */
    private String pollutantType;

    private int viewWidth;

    private int viewHeight;

    /**
     * With chartRight, set to 5% and 95% of the measured width, leaving equal side margins.
     */
    private int chartLeft;

    private int chartRight;

    /**
     * Y coordinate reached by a bar whose value equals maxValue, 15% of the height from the top.
     */
    private int topLimit;

    /**
     * Bottom of the bar scale at 75% of the height, the same y as the baseline drawn in onDraw.
     */
    private int bottomY;

    /**
     * Largest value from the last accepted setData call; every bar height is a fraction of it.
     */
    private float maxValue;

    /**
     * Recomputed on every draw from the current plot width and sub-label count.
     */
    private int slotWidth;

    private int barWidth;

    public AQIBarChartView(Context context)
    {
        super(context);
        init(context);
    }

    public AQIBarChartView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public AQIBarChartView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors end here, so the paint exists before any draw.
     */
    private void init(Context context)
    {
        this.context = context;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Ignored unless values and labels are both non-empty, so the previous data stays. maxValue
     * is taken afresh from the new values, so bar heights are relative to this call's largest.
     */
    public final void setData(String pollutantType, List<Integer> values, List<String> subLabels, List<String> labels)
    {
        if (values.size() > 0 && labels.size() > 0)
        {
            this.values=values;
            this.subLabels = subLabels;
            this.labels = labels;
            this.pollutantType = pollutantType;
            // The maximum search starts at 0, so bars scale against the largest value or 0,
            // whichever is larger; -9999 entries never raise it.
            maxValue = 0;
            for (Integer integer : values)
            {
                maxValue = maxValue > integer ? maxValue : integer;
            }
            // Schedules onDraw with the new data.
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        if (subLabels != null && !subLabels.isEmpty() && labels != null)
        {
            // Example: at width 1000, chartLeft is 50 and chartRight 950; with 4 sub-labels
            // slotWidth is 225 and barWidth 112 (integer division).
            slotWidth = (chartRight - chartLeft) / subLabels.size();
            barWidth = slotWidth / 2;

            paint.setColor(Color.WHITE);
            // The baseline sits at 0.75 of the height, matching bottomY, so the bars stand on it.
            canvas.drawLine(chartLeft, viewHeight * 0.75f, chartRight, viewHeight * 0.75f, paint);

            paint.setTextAlign(Paint.Align.CENTER);

            for (int i = 0; i < subLabels.size(); i++)
            {
                if (labels != null && labels.size() > 0)
                {
                    paint.setTextSize(DisplayUtils.dpToPx(context,10));
                    // Text is centered on the slot: x = chartLeft + slotWidth * i + slotWidth / 2,
                    // so in the example above slot 1 is centered at 50 + 225 + 112 = 387.
                    canvas.drawText(labels.get(i), chartLeft + slotWidth * i + slotWidth / 2, viewHeight * 0.85f, paint);
                }
                if (subLabels != null && subLabels.size() > 0)
                {
                    paint.setTextSize(DisplayUtils.dpToPx(context,8));
                    canvas.drawText(subLabels.get(i), chartLeft + slotWidth * i + slotWidth / 2, viewHeight * 0.96f, paint);
                }
            }

            if (values != null && values.size() > 0)
            {
                // Gap between the top of a bar and the baseline of its number.
                float padding= DisplayUtils.dpToPx(context,6);

                paint.setTextSize(DisplayUtils.dpToPx(context,12));
                paint.setTextAlign(Paint.Align.CENTER);

                for (int i = 0; i < values.size(); i++)
                {
                    int value = values.get(i);

                    // -9999 marks "no band chosen". It stays that way for an unrecognised
                    // pollutantType, so the paint keeps its current color, which is white from the
                    // previous step.
                    int color = -9999;

                    // A -9999 entry draws neither a bar nor a number, so its slot stays empty.
                    if (value != -9999)
                    {
                        paint.setStyle(Paint.Style.FILL);

                        // 按污染物类型和浓度区间选择柱形颜色
                        if ("PM10".equals(pollutantType))
                        {
                            // Band bounds are inclusive and the values are ints, so the bands
                            // leave no gaps. Only negative values other than -9999 reach the final
                            // else and get color 0, which is fully transparent in Android's ARGB
                            // ints.
                            if (value >= 0 && value <= 50)
                            {
                                color = Color.rgb(0, 228, 0);
                            }
                            else if (value >= 51 && value <= 150)
                            {
                                color = Color.rgb(255, 255, 0);
                            }
                            else if (value >= 151 && value <= 250)
                            {
                                color = Color.rgb(255, 126, 0);
                            }
                            else if (value >= 251 && value <= 350)
                            {
                                color = Color.rgb(255, 0, 0);
                            }
                            else if (value >= 351 && value <= 420)
                            {
                                // 153,0,76
                                color = Color.rgb(153, 0, 76);
                            }
                            else if (value >= 421 && value <= 600)
                            {
                                // 126,0,35
                                color = Color.rgb(126, 0, 35);
                            }
                            else if (value > 600)
                            {
                                color = Color.rgb(0, 0, 0);
                            }
                            else
                            {
                                color = 0;
                            }
                        }
                        else if ("PM25".equals(pollutantType))
                        {
                            // Same seven-step pattern as PM10 with lower thresholds; for example,
                            // 80 falls in 76 to 115 and gets the third color.
                            if (value >= 0 && value <= 35)
                            {
                                color = Color.rgb(0, 228, 0);
                            }
                            else if (value >= 36 && value <= 75)
                            {
                                color = Color.rgb(255, 255, 0);
                            }
                            else if (value >= 76 && value <= 115)
                            {
                                color = Color.rgb(255, 126, 0);
                            }
                            else if (value >= 116 && value <= 150)
                            {
                                color = Color.rgb(255, 0, 0);
                            }
                            else if (value >= 151 && value <= 250)
                            {
                                // 153,0,76
                                color = Color.rgb(153, 0, 76);
                            }
                            else if (value >= 251 && value <= 500)
                            {
                                // 126,0,35
                                color = Color.rgb(126, 0, 35);
                            }
                            else if (value > 500)
                            {
                                color = Color.rgb(0, 0, 0);
                            }
                            else
                            {
                                color = 0;
                            }
                        }
                        else if ("SO2".equals(pollutantType))
                        {
                            // SO2, NO2, CO and O3 use six bands. Values above their top threshold
                            // share the color (126, 0, 35) instead of the black used past the top
                            // of PM10 and PM25.
                            if (value >= 0 && value <= 150)
                            {
                                color = Color.rgb(0, 228, 0);
                            }
                            else if (value >= 151 && value <= 500)
                            {
                                color = Color.rgb(255, 255, 0);
                            }
                            else if (value >= 501 && value <= 650)
                            {
                                color = Color.rgb(255, 126, 0);
                            }
                            else if (value >= 651 && value <= 800)
                            {
                                color = Color.rgb(255, 0, 0);
                            }
                            else if (value >= 801 && value <= 1600)
                            {
                                // 153,0,76
                                color = Color.rgb(153, 0, 76);
                            }
                            else if (value > 1600)
                            {
                                // 126,0,35
                                color = Color.rgb(126, 0, 35);
                            }
                            else
                            {
                                color = 0;
                            }
                        }
                        else if ("NO2".equals(pollutantType))
                        {
                            if (value >= 0 && value <= 100)
                            {
                                color = Color.rgb(0, 228, 0);
                            }
                            else if (value >= 101 && value <= 200)
                            {
                                color = Color.rgb(255, 255, 0);
                            }
                            else if (value >= 201 && value <= 700)
                            {
                                color = Color.rgb(255, 126, 0);
                            }
                            else if (value >= 701 && value <= 1200)
                            {
                                color = Color.rgb(255, 0, 0);
                            }
                            else if (value >= 1201 && value <= 2340)
                            {
                                // 153,0,76
                                color = Color.rgb(153, 0, 76);
                            }
                            else if (value > 2340)
                            {
                                // 126,0,35
                                color = Color.rgb(126, 0, 35);
                            }
                            else
                            {
                                color = 0;
                            }
                        }
                        else if ("CO".equals(pollutantType))
                        {
                            if (value >= 0 && value <= 5)
                            {
                                color = Color.rgb(0, 228, 0);
                            }
                            else if (value >= 6 && value <= 10)
                            {
                                color = Color.rgb(255, 255, 0);
                            }
                            else if (value >= 11 && value <= 35)
                            {
                                color = Color.rgb(255, 126, 0);
                            }
                            else if (value >= 36 && value <= 60)
                            {
                                color = Color.rgb(255, 0, 0);
                            }
                            else if (value >= 61 && value <= 90)
                            {
                                // 153,0,76
                                color = Color.rgb(153, 0, 76);
                            }
                            else if (value > 90)
                            {
                                // 126,0,35
                                color = Color.rgb(126, 0, 35);
                            }
                            else
                            {
                                color = 0;
                            }
                        }
                        else if ("O3".equals(pollutantType))
                        {
                            if (value >= 0 && value <= 160)
                            {
                                color = Color.rgb(0, 228, 0);
                            }
                            else if (value >= 161 && value <= 200)
                            {
                                color = Color.rgb(255, 255, 0);
                            }
                            else if (value >= 201 && value <= 300)
                            {
                                color = Color.rgb(255, 126, 0);
                            }
                            else if (value >= 301 && value <= 400)
                            {
                                color = Color.rgb(255, 0, 0);
                            }
                            else if (value >= 401 && value <= 800)
                            {
                                // 153,0,76
                                color = Color.rgb(153, 0, 76);
                            }
                            else if (value > 800)
                            {
                                // 126,0,35
                                color = Color.rgb(126, 0, 35);
                            }
                            else
                            {
                                color = 0;
                            }
                        }
                        else if ("aqi".equals(pollutantType))
                        {
                            // For the "aqi" type the color comes wholly from AqiHelper.aqiColor
                            // for the raw value.
                            color = AqiHelper.aqiColor(value);
                        }

                        // Only a chosen color replaces the paint color; otherwise the bar keeps
                        // the current paint color.
                        if (color != -9999)
                            paint.setColor(color);

                        //当前值对应的坐标点
                        float y = bottomY - (bottomY - topLimit) * (value / maxValue);

                        //绘制柱形图
                        canvas.drawRect(chartLeft + slotWidth * i + slotWidth / 2 - barWidth / 2, y,
                                chartLeft + slotWidth * i + slotWidth / 2 + barWidth / 2, viewHeight * 0.75f, paint);

                        // The bar above spans from y = bottomY - (bottomY - topLimit) * value /
                        // maxValue down to the baseline. At height 300 (topLimit 45, bottomY 225),
                        // value 50 of max 100 gives y = 135. White is restored here for the
                        // number, and the next bar keeps it if no band matches.
                        paint.setColor(Color.WHITE);
                        // The number sits centered over the bar, with its baseline padding pixels
                        // above the bar top.
                        canvas.drawText(String.valueOf(value), chartLeft + slotWidth * i + slotWidth / 2, y - padding, paint);
                    }
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // The defaults are the full display width and 150dp of height. Only EXACTLY specs replace
        // them, so AT_MOST and UNSPECIFIED keep the defaults even when the parent offers less.
        viewWidth = DisplayUtils.getDisplayMetrics(context).widthPixels;
        viewHeight= DisplayUtils.dpToPx(context,150);

        if (widthMode == MeasureSpec.EXACTLY)
        {
            viewWidth = widthSize;
        }

        if (heightMode == MeasureSpec.EXACTLY)
        {
            viewHeight = heightSize;
        }

        // Example: measured at 1000 by 300, the plot runs from x 50 to 950, and bars rise from y
        // 225 toward y 45.
        chartLeft = (int)(viewWidth * 0.05f);
        topLimit = (int)(viewHeight * 0.15f);
        chartRight = (int)(viewWidth * 0.95f);
        bottomY = (int)(viewHeight * 0.75f);
        
        setMeasuredDimension(viewWidth, viewHeight);
    }
}
