/*
 * Draws an hourly bar chart with hour labels, and optionally weather icons, along a white
 * baseline. setData stores the bar values, labels, scale maximum and forecast record, then
 * requests a redraw. onDraw uses the dimensions captured in onSizeChanged to draw the baseline,
 * then the labels, then the bars, then the icons. onDraw also rebuilds the bar positions in
 * points, which onTouchEvent reads to find the touched bar and build a WeatherChatPopup for it.
 * setWeatherData supplies the icon lists and does not redraw by itself.
 */
package com.example.testandroid.androidapp.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.utils.WeatherIconUtils;
import com.example.testandroid.androidapp.data.CityHourForecastData;
import com.example.testandroid.androidapp.weatherChatView.WeatherChatPopup;

import java.util.ArrayList;
import java.util.Calendar;

public class RNBarChartView extends View
{
    /**
     * Bar heights; a value of exactly 9999 gets y 9999 in computePoints and is skipped by
     * drawBars, though its label is still drawn.
     */
    private ArrayList<Double> values;
    /**
     * Parsed as float hours in onDraw and indexed together with values, so it needs at least as
     * many entries; a non-numeric entry throws NumberFormatException.
     */
    private ArrayList<String> labels;
    private Context context;
    private Paint paint;
    private Resources resources;
    private DisplayMetrics displayMetrics;
    /**
     * paddingLeft, viewHeight and viewWidth stay zero until the first onSizeChanged.
     */
    private int paddingLeft;
    private int viewHeight;
    private int viewWidth;

    /**
     * Pixel height of the bar area below topMargin; onSizeChanged computes it only while it is
     * still zero.
     */
    private int chartHeight = 0;
    /**
     * Rebuilt on each draw and read by onTouchEvent for hit-testing; setData replaces it with an
     * array of nulls, so touches before the next draw select nothing.
     */
    private Point[] points;
    private double maxValue;
    /**
     * Cleared after the first onSizeChanged, so later resizes keep the first dimensions.
     */
    private boolean needsLayout = true;
    private boolean showRawValues;
    /**
     * Both margins are raw pixels, unlike the dp-based sizes elsewhere.
     */
    private int topMargin = 40;
    private int bottomMargin = 80;

    private int maxTemp = 9999;
    private int hourOffset = 9999; // hour offset added to each label

    private CityHourForecastData forecastData = null;

    private boolean dimFirst = true; // when false, the first time label is drawn in grey

    private ArrayList<String> temperatures = null;
    private ArrayList<String> weatherTypes = null;

    /**
     * Also sets the baseline overhang at each end and the horizontal touch tolerance.
     */
    private int barHalfWidth;
    private int labelSpacing = 0;

    private int selectedIndex = 9999;
    public RNBarChartView(Context context)
    {
        this(context, null);
    }

    public RNBarChartView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        this.resources = this.context.getResources();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        // Display metrics are read once here and back every dpToPx conversion.
        wm.getDefaultDisplay().getMetrics(this.displayMetrics);

        this.labelSpacing = dpToPx(16);
        this.barHalfWidth = dpToPx(10);
    }

    /**
     * Rounds to the nearest pixel: at density 2.75, 10 dp gives 27.5 + 0.5, truncated to 28.
     */
    private int dpToPx(float dp)
    {
        return (int) (dp * this.displayMetrics.density + 0.5f);
    }

    /**
     * Loops over temperatures, so weatherTypes needs at least as many entries; x uses
     * values.size() so each icon lines up with its bar.
     */
    private void drawWeatherIcons(Canvas canvas)
    {
        for (int k = 0; k < this.temperatures.size(); k++) {
            String weatherType = this.weatherTypes.get(k);
            int x1 = this.paddingLeft + (this.viewWidth - this.paddingLeft)
                    / this.values.size() * k;
            // The parsed entry plus hourOffset, wrapped into 0–23, picks day or night icons: 22 +
            // 3 = 25 becomes 1, which takes the night branch.
            int temp = (int) Float.valueOf(this.temperatures.get(k)).floatValue()
                    + this.hourOffset;
            if (temp >= 24) {
                temp %= 24;
            }

            int source_map = WeatherIconUtils.getIconResId(weatherType);

            // The default icon is decoded first; the night branch below may replace it.
            Bitmap puzzle_bitmap = BitmapFactory.decodeResource(this.resources, source_map);
            // before 8 or from 20 on, use the night icons
            if (temp < 8 || temp >= 20) {
                // Only these four types are swapped for night drawables; other types keep the icon
                // from WeatherIconUtils.
                if (weatherType.equals("晴")) {

                    puzzle_bitmap = BitmapFactory.decodeResource(this.resources,
                            R.drawable.wqingye);

                }
                if (weatherType.equals("多云")) {

                    puzzle_bitmap = BitmapFactory.decodeResource(this.resources,
                            R.drawable.wduoyunye);

                }
                if (weatherType.equals("阵雨")) {

                    puzzle_bitmap = BitmapFactory.decodeResource(this.resources,
                            R.drawable.wzhenyuye);

                }
                if (weatherType.equals("阵雪")) {

                    puzzle_bitmap = BitmapFactory.decodeResource(this.resources,
                            R.drawable.wzhenxueye);

                }
            }

                 // Every icon is scaled to a 25 dp square whatever its source size, and each item
                 // gets its own Paint.
                 puzzle_bitmap = Bitmap.createScaledBitmap(puzzle_bitmap,
                        dpToPx(25), dpToPx(25), true);

                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setTextSize(dpToPx(10));
                paint.setColor(Color.rgb(255, 255, 255));
                paint.setTextAlign(Paint.Align.CENTER);

                // The type text baseline sits 18 dp below topMargin, and the icon is centered on
                // the topMargin line.
                canvas.drawText(weatherType,x1 ,
                        this.topMargin+dpToPx(18), paint);

                canvas.drawBitmap(puzzle_bitmap, x1 - puzzle_bitmap.getWidth() / 2 ,
                        this.topMargin-puzzle_bitmap.getHeight() / 2 , null);
        }
    }

    /**
     * Centers 12 dp text on x and raises the baseline by adjustY dp.
     */
    private void drawCenteredText(String text, int x, int y, Canvas canvas,int adjustY,int color)
    {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(dpToPx(12));
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);

        canvas.drawText(text, x - 0, y -dpToPx(adjustY) , paint);
    }

    /**
     * x = paddingLeft + (viewWidth - paddingLeft) / n * i, divided first: 1080, 90 and n = 6 give
     * a step of 165, so bar 2 sits at 420. y is measured inside the bar area; a value equal to
     * maxValue reaches 3/5 of chartHeight: chartHeight 500, value 10, max 20 gives 500 - 0.5 × 500
     * × 0.6 = 350. A maxValue of 0 puts every bar on the baseline.
     */
    private Point[] computePoints()
    {
        Point[] coord = new Point[values.size()];
        for (int i = 0; i < values.size(); i++) {
            // The Double is unboxed here, so this is a numeric comparison with 9999.
            if (!(values.get(i) == 9999)) {
                int y = maxValue == 0 ? this.chartHeight
                        : (int) (this.chartHeight - (values.get(i) / maxValue)
                                * this.chartHeight * 3.0d / 5.0d);

                coord[i] = new Point(this.paddingLeft + (this.viewWidth - this.paddingLeft) / values.size() * i,y);

            } else {
                coord[i] = new Point(this.paddingLeft + (this.viewWidth - this.paddingLeft)
                        / values.size() * i, 9999);
            }
        }
        return coord;
    }

    /**
     * Each bar spans from its point down to the baseline, both shifted by topMargin, with its
     * value text just above the top.
     */
    private void drawBars(Canvas canvas)
    {
        for (int i = 0; i < points.length; i++) {
            if (!(points[i].y == 9999)) {
                this.paint.setStyle(Paint.Style.FILL);
                this.paint.setColor(-11958278);
                canvas.drawRect(points[i].x - this.barHalfWidth,points[i].y+this.topMargin,
                        points[i].x + this.barHalfWidth, this.chartHeight+this.topMargin, this.paint);
                if (this.showRawValues) {
                    // Raw mode prints the Double string, such as "12.0"; the other branch prints
                    // the rounded "12".
                    this.drawCenteredText(String.valueOf(this.values.get(i)),points[i].x,points[i].y+this.topMargin, canvas,2,Color.rgb(255, 255, 255));
                } else {
                    this.drawCenteredText("" + Math.round((values.get(i))),
                            points[i].x, points[i].y+this.topMargin,canvas,2,Color.rgb(255, 255, 255));
                }
            }
        }
    }

    /**
     * Overwrites the hourOffset and maxTemp given to setData and does not invalidate, so the icons
     * appear on the next redraw.
     */
    public final void setWeatherData(int hourOffset, int maxTemp,
            ArrayList<String> temperatures, ArrayList<String> weatherTypes)
    {
        this.hourOffset = hourOffset;
        this.maxTemp = maxTemp;
        this.temperatures = temperatures;
        this.weatherTypes = weatherTypes;
    }

    /**
     * Keeps the caller's list references rather than copies, and resets points to nulls until
     * onDraw runs.
     */
    public final void setData(boolean showRawValues, boolean dimFirst,
            CityHourForecastData data1, int offset, int max_temp,
            ArrayList<Double> values, ArrayList<String> labels, double maxValue)
    {
        this.showRawValues = showRawValues;
        this.dimFirst = dimFirst;
        this.hourOffset = offset;
        this.maxTemp = max_temp;
        this.points = new Point[values.size()];
        this.values = values;
        this.labels = labels;
        this.maxValue = maxValue;
        this.forecastData = data1;
        invalidate();
    }

    protected void onDraw(Canvas canvas)
    {
        // nothing to draw without data
        if (this.values == null || this.labels == null) {
            return;
        }
        if (this.values.size() == 0 || this.labels.size() == 0) {
            return;
        }
        this.paint.setAntiAlias(true);
        this.paint.setStrokeWidth(dpToPx(1));
        this.paint.setColor(Color.rgb(255, 255, 255));
        int x1 = this.paddingLeft;
        int y1 = this.topMargin + this.chartHeight;
        // base line from the first to the last bar
        int x2 = this.paddingLeft + (this.viewWidth - this.paddingLeft)
                / values.size() * (values.size() - 1);
        int y2 = this.topMargin + this.chartHeight;
        canvas.drawLine(x1 - this.barHalfWidth, y1, x2+this.barHalfWidth, y2,this.paint);

        this.paint.setColor(Color.argb(50, 100, 100, 100));
        // previous day

        int preDay = 0;
        for (int i = 0; i < values.size(); i++) {
            int labelOffset = (int) Float.valueOf(labels.get(i)).floatValue()
                    + this.hourOffset;
            // Counts how many whole days the shifted hour passes: label "22" with offset 3 gives
            // 25, so day 1, hour 1, shown as "01" plus the suffix.
            int newDay = labelOffset / 24;
            if (labelOffset >= 24) {
                labelOffset %= 24;
            }

            String label = "";
            // Single-digit hours are zero-padded to two digits.
            if (labelOffset < 10) {
                label = "0" + labelOffset + "时";
            } else {
                label = labelOffset + "时";
            }

            // Only the first label of each later day gets a day-of-month prefix. This needs
            // forecastData set, with getForecastTime starting with yyyyMMdd digits.
            if (newDay != 0 && preDay != newDay) {
                String dateTime = this.forecastData.getForecastTime();
                int year = Integer.valueOf(dateTime.substring(0, 4));
                int month = Integer.valueOf(dateTime.substring(4, 6));
                int day = Integer.valueOf(dateTime.substring(6, 8));
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month - 1, day);
                // Adding to the day of year rolls over month and year ends.
                calendar.add(Calendar.DAY_OF_YEAR, newDay);
                label = calendar.get(Calendar.DAY_OF_MONTH) + "日" + label;
                preDay = newDay;

            }

            // the first label is grey when dimFirst is false, all others white
            if (!dimFirst) {
                int color = ((i != 0)) ? Color.rgb(255, 255, 255) : Color.rgb(178, 178, 178);
                // Labels sit at chartHeight + 32 dp from the view top, with no topMargin added.
                drawCenteredText(label, this.paddingLeft + (this.viewWidth - this.paddingLeft)
                        / values.size() * i,this.chartHeight + this.dpToPx(32),canvas,0,color);
            } else {
                drawCenteredText(label, this.paddingLeft + (this.viewWidth - this.paddingLeft)
                        / values.size() * i,this.chartHeight + this.dpToPx(32),canvas,0,Color.rgb(255, 255, 255));
            }
        }
        // Recomputed on every draw so hit-testing follows the current size and data.
        this.points = computePoints();
        this.paint.setStrokeWidth(dpToPx(2.5f));
        this.paint.setStyle(Paint.Style.STROKE);
        drawBars(canvas);

        if ((this.temperatures != null) && (this.weatherTypes != null)) {
            this.drawWeatherIcons(canvas);
        }

    }

    /**
     * For example, with the default margins a height of 400 gives chartHeight 400 - 80 - 40 = 280.
     */
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        if (this.needsLayout) {
            this.viewHeight = getHeight();
            this.viewWidth = getWidth();
            if (this.chartHeight == 0) {
                this.chartHeight = (viewHeight - this.bottomMargin) - this.topMargin;
            }
            this.paddingLeft = dpToPx(30);
            this.needsLayout = false;
        }
    }

    /**
     * Runs for every touch action, not only down. The selection is reset each time, and the first
     * bar whose center ± barHalfWidth strictly contains the touch X wins; Y is read but ignored.
     */
    public boolean onTouchEvent(MotionEvent event)
    {
        boolean touch = false;

        if (this.labels == null || this.labels.size() == 0) {
            return touch;
        }
        if (this.values == null || this.values.size() == 0) {
            return touch;
        }

        float eventX = event.getX();
        event.getY();
        this.selectedIndex = 9999;
        if (this.selectedIndex == 9999) {
            for (int i = 0; i < this.points.length; i++) {
                Point p = this.points[i];
                if ((p != null)
                        && (((eventX < p.x + barHalfWidth) && (eventX > p.x - barHalfWidth)))) {
                    this.selectedIndex = i;

                    break;
                }
            }
        }
        if (this.selectedIndex != 9999) {
            // The popup gets this view, the forecast and the selected label; no reference to it is
            // kept.
            WeatherChatPopup chart = new WeatherChatPopup(this.context, this,
                    this.forecastData, this.labels.get(this.selectedIndex));
        }

        // The return value comes only from the base View handling.
        touch = super.onTouchEvent(event);

        return touch;
    }
}
