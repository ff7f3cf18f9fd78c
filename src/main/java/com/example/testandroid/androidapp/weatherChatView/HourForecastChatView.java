/*
 * Draws hourly values as connected dots with value labels, hour labels along the bottom, optional
 * weather or wind-direction icons along the top, and opens a WeatherChatPopup when a plotted point
 * is tapped. setForecastData supplies values, times, range and display flags and triggers a
 * redraw; setWindData supplies per-column elements and icon names that only drawIcons reads.
 * onSizeChanged fixes the chart height and left edge from the first size it receives, so a draw
 * before that has zero-sized geometry. onDraw rebuilds the points array on every pass and
 * onTouchEvent hit-tests against it, so taps find points only after a draw. Every column uses the
 * same x: chartLeft plus the integer step (viewWidth - chartLeft) / values.size() times the index.
 */
package com.example.testandroid.androidapp.weatherChatView;

import com.example.testandroid.androidapp.utils.ChartStyle;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.utils.WeatherIconUtils;
import com.example.testandroid.androidapp.data.CityHourForecastData;
import com.example.testandroid.androidapp.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class HourForecastChatView extends View {

    private Context context;
    private Resources resources;
    private Paint paint;
    private DisplayMetrics metrics;
    private ArrayList<Double> values;
    private ArrayList<String> times;
    /**
     * Read by onDraw to pick drawCurve for CURVE and drawStraightLines otherwise.
     */
    private int chartStyle = ChartStyle.LINE;
    private int gridCount;
    private int chartHeight = 0;
    private int maxValue;
    private int minValue;
    private int valueStep;
    private int viewHeight;
    private int viewWidth;
    private boolean firstLayout = true;
    /**
     * Both margins are raw pixels, not dp; topMargin is also the y at which top icons are centred.
     */
    private int topMargin = 40;
    private int bottomMargin = 80;
    private int chartLeft;
    private boolean showDecimal;
    /**
     * When false, column 0 is drawn dimmed or hidden depending on firstPointState.
     */
    private boolean showCurrent;
    /**
     * Only consulted when showCurrent is false; 0 hides the first point and leaves the first
     * segment's colour unset.
     */
    private int firstPointState = 9999;
    /**
     * Added to each time or element value before wrapping into a 24-hour clock.
     */
    private int hourOffset = 9999;
    private boolean windMode = false;
    private CityHourForecastData forecastData = null;
    /**
     * Rebuilt by computePoints on each draw; a missing value gets y 9999.
     */
    private Point
            points[];
    private ArrayList<String> elements = null;
    private ArrayList<String> icons = null;

    public HourForecastChatView(Context context) {
        this(context, null);
    }

    public HourForecastChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        showCurrent = true;
        this.context = context;
        resources = this.context.getResources();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        metrics = new DisplayMetrics();
        ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        // touchRadius has a field initializer of 0, but initializers run before this constructor
        // body, so this value stands.
        touchRadius = dpToPx(16);
    }

    private int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds to nearest for positive input, e.g. density 2.625
        // and 30dp give 78.75 + 0.5 = 79.25, so 79.
        return (int) (metrics.density * dp + 0.5f);
    }

    private void drawIcons(Canvas canvas) {
        // The loop is bounded by elements but reads icons.get(i) and spaces by values.size(), so
        // icons must be at least as long as elements and values must already be set.
        for (int i = 0; i < elements.size(); i++) {
            Bitmap bitmap;
            int iconid;
            String icon = icons.get(i);
            int startx = chartLeft + ((viewWidth - chartLeft) / values.size())
                    * i;
            if (windMode) {
                if (forecastData == null
                        || forecastData.getElemStringMapWDF() == null) {
                    // This return ends the whole method, so no column gets an icon.
                    return;
                }
                HashMap<Double, String> elemString = forecastData
                        .getElemStringMapWDF();
                // The arrow is decoded and scaled to an 18dp square again for every column.
                Bitmap bitmap1 = Bitmap.createScaledBitmap(BitmapFactory
                                .decodeResource(resources, R.drawable.winddirection),
                        dpToPx(18), dpToPx(18), true);
                Matrix matrix = new Matrix();
                // The icon string is parsed as degrees and the rotation is about the bitmap
                // centre; createBitmap returns a rotated copy whose bounds can be larger, and the
                // centring below uses that size.
                matrix.postRotate(
                        Float.parseFloat(icon), bitmap1.getWidth() / 2,
                        bitmap1.getHeight() / 2);
                bitmap = Bitmap.createBitmap(bitmap1, 0, 0, bitmap1.getWidth(),
                        bitmap1.getHeight(), matrix, true);
                // The element text is parsed to a Double key, so "3" looks up 3.0; a missing key
                // draws no wind label.
                String windLevel = elemString.get(Double.valueOf(elements.get(i)));
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setTextSize(dpToPx(10));
                paint.setColor(Color.rgb(255, 255, 255));
                paint.setTextAlign(Paint.Align.CENTER);
                if (windLevel != null) {
                    canvas.drawText(windLevel, startx, topMargin + dpToPx(15),
                            paint);
                }
            } else {
                // The element is treated as an hour: "22" with offset 3 gives 25, which wraps to
                // 1.
                int hour = (int) (Float.valueOf(elements.get(i)).floatValue())
                        + hourOffset;
                if (hour >= 24) {
                    hour = hour % 24;
                }
                iconid = WeatherIconUtils.getIconResId(icon);
                bitmap = BitmapFactory.decodeResource(resources,
                        iconid);
                // Hours 0-7 and 20-23 replace four conditions with their alternate drawables.
                if (hour < 8 || hour >= 20) {
                    if (icon.equals("晴")) {
                        bitmap = BitmapFactory.decodeResource(resources,
                                R.drawable.wqingye);
                    }
                    if (icon.equals("多云")) {
                        bitmap = BitmapFactory.decodeResource(resources,
                                R.drawable.wduoyunye);
                    }
                    if (icon.equals("阵雨")) {
                        bitmap = BitmapFactory.decodeResource(resources,
                                R.drawable.wzhenyuye);
                    }
                    if (icon.equals("阵雪")) {
                        bitmap = BitmapFactory.decodeResource(resources,
                                R.drawable.wzhenxueye);
                    }
                }
                bitmap = Bitmap.createScaledBitmap(bitmap, dpToPx(25),
                        dpToPx(25), true);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setTextSize(dpToPx(10));
                paint.setColor(Color.rgb(255, 255, 255));
                paint.setTextAlign(Paint.Align.CENTER);
                if (icon != null) {
                    canvas.drawText(icon, startx, topMargin + dpToPx(18), paint);
                }
            }
            // The bitmap is centred on (startx, topMargin), above the text drawn below it.
            canvas.drawBitmap(bitmap,
                    startx - bitmap.getWidth() / 2, topMargin - bitmap.getHeight()
                            / 2, null);
        }
    }

    /**
     * Text is centred on x and lifted offsety dp above y; null text draws nothing.
     */
    private void drawLabel(String text, int x, int y, Canvas canvas, int offsety, int color) {
        if (text != null) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(dpToPx(12));
            paint.setColor(color);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(text, x, y - dpToPx(offsety), paint);
        }
    }

    private Point[] computePoints() {
        Point[] rp = new Point[values.size()];
        for (int i = 0; i < values.size(); i++) {
            // 9999 marks a missing value
            if (values.get(i) != 9999) {
                // Values map linearly from minValue at the bottom to maxValue at the top:
                // chartHeight 400, range 10..30 and value 25 give 400 - 300 = 100, so y = 140 with
                // topMargin 40.
                int py = chartHeight
                        - (int) (chartHeight * ((values.get(i).doubleValue() - minValue) / (maxValue - minValue)));
                // Example x: viewWidth 1080, chartLeft 90, 10 values gives a step of 99, so index
                // 3 sits at 387.
                rp[i] = new Point(chartLeft + ((viewWidth - chartLeft) / values.size()) * i, py + topMargin);
            } else rp[i] = new Point(chartLeft + ((viewWidth - chartLeft) / values.size()) * i, 9999);
        }
        return rp;
    }

    private void drawPoints(Canvas canvas) {
        for (int i = 0; i < points.length; i++) {
            if (points[i].y != 9999) {
                // With showCurrent false, column 0 uses a translucent dot and grey label, or
                // nothing at all when firstPointState is 0.
                if (!showCurrent) {
                    if (i == 0) {
                        if (firstPointState != 0) {
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(Color.argb(100, 255, 255, 255));
                            canvas.drawCircle(points[i].x, points[i].y,
                                    DisplayUtils.dpToPx(context, 3.0F),
                                    paint);
                            // showDecimal prints the Double as is, e.g. "23.5"; otherwise it is
                            // rounded, giving "24".
                            if (showDecimal) {
                                drawLabel(String.valueOf(values.get(i)), points[i].x, points[i].y, canvas, 8, Color.rgb(200, 200, 200));
                            } else {
                                drawLabel("" + Math.round((double) values.get(i)), points[i].x, points[i].y, canvas, 8, Color.rgb(200, 200, 200));
                            }
                        }
                    } else {
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(Color.rgb(255, 255, 255));
                        canvas.drawCircle(points[i].x, points[i].y,
                                DisplayUtils.dpToPx(context, 3.0F),
                                paint);

                        if (showDecimal) {
                            drawLabel(String.valueOf(values.get(i)), points[i].x, points[i].y, canvas, 8, Color.rgb(255, 255, 255));
                        } else {
                            drawLabel("" + Math.round((double) values.get(i)), points[i].x, points[i].y, canvas, 8, Color.rgb(255, 255, 255));
                        }
                    }
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.rgb(255, 255, 255));
                    canvas.drawCircle(points[i].x, points[i].y,
                            DisplayUtils.dpToPx(context, 3.0F),
                            paint);
                    if (showDecimal) {
                        drawLabel(String.valueOf(values.get(i)), points[i].x, points[i].y, canvas, 8, Color.rgb(255, 255, 255));
                    } else {
                        drawLabel("" + Math.round((double) values.get(i)), points[i].x, points[i].y, canvas, 8, Color.rgb(255, 255, 255));
                    }
                }
            }
        }
    }

    private void drawCurve(Canvas canvas) {
        Point point1 = new Point();
        Point point2 = new Point();
        paint.setStrokeWidth(
                DisplayUtils.dpToPx(context, 2.0F));
        // Each pass draws one segment from a point to the next; a missing start point is skipped.
        for (int i = 0; i < points.length - 1; i++) {
            Point point = points[i];

            if (point.y == 9999) {
                continue;
            } else {
                point1 = points[i + 1];
            }
            if (point1.y == 9999) {
                // Looks further ahead for a present point; the search stops before the last index.
                for (int j = i + 2; j < points.length - 1; j++) {
                    point1 = points[j];
                    if (point1.y != 9999) {
                        break;
                    }
                }
            }
            if (point1.y == 9999) {
                // When nothing present is found ahead, return stops all remaining segments, not
                // just this one.
                return;
            }
            point2 = points[i + 1];
            // Both control points share the midpoint x, one at the start height and one at the end
            // height: (100,200) to (200,100) gives controls (150,200) and (150,100), an S-shaped
            // ease.
            int wt = (point.x + point2.x) / 2;
            Point p3 = new Point();
            Point p4 = new Point();
            p3.y = point.y;
            p3.x = wt;
            p4.y = point2.y;
            p4.x = wt;

            // For column 0 with showCurrent false, the segment is translucent; if firstPointState
            // is 0 the paint keeps whatever colour it last had.
            if (!showCurrent) {
                if (i == 0) {
                    if (firstPointState != 0) {
                        paint.setColor(Color.argb(100, 200, 200, 200));
                    }
                } else {
                    paint.setColor(Color.rgb(200, 200, 200));
                }
            } else {
                paint.setColor(Color.rgb(200, 200, 200));
            }
            Path path = new Path();
            path.moveTo(point.x, point.y);
            path.cubicTo(p3.x, p3.y, p4.x, p4.y, point2.x,
                    point2.y);
            canvas.drawPath(path, paint);
        }
    }

    private void drawStraightLines(Canvas canvas) {
        Point point1 = new Point();
        Point point2 = new Point();
        for (int i = 0; i < points.length - 1; i++) {
            Point point = points[i];
            point1 = points[i + 1];
            // A segment is dropped when either end is missing, leaving a gap in the line.
            if (point.y == 9999 || point1.y == 9999) {
                continue;
            }
            if (!showCurrent) {
                if (i == 0) {
                    if (firstPointState != 0) {
                        paint.setColor(Color.argb(100, 200, 200, 200));
                    }
                } else {
                    paint.setColor(Color.rgb(200, 200, 200));
                }
            } else {
                paint.setColor(Color.rgb(200, 200, 200));
            }
            canvas.drawLine(point.x, point.y, point1.x, point1.y, paint);
        }
    }

    /**
     * Only stores the data; nothing is invalidated, so the icons appear on the next redraw.
     */
    public final void setWindData(boolean windMode, int hourOffset,
                                  int firstPointState, ArrayList<String> elements, ArrayList<String> icons) {
        this.windMode = windMode;
        this.hourOffset = hourOffset;
        this.firstPointState = firstPointState;
        this.elements = elements;
        this.icons = icons;
    }

    public final void setForecastData(boolean showDecimal, boolean showCurrent,
                                      CityHourForecastData forecastData, int hourOffset,
                                      int firstPointState, ArrayList<Double> values,
                                      ArrayList<String> times, int maxValue, int minValue) {
        this.showDecimal = showDecimal;
        this.showCurrent = showCurrent;
        this.hourOffset = hourOffset;
        this.firstPointState = firstPointState;
        this.maxValue = maxValue;
        this.minValue = minValue;
        // Five grid divisions; valueStep uses integer division, e.g. range 10..30 gives 4.
        gridCount = 5;
        // Holds only nulls until onDraw replaces it through computePoints; onTouchEvent's null
        // check relies on this.
        points = new Point[values.size()];


        this.values = values;
        this.times = times;
        valueStep = (maxValue - minValue) / gridCount;
        this.forecastData = forecastData;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (values == null || times == null || values.size() == 0 || times.size() == 0) {
            return;
        }

        //横轴
        paint.setAntiAlias(true);
        paint.setStrokeWidth(dpToPx(1));
        paint.setColor(Color.rgb(255, 255, 255));
        if (values != null && values.size() > 0) {
            // Baseline at the chart bottom, from chartLeft to the last column's x.
            canvas.drawLine(chartLeft, chartHeight + topMargin, chartLeft
                    + ((viewWidth - chartLeft) / values.size())
                    * (values.size() - 1), chartHeight + topMargin, paint);
        } else {
            canvas.drawLine(chartLeft, chartHeight + topMargin, viewWidth
                    - chartLeft * 2 + 10, chartHeight + topMargin, paint);
        }
        // A faint colour for the per-column vertical lines that follow.
        paint.setColor(Color.argb(50, 100, 100, 100));

        //时间竖轴和散点时间线
        int lastDay = 0;
        for (int i = 0; i < values.size(); i++) {
            canvas.drawLine(chartLeft + ((viewWidth - chartLeft) / values.size()) * i, topMargin, chartLeft + ((viewWidth - chartLeft) / values.size()) * i, chartHeight + topMargin, paint);
            if (i < times.size()) {
                float time = (float) Float.valueOf(times.get(i));
                // Example: offset 20 and time 6 give 26, so days is 1 and hour becomes 2, shown as
                // "02时".
                int hour = hourOffset + (int) time;
                int days = hour / 24;
                if (hour >= 24) {
                    hour = hour % 24;
                }
                String value;
                if (hour < 10) {
                    value = "0" + hour + "时";
                } else {
                    value = hour + "时";
                }
                // Only the first label of each new day gets the day-of-month prefix; lastDay
                // prevents repeats. forecastTime must start with year, month and day digits as in
                // the popup.
                if (days != 0 && lastDay != days) {
                    if (forecastData != null && forecastData.getForecastTime() != null) {
                        String date = forecastData.getForecastTime();
                        int year = Integer.valueOf(date.substring(0, 4));
                        int month = Integer.valueOf(date.substring(4, 6));
                        int day = Integer.valueOf(date.substring(6, 8));
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(year, month - 1, day);
                        calendar.add(Calendar.DAY_OF_YEAR, days);
                        value = calendar.get(Calendar.DAY_OF_MONTH)
                                + "日" + value;
                    }
                    lastDay = days;
                }
                if (!showCurrent) {
                    if (i == 0) {
                        // Labels sit at chartHeight + 32dp, measured without topMargin.
                        drawLabel(value, chartLeft
                                        + ((viewWidth - chartLeft) / values.size())
                                        * i, chartHeight + dpToPx(32), canvas,
                                0, Color.rgb(200, 200, 200));
                    } else {
                        drawLabel(value, chartLeft
                                        + ((viewWidth - chartLeft) / values.size())
                                        * i, chartHeight + dpToPx(32), canvas,
                                0, Color.rgb(255, 255, 255));
                    }
                } else {
                    drawLabel(value, chartLeft
                                    + ((viewWidth - chartLeft) / values.size())
                                    * i, chartHeight + dpToPx(32), canvas,
                            0, Color.rgb(255, 255, 255));
                }
            }
        }
        // Rebuilt on every draw because the geometry may have changed and onTouchEvent hit-tests
        // against it.
        points = computePoints();
        // Stroke for the line mode; drawCurve sets its own 2dp width.
        paint.setStrokeWidth(dpToPx(2.5f));
        paint.setStyle(Paint.Style.STROKE);
        if (chartStyle == ChartStyle.CURVE) {
            drawCurve(canvas);
        } else {
            drawStraightLines(canvas);
        }
        // Dots are drawn after the lines so they sit on top.
        drawPoints(canvas);

        // Icons need setWindData to have been called with both lists.
        if (elements != null && icons != null) {
            drawIcons(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only the first size change is recorded; later resizes keep the first dimensions. Height
        // 600 gives chartHeight 600 - 80 - 40 = 480.
        if (firstLayout) {
            viewHeight = getHeight();
            viewWidth = getWidth();
            if (chartHeight == 0) {
                chartHeight = (viewHeight - bottomMargin - topMargin);
            }
            chartLeft = dpToPx(30);
            firstLayout = false;
        }
    }

    private int touchRadius = 0;
    /**
     * 9999 means no point is selected.
     */
    private int selectedIndex = 9999;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without data the event is not consumed.
        if (times == null || times.size() == 0 || values == null || values.size() == 0) {
            return false;
        }
        boolean handled = false;
        float x = event.getX();
        float y = event.getY();
        selectedIndex = 9999;
        if (selectedIndex == 9999) {
            for (int i = 0; i < points.length; i++) {
                Point p = points[i];
                if (p != null) {
                    float dx = x - p.x;
                    float dy = y - p.y;
                    // Compares squared distances, avoiding a square root: with radius 48, a touch
                    // 30px right and 30px below gives 1800 < 2304, a hit; the first point in range
                    // wins.
                    if ((dx * dx) + (dy * dy) < (touchRadius * touchRadius)) {
                        selectedIndex = i;
                        break;
                    }
                }
            }
        }
        if (selectedIndex != 9999) {
            // Passes this view, forecastData and the tapped column's time string; this runs for
            // every event that lands within range.
            new WeatherChatPopup(context, this, forecastData, times.get(selectedIndex));
        }
        // Whether the event counts as consumed is left to the default View handling.
        handled = super.onTouchEvent(event);
        return handled;
    }
}
