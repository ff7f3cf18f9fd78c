/*
 * Draws a multi-day temperature chart. setData splits a parallel list of hour keys and forecast
 * entries into whole-day entries (keys divisible by 24) and the remaining column entries. onDraw
 * scales each day's high and low between padded bounds, draws them as two polylines with labelled
 * dots, and draws one vertical column per remaining entry with weekday and date labels counted
 * from today. It then places weather icons in a top row for the column entries and a lower row for
 * the day entries. onSizeChanged supplies the width, margin and heights that every position
 * formula uses, and onTouchEvent hit-tests the positions that onDraw stored to open a
 * DayForecastPopup.
 */
package com.example.testandroid.androidapp.weatherChatView;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.utils.WeatherIconUtils;
import com.example.testandroid.androidapp.data.CityDayForecastData;
import com.example.testandroid.androidapp.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

public class DayForecastChatView extends View {

    private Context context;
    private DisplayMetrics dm;

    /**
     * Height of the plotting area in pixels; onSizeChanged fills it only while it is still 0, so
     * it keeps the first size the view received.
     */
    private int chartHeight = 0;// 天气图高度
    private boolean setLayoutFlag = true;
    /**
     * The defaults here are replaced in the constructor by 13dp and 43dp.
     */
    private int topPadding = 40;
    private int bottomPadding = 130;

    private int singleLineHeight = 0;
    /**
     * Raw pixel offset, not scaled by density, used for the icon hit points; twice this value is
     * subtracted from chartHeight to get singleLineHeight.
     */
    private int iconSxyT = 30;
    /**
     * Vertical nudge that moves high dots down and low dots up by the same amount; set to 2dp in
     * the constructor.
     */
    private int textSxy = 20;
    private int weatherType = 0;
    /**
     * Set true by setData when the type is 20 and passed on to the popup; nothing here sets it
     * back to false.
     */
    private boolean warningFlag = false;
    private int screenWidth = 0;

    /**
     * Padded temperature bounds that map onto the 0..singleLineHeight band; setData resets them
     * and onDraw recomputes them before any point is placed.
     */
    double maxPrice = -9999.0;
    double minPrice = 9999;
    /**
     * Degrees added above the highest and below the lowest reading so extreme values keep clear of
     * the band edges.
     */
    private double priceErr = 5;
    private int verticalLinesCount = 5;
    private double verticalLabelWidth = 0.0;

    // 点坐标、折线结合
    Paint p;
    Resources res;
    /**
     * Screen positions of the day lows and highs, indexed like minPrices and maxPrices; a null
     * slot marks a day whose value was the 9999 sentinel.
     */
    Point[] minPoints;
    Point[] maxPoints;
    ArrayList<Double> maxPrices = null;
    ArrayList<Double> minPrices = null;
    // 天气图标坐标
    Point[] iconPoints = null;
    // x轴坐标日期表
    ArrayList<String> dateXsPrices = null;
    // 天气表
    ArrayList<CityDayForecastData> weatherDataPrice = null;
    /**
     * Whole-day entries split out by setData; weatherDataPrice keeps only the entries whose key is
     * not a multiple of 24.
     */
    ArrayList<CityDayForecastData> weatherDayDataPrice = null;

    // 选中的点
    private int selectedPoint = 9999;

    // 点事件半径
    private int toodashsize = 0;

    public DayForecastChatView(Context context) {
        this(context, null);
    }

    public DayForecastChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.res = this.context.getResources();
        p = new Paint(Paint.ANTI_ALIAS_FLAG);
        dm = new DisplayMetrics();
        ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        topPadding = DisplayUtils.dpToPx(this.context, 13);
        bottomPadding = DisplayUtils.dpToPx(this.context, 43);
        textSxy = DisplayUtils.dpToPx(this.context, 2);
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel, e.g. 2.5dp at density 1.5 gives
     * 3.75+0.5=4.25, so 4 pixels.
     */
    private int dip2px(float dipValue) {
        float scale = dm.density;
        return (int) (dipValue * scale + 0.5f);
    }

    /*
     * 坐标轴
     */
    private void drawAxes(Canvas canvas) {
        // One column per column entry, with x stepping by integer division of the inner width:
        // width 1080, marginXY 90 and 4 entries give a step of 900/3=300 and columns at 90, 390,
        // 690 and 990.
        for (int i = 0; i < weatherDataPrice.size(); i++) {
            canvas.drawLine(marginXY + ((width - marginXY * 2) / (weatherDataPrice.size() - 1)) * i, topPadding, marginXY + ((width - marginXY * 2) / (weatherDataPrice.size() - 1)) * i, chartHeight + topPadding, p);

            // x 下面时间日期
            Calendar calendar = Calendar.getInstance();
            // Calendar numbers Sunday 1 through Saturday 7, so (today + i) % 7 is 0 for Saturday;
            // today Friday (6) with i=1 gives 0, which the chain maps to Saturday.
            String week = String.valueOf((calendar.get(Calendar.DAY_OF_WEEK) + i) % 7);
            // The weekday comes from today before the shift and the month and day after adding i
            // days, so labels count consecutive days from the current date and never read the
            // entries' keys.
            calendar.add(Calendar.DATE, i);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            String weekDes = "";
            if ("1".equals(week)) {
                weekDes = "日";
            } else if ("2".equals(week)) {
                weekDes = "一";
            } else if ("3".equals(week)) {
                weekDes = "二";
            } else if ("4".equals(week)) {
                weekDes = "三";
            } else if ("5".equals(week)) {
                weekDes = "四";
            } else if ("6".equals(week)) {
                weekDes = "五";
            } else if ("0".equals(week)) {
                weekDes = "六";
            }

            String dateDes = month + "/" + day;
            String weekLabel = "周" + weekDes;
            if (i == 0) {
                weekLabel = "今天";
            }
            // Weekday and date labels are placed 32dp and 48dp below chartHeight, one under the
            // other.
            drawText(weekLabel, marginXY + ((width - marginXY * 2) / (weatherDataPrice.size() - 1)) * i, chartHeight + dip2px(32), canvas, 0, Color.rgb(255, 255, 255));
            drawText(dateDes, marginXY + ((width - marginXY * 2) / (weatherDataPrice.size() - 1)) * i, chartHeight + dip2px(48), canvas, 0, Color.rgb(255, 255, 255));
        }
    }

    /*
     * canvas.drawText 方法
     */
    private void drawText(String text, int w, int h, Canvas canvas, int dpSize, int color) {
        // Builds its own Paint so the shared p keeps its stroke and colour; dpSize raises the
        // baseline by that many dp, so a negative value such as -18 puts the text below the point.
        if (text != null) {
            Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextSize(dip2px(12));
            textPaint.setColor(color);
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(text, w, h - dip2px(dpSize), textPaint);
        }
    }

    /*
     * 线段连接点
     */
    private Point[] drawdoubleLine() {
        // Y = singleLineHeight - singleLineHeight*(v-minPrice)/(maxPrice-minPrice), so warmer days
        // get a smaller Y; with band 200, bounds 5..30 and v=25 the fraction is 0.8, giving Y=40
        // before the paddings are added.
        Point[] points = new Point[maxPrices.size()];
        for (int i = 0; i < maxPrices.size(); i++) {
            if (maxPrices.get(i) != 9999) {
                int Y = singleLineHeight - (int) (singleLineHeight * ((maxPrices.get(i) - minPrice) / (maxPrice - minPrice)));
                // Day i uses the same column step as drawAxes, so its dot sits on the i-th
                // vertical line.
                points[i] = new Point(marginXY + ((width - marginXY * 2) / (weatherDataPrice.size() - 1)) * i, Y + topPadding + textSxy);
            }
        }
        return points;
    }

    /*
     * 线段连接点
     */
    private void LinePoint(Canvas canvas) {
        // Joins neighbouring highs and skips a pair when either side is null, so a missing day
        // leaves a gap instead of a bridge; colour and stroke come from what onDraw set on p.
        for (int i = 0; i < maxPoints.length - 1; i++) {
            if (maxPoints[i] == null || maxPoints[i + 1] == null) {
                continue;
            }
            canvas.drawLine(maxPoints[i].x, maxPoints[i].y, maxPoints[i + 1].x, maxPoints[i + 1].y, p);
        }
    }

    /*
     * 线段连接点 Y轴有坐标
     */
    private Point[] drawminLine() {
        Point[] points = new Point[minPrices.size()];
        for (int i = 0; i < minPrices.size(); i++) {
            if (minPrices.get(i) != 9999) {
                // Same scaling as the highs, but offset upward by textSxy instead of downward.
                int Y = singleLineHeight - (int) (singleLineHeight * ((minPrices.get(i) - minPrice) / (maxPrice - minPrice)));
                points[i] = new Point(marginXY + ((width - marginXY * 2) / (weatherDataPrice.size() - 1)) * i, Y + topPadding - textSxy);
            }
        }
        return points;
    }

    /*
     * 线段连接点 Y轴有坐标
     */
    private void drawLineY(Canvas canvas) {
        // Same gap rule as LinePoint; onDraw switches p to blue just before this call.
        for (int i = 0; i < minPoints.length - 1; i++) {
            if (minPoints[i] == null || minPoints[i + 1] == null) {
                continue;
            }
            canvas.drawLine(minPoints[i].x, minPoints[i].y, minPoints[i + 1].x, minPoints[i + 1].y, p);
        }
    }

    /*
     * 线段数字
     */
    private void drawPlimit(Canvas canvas) {
        for (int i = 0; i < minPoints.length; i++) {
            if (minPoints[i] == null || minPoints[i].y == 9999) {
                continue;
            }
            // Leaves p in FILL mode; onDraw sets STROKE again before drawing lines on the next
            // pass.
            p.setStyle(Style.FILL);
            p.setColor(Color.rgb(255, 255, 255));
            canvas.drawCircle(minPoints[i].x, minPoints[i].y, DisplayUtils.dpToPx(context, 3), p);
            // Low labels sit 18dp below their dot and high labels 8dp above, so the two readings
            // of one day stay apart; Math.round turns 12.6 into 13.
            drawText(Math.round(minPrices.get(i)) + "℃", minPoints[i].x, minPoints[i].y, canvas, -18, Color.rgb(255, 255, 255));
        }

        for (int i = 0; i < maxPoints.length; i++) {
            if (maxPoints[i] == null || maxPoints[i].y == 9999) {
                continue;
            }
            p.setStyle(Style.FILL);
            p.setColor(Color.rgb(255, 255, 255));
            canvas.drawCircle(maxPoints[i].x, maxPoints[i].y, DisplayUtils.dpToPx(context, 3), p);// 画圆圈（画笔）
            drawText(Math.round(maxPrices.get(i)) + "℃", maxPoints[i].x, maxPoints[i].y, canvas, 8, Color.rgb(255, 255, 255));
        }

    }

    /*
     * 天气图标
     */
    private void drawWeatherImage(Canvas canvas) {
        // Slots for the column entries come first, then one slot per day entry; onTouchEvent
        // relies on this order to map a hit back to a list index.
        iconPoints = new Point[weatherDataPrice.size() + weatherDayDataPrice.size()];//用于存放划点
        for (int i = 0; i < weatherDataPrice.size(); i++) {
            String image = weatherDataPrice.get(i).getWW12();
            // An empty code gets no icon and no hit target.
            if (image.equals("")) {
                iconPoints[i] = null;
                continue;
            }
            int x = (int) (marginXY + ((width - marginXY * 2) / (weatherDataPrice.size() - 1)) * i);
            int y = (int) (topPadding);

            int imgid = WeatherIconUtils.getIconResId(image);
            Bitmap bitmap = BitmapFactory.decodeResource(res, imgid);
            // Icons are scaled to 25dp square, then shifted by half their size so they are centred
            // on the column x, 10dp below topPadding.
            bitmap = Bitmap.createScaledBitmap(bitmap, dip2px(25), dip2px(25), true);// 宽度25dp,高度25dp
            x -= bitmap.getWidth() / 2;
            y += -bitmap.getHeight() / 2 + dip2px(10);
            canvas.drawBitmap(bitmap, x, y, null);// 画天气图标

            //写天气
            p.setColor(Color.WHITE);
            p.setTextSize(dip2px(10));
            p.setTextAlign(Align.CENTER);
            if (image != null) {
                canvas.drawText(image, x + bitmap.getWidth() / 2, y + bitmap.getHeight() / 2 - dip2px(15), p);
            }

            // The stored hit point is the column x at topPadding plus the raw iconSxyT, not the
            // drawn icon centre.
            Point point = new Point((int) (marginXY + ((width - marginXY * 2) / (weatherDataPrice.size() - 1)) * i), (int) (topPadding + iconSxyT));
            iconPoints[i] = point;
        }
        //每天的天气位置
        for (int i = 0; i < weatherDayDataPrice.size(); i++) {
            String image = weatherDayDataPrice.get(i).getWW12();
            if (image.equals("")) {
                iconPoints[weatherDataPrice.size() + i] = null;
                continue;
            }
            // Day icons get their own spacing across the inner width; Math.max(1, ...) keeps a
            // single day entry from dividing by zero and places it at marginXY.
            int x = (int) (marginXY + ((width - marginXY * 2) / Math.max(1, weatherDayDataPrice.size() - 1)) * i);
            int y = (int) (singleLineHeight + iconSxyT);

            int imgid = WeatherIconUtils.getIconResId(image);
            Bitmap bitmap = null;
            bitmap = BitmapFactory.decodeResource(res, imgid);
            // For these four weather names a separate drawable replaces the icon from
            // WeatherIconUtils; other names keep the default.
            if (image.equals("晴")) {
                bitmap = BitmapFactory.decodeResource(res, R.drawable.wqingye);
            } else if (image.equals("多云")) {
                bitmap = BitmapFactory.decodeResource(res, R.drawable.wduoyunye);
            } else if (image.equals("阵雨")) {
                bitmap = BitmapFactory.decodeResource(res, R.drawable.wzhenyuye);
            } else if (image.equals("阵雪")) {
                bitmap = BitmapFactory.decodeResource(res, R.drawable.wzhenxueye);
            }
            bitmap = Bitmap.createScaledBitmap(bitmap, dip2px(25), dip2px(25), true);// 宽度25dp,高度25dp
            x -= bitmap.getWidth() / 2;
            y -= bitmap.getHeight() / 2;
            // The icon is centred on singleLineHeight + iconSxyT and raised 5dp, while its text
            // goes 15dp below that same y.
            y -= dip2px(5);
            canvas.drawBitmap(bitmap, x, y, null);// 画天气图标

            //写天气
            p.setColor(Color.WHITE);
            p.setTextSize(dip2px(10));
            p.setTextAlign(Align.CENTER);
            if (image != null) {
                canvas.drawText(image, x + bitmap.getWidth() / 2, singleLineHeight + iconSxyT + dip2px(15), p);
            }

            Point point = new Point((int) (marginXY + ((width - marginXY * 2) / Math.max(1, weatherDayDataPrice.size() - 1)) * i), (int) (singleLineHeight + iconSxyT));
            iconPoints[weatherDataPrice.size() + i] = point;
        }
    }

    /**
     * Walks both lists in step, so weatherJson needs at least as many entries as dataPrice and
     * each key must parse as an integer, or next or valueOf throws. Keys 12, 24, 36 and 48 leave
     * 12 and 36 as columns and move the 24 and 48 entries into the day list.
     */
    public final void setData(int Type, ArrayList<String> dataPrice, ArrayList<CityDayForecastData> weatherJson) {
        weatherType = Type;
        if (Type == 20) {
            warningFlag = true;
        }
        weatherDayDataPrice = new ArrayList<CityDayForecastData>(weatherJson.size());
        Iterator<String> dataPriceIte = dataPrice.iterator();
        Iterator<CityDayForecastData> maxPriceIte = weatherJson.iterator();
        while (dataPriceIte.hasNext()) {
            String date = dataPriceIte.next();
            CityDayForecastData maxPrice = maxPriceIte.next();
            // 整天的数据单独取出
            if (Integer.valueOf(date) % 24 == 0) {
                // Removing through both iterators keeps the caller's lists aligned index for
                // index; those same lists are then held by reference.
                dataPriceIte.remove();
                maxPriceIte.remove();
                weatherDayDataPrice.add(maxPrice);
            }
        }
        dateXsPrices = dataPrice;
        weatherDataPrice = weatherJson;
        maxPrice = -9999;
        minPrice = 9999;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (dateXsPrices == null || weatherDataPrice == null) {
            return;
        }
        // Two columns are needed because every x formula divides by weatherDataPrice.size() - 1.
        if (dateXsPrices.size() == 0 || weatherDataPrice.size() < 2) {
            return;
        }
        // The touch radius is only set here, so before the first draw it is 0 and no touch can
        // hit.
        toodashsize = dip2px(16);
        double Pmax = -9999;
        double Pmin = 9999;
        maxPrices = new ArrayList<Double>(weatherDayDataPrice.size());
        minPrices = new ArrayList<Double>(weatherDayDataPrice.size());
        for (int i = 0; i < weatherDayDataPrice.size(); i++) {
            CityDayForecastData d = weatherDayDataPrice.get(i);
            double maxTmp = 0, minTmp = 0;
            maxTmp = d.getMXTValue();
            minTmp = d.getMITValue();
            // Highs and lows feed one shared range, so both lines use the same scale, and the 9999
            // sentinel is excluded; lows from 10 and highs up to 25 give padded bounds of 5 and
            // 30.
            if (Pmax < maxTmp && maxTmp != 9999) {
                Pmax = maxTmp;
            }
            if (Pmin > maxTmp && maxTmp != 9999) {
                Pmin = maxTmp;
            }
            if (Pmax < minTmp && minTmp != 9999) {
                Pmax = minTmp;
            }
            if (Pmin > minTmp && minTmp != 9999) {
                Pmin = minTmp;
            }
            maxPrices.add(maxTmp);
            minPrices.add(minTmp);
        }

        maxPrice = Pmax + priceErr;
        minPrice = Pmin - priceErr;
        verticalLabelWidth = (maxPrice - minPrice) / verticalLinesCount;

        p.setStrokeWidth(dip2px(1));
        p.setAntiAlias(true);
        p.setColor(Color.rgb(255, 255, 255));
        // White baseline at the bottom of the chart area; p then turns translucent grey for the
        // column lines drawn by drawAxes.
        canvas.drawLine(marginXY, chartHeight + topPadding, width - marginXY, chartHeight + topPadding, p);
        p.setColor(Color.argb(100, 100, 100, 100));
        //将日期时间放在坐标轴上
        drawAxes(canvas);
        // 划点
        maxPoints = drawdoubleLine();

        // Both arrays must exist before the drawing steps below read them; onTouchEvent reuses
        // them later.
        minPoints = drawminLine();

        // This stroke width and style apply to both polylines, red for highs and blue for lows.
        p.setStrokeWidth(dip2px((float) 2.5));
        p.setStyle(Style.STROKE);
        p.setColor(Color.rgb(251, 96, 115));// 认为是画图的属性
        // 最高温折线
        LinePoint(canvas);

        p.setColor(Color.rgb(92, 146, 221));// 认为是画图的属性
        drawLineY(canvas);

        // 绘制圆和数字
        drawPlimit(canvas);

        // 天气图
        drawWeatherImage(canvas);
    }

    int width;
    int height;
    int marginXY;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        height = this.getHeight();
        width = this.getWidth();

        if (chartHeight == 0) {
            chartHeight = height - bottomPadding - topPadding;
        }
        marginXY = dip2px(30);

        // Band for the temperature lines, leaving twice iconSxyT for the icon rows.
        singleLineHeight = chartHeight - (iconSxyT) * 2;// 天气图标那一块距离

        setLayoutFlag = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns false while there is no data, so the view does not take the gesture.
        if (dateXsPrices == null || dateXsPrices.size() == 0) {
            return false;
        }
        if (weatherDataPrice == null || weatherDataPrice.size() == 0) {
            return false;
        }
        if (weatherDayDataPrice == null || weatherDayDataPrice.size() == 0) {
            return false;
        }
        float xc = event.getX();
        float yc = event.getY();

        // 9999 means nothing selected; it is reset on every event.
        selectedPoint = 9999;
        if (selectedPoint == 9999) {
            // Lows are tested first, then highs, then icons, and the first point within
            // toodashsize wins; with a 48 pixel radius, a touch 30 pixels right of and 30 below a
            // dot gives 900+900=1800 < 2304 and selects it.
            if (minPoints != null && minPoints.length != 0) {
                for (int i = 0; i < minPoints.length; i++) {
                    if (minPoints[i] != null) {
                        float xa = xc - minPoints[i].x;
                        float yb = yc - minPoints[i].y;
                        if (xa * xa + yb * yb < toodashsize * toodashsize) {
                            selectedPoint = i;
                            break;
                        }
                    }
                }
            }
        }
        if (selectedPoint == 9999) {
            if (maxPoints != null && maxPoints.length != 0) {
                for (int i = 0; i < maxPoints.length; i++) {
                    if (maxPoints[i] != null) {
                        float xa = xc - maxPoints[i].x;
                        float yb = yc - maxPoints[i].y;
                        if (xa * xa + yb * yb < toodashsize * toodashsize) {
                            selectedPoint = i;
                            break;
                        }
                    }
                }
            }
        }
        if (selectedPoint == 9999) {
            if (!(iconPoints == null || iconPoints.length == 0)) {
                for (int i = 0; i < iconPoints.length; i++) {
                    if (iconPoints[i] != null) {
                        float xd = xc - iconPoints[i].x;
                        float ye = yc - iconPoints[i].y;
                        if (xd * xd + ye * ye < toodashsize * toodashsize) {
                            // Slots below weatherDataPrice.size() are used as they are; later
                            // slots have that count subtracted to give the day index.
                            if (i < weatherDataPrice.size()) {
                                selectedPoint = i;
                            } else {
                                selectedPoint = i - weatherDataPrice.size();
                            }
                            break;
                        }
                    }
                }
            }
        }

        // The same index is read from both the day list and the hourly list, so a popup opens
        // only when each holds an entry at it.
        if (selectedPoint != 9999 && selectedPoint < weatherDataPrice.size() && selectedPoint < weatherDayDataPrice.size()) {
            new DayForecastPopup(context, this, weatherDayDataPrice.get(selectedPoint), weatherDataPrice.get(selectedPoint), selectedPoint, warningFlag);
        }
        // Returns the result of View's default handling whether or not a popup was opened.
        return super.onTouchEvent(event);
    }

}
