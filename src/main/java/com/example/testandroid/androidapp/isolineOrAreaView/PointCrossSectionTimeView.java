/*
 * Renders a horizontally scrollable time cross-section for one point. Each column is one time step
 * and each row is a vertical level placed by PressureLevelUtils; cells are filled with a colour
 * chosen by displayMode, then overlaid with fixed-height contour polylines, wind bitmaps and
 * rounded temperatures. setData stores the data, wraps it in a SinglePointProfile, allocates the
 * contour lists and asks for layout and a redraw. onMeasure widens the view to fit the columns and
 * tells the scroll listener whether it overflows the screen, and onSizeChanged sets the vertical
 * extent. onDraw paints the background and, once a profile exists, hands off to drawContent.
 */
package com.example.testandroid.androidapp.isolineOrAreaView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.example.testandroid.androidapp.data.DangerData;
import com.example.testandroid.androidapp.data.EventCloseRouteScrollView;
import com.example.testandroid.androidapp.data.GFSData;
import com.example.testandroid.androidapp.data.PointDangerData;
import com.example.testandroid.androidapp.data.PointGFSData;
import com.example.testandroid.androidapp.data.ProfileForTimeData;
import com.example.testandroid.androidapp.data.SinglePointProfile;
import com.example.testandroid.androidapp.utils.DisplayUtils;
import com.example.testandroid.androidapp.utils.PressureLevelUtils;
import com.example.testandroid.androidapp.utils.WeatherColors;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 单点时间剖面
 */
public class PointCrossSectionTimeView extends View {
    Context context;
    Paint paint;

    /**
     * Told on every measure pass whether contentWidth exceeds the screen width; may be null, in
     * which case nothing is notified.
     */
    OverflowListener2 scrollListener;

    /**
     * Holder for the most recently decoded and scaled wind bitmap; it is overwritten for each
     * level drawn.
     */
    Bitmap windIcon;
    /**
     * Shared transform, reset before each use because every wind icon needs its own scale,
     * rotation and translation.
     */
    Matrix matrix;
    /**
     * Non-null only after a successful setData, which also allocates the contour lists, so a
     * non-null profile means drawContent can clear those lists; while it is null, onDraw stops
     * after the background.
     */
    private SinglePointProfile profile;
    ProfileForTimeData profileData;

    /**
     * 2 shades turbulence, 3 icing and 5 the vws value from the danger data; any other value
     * shades relative humidity from the GFS data.
     */
    int displayMode;

    // 左侧竖线条的横坐标
    float leftMargin;
    /**
     * Width of one time column: column i spans leftMargin + columnWidth*i to leftMargin +
     * columnWidth*(i+1), with its centre at leftMargin + columnWidth*(2i+1)/2.
     */
    int columnWidth;// 默认36dp
    int barHeight;// 矩形高度 默认26dp
    int lineWidth;
    int labelTextSize;
    int valueTextSize;
    /**
     * Captured once at construction; 10% of it pads the content width and 5% is kept clear at the
     * right edge.
     */
    int screenWidth;
    /**
     * Ground line at 92% of the view height, with topY at 2%; both stay 0 until onSizeChanged
     * runs.
     */
    float bottomY;
    float topY;
    int viewHeight;

    /**
     * One point list per contour height in metres, allocated in setData with the data count as
     * capacity, then cleared and refilled on every draw; each field is replaced by whatever
     * buildLevelPointsAlt returns.
     */
    List<Point> contour500Points;
    List<Point> contour1000Points;
    List<Point> contour2000Points;
    List<Point> contour3000Points;
    List<Point> contour4000Points;
    List<Point> contour5000Points;
    List<Point> contour6000Points;
    List<Point> contour7000Points;
    List<Point> contour8000Points;
    List<Point> contour10000Points;

    private int pointCount;
    /**
     * Set in onMeasure from the column count; it stays 0 until a measure pass runs with a profile
     * set, and the background and baseline end 5% of the screen width short of it.
     */
    private int contentWidth;
    private List<String> timeLabels;
    private List<String> dayLabels;


    public PointCrossSectionTimeView(Context context) {
        super(context);
        initView( context);
    }

    public PointCrossSectionTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView( context);
    }

    public PointCrossSectionTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView( context);
    }

    /**
     * Shared by all constructors; converts the dp sizes to pixels once, e.g. at density 3 a column
     * is 108 px wide and a bar 78 px tall.
     */
    private void initView(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.context = context;
        screenWidth  = DisplayUtils.getDisplayMetrics(context).widthPixels;
        columnWidth = DisplayUtils.dpToPx(context,36);
        barHeight = DisplayUtils.dpToPx(context,26);
        leftMargin = DisplayUtils.dpToPx(context,2);
        matrix = new Matrix();
        lineWidth = DisplayUtils.dpToPx(context,2);
        labelTextSize = DisplayUtils.dpToPx(context,9);
        valueTextSize = DisplayUtils.dpToPx(context,10);
    }

    /**
     * Draws in layers: baseline and grid lines, then labels and cell fills, then contours, then
     * wind icons and temperatures, so each later layer sits on top of the fills; relies on
     * profile, profileData and the contour lists set by setData.
     */
    private void drawContent(Canvas canvas) {
        pointCount = profile.getSize();
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(lineWidth);
        // The baseline stops 5% of the screen width before contentWidth, matching the right edge
        // of the background rectangle in onDraw.
        canvas.drawLine(leftMargin, bottomY,   contentWidth-screenWidth*0.05f, bottomY,  paint);

        // 背景线
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.argb(200, 100,100,100));
        paint.setStrokeWidth(1);

        //竖线
        int i;
        for (i = 0; i < pointCount; i++) {
            // Column centre uses integer division: with columnWidth 108, i=0 gives 108*1/2 = 54
            // and i=1 gives 108*3/2 = 162, each offset by leftMargin.
            canvas.drawLine(leftMargin + columnWidth * (2 * i + 1) / 2, bottomY,    leftMargin + columnWidth * (2 * i + 1) / 2,  topY, paint);
        }

        // 文字
        paint.setTextAlign(Paint.Align.CENTER);
        timeLabels = profile.getTime();
        dayLabels = profile.getDay();
        // Time labels sit at 95% and day labels at 98% of the height, below the ground line at
        // 92%; both label lists need at least pointCount entries. Colour and style are reset each
        // pass because the fills below change them.
        for (i = 0; i < pointCount; i++) {
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(labelTextSize);
            canvas.drawText(timeLabels.get(i) , leftMargin + columnWidth * (2 * i + 1) / 2, viewHeight*0.95f , paint);
            canvas.drawText(dayLabels.get(i) , leftMargin + columnWidth * (2 * i + 1) / 2, viewHeight*0.98f , paint);
            // 填充颜色
            GFSData gfsData = profileData.datas.get(i);
            // A column without GFS data still gets its labels but no fill.
            if (gfsData == null || gfsData.gfs == null) {
                continue;
            }
            DangerData dangerData = profileData.dangerDatas.get(i);
            for(int level : gfsData.gfs.info.keySet()) {
                PointGFSData data =  gfsData.gfs.info.get(level);
                // Level 9999 is skipped here and again in the wind pass.
                if (level == 9999) {
                    continue;
                }
                // The bar is barHeight tall and centred on the level's y; barHeight / 2 is integer
                // division, so an odd height loses a pixel.
                float y =  PressureLevelUtils.getYOffsetForLevel(level,bottomY, barHeight);
                // In the danger modes a column without danger info, or without an entry for this
                // level, leaves the cell unfilled.
                if (displayMode == 2 || displayMode == 3 || displayMode == 5){
                    if (dangerData == null || dangerData.danger == null || dangerData.danger.info == null ) {
                        continue;
                    }
                    PointDangerData dangerPointData = dangerData.danger.info.get(level);
                    if (dangerPointData == null) {
                        continue;
                    }
                    if (displayMode == 2) {
                        // A NaN turb or the -9999 value both count as missing.
                        if (Double.isNaN(dangerPointData.turb) || dangerPointData.turb == -9999) {
                            continue;
                        }
                        paint.setColor(WeatherColors.getDataColor("TURB", null, (float)dangerPointData.turb));
                        paint.setStyle(Paint.Style.FILL);
                        canvas.drawRect(leftMargin + columnWidth * i, y - barHeight / 2, leftMargin + columnWidth * (i + 1), y + barHeight / 2, paint);
                    } else if (displayMode == 3) {
                        if (!Double.isNaN(dangerPointData.ice) && dangerPointData.ice != -9999) {
                            paint.setColor(WeatherColors.getDataColor("ICE", null, (float)dangerPointData.ice));
                            paint.setStyle(Paint.Style.FILL);
                            canvas.drawRect(leftMargin + columnWidth * i, y - barHeight / 2, leftMargin + columnWidth * (i + 1), y + barHeight / 2, paint);
                        }
                    } else if (displayMode == 5) { // 风垂切
                        if (!Double.isNaN(dangerPointData.vws) && dangerPointData.vws != -9999) {
                            paint.setColor(WeatherColors.getDataColor("ICE", null, (float)dangerPointData.vws));
                            paint.setStyle(Paint.Style.FILL);
                            canvas.drawRect(leftMargin + columnWidth * i, y - barHeight / 2, leftMargin + columnWidth * (i + 1), y + barHeight / 2, paint);
                        }
                    }
                } else {
                    // In humidity mode a NaN RH is skipped, and getScoreColor returning -1 also
                    // leaves the cell unfilled.
                    if (Double.isNaN(data.RH)) {
                        continue;
                    }
                    int color = WeatherColors.getScoreColor(data.RH);
                    if (color != -1) {
                        paint.setColor(color);
                        paint.setStyle(Paint.Style.FILL);
                        canvas.drawRect(leftMargin + columnWidth * i, y - barHeight / 2, leftMargin + columnWidth * (i + 1), y + barHeight / 2, paint);
                    }
                }
            }
        }

        // 等高线
        contour500Points.clear();
        contour1000Points.clear();
        contour2000Points.clear();
        contour3000Points.clear();
        contour4000Points.clear();
        contour5000Points.clear();
        contour6000Points.clear();
        contour7000Points.clear();
        contour8000Points.clear();
        contour10000Points.clear();
        // Each column with a level map contributes via the helper, which gets the column index and
        // the layout geometry so it can place the point itself.
        for (i = 0; i < pointCount; i++) {
            GFSData gfsDataMap = profileData.datas.get(i);
            if (gfsDataMap == null || gfsDataMap.gfs == null) {
                continue;
            }
            HashMap<Integer, PointGFSData> levelMap = gfsDataMap.gfs.info;
            if (levelMap == null) {
                continue;
            }
            contour500Points = PressureLevelUtils.buildLevelPointsAlt(500, levelMap,contour500Points, i, bottomY, barHeight, leftMargin, columnWidth);
            contour1000Points = PressureLevelUtils.buildLevelPointsAlt(1000, levelMap, contour1000Points, i, bottomY, barHeight,leftMargin, columnWidth);
            contour2000Points = PressureLevelUtils.buildLevelPointsAlt(2000, levelMap, contour2000Points, i, bottomY, barHeight,leftMargin, columnWidth);
            contour3000Points = PressureLevelUtils.buildLevelPointsAlt(3000, levelMap, contour3000Points, i, bottomY, barHeight,leftMargin, columnWidth);
            contour4000Points = PressureLevelUtils.buildLevelPointsAlt(4000, levelMap, contour4000Points, i, bottomY, barHeight,leftMargin, columnWidth);
            contour5000Points = PressureLevelUtils.buildLevelPointsAlt(5000, levelMap, contour5000Points, i, bottomY, barHeight,leftMargin, columnWidth);
            contour6000Points = PressureLevelUtils.buildLevelPointsAlt(6000, levelMap, contour6000Points, i, bottomY, barHeight,leftMargin, columnWidth);
            contour7000Points = PressureLevelUtils.buildLevelPointsAlt(7000, levelMap, contour7000Points, i, bottomY, barHeight,leftMargin, columnWidth);
            contour8000Points = PressureLevelUtils.buildLevelPointsAlt(8000, levelMap, contour8000Points, i, bottomY, barHeight,leftMargin, columnWidth);
            contour10000Points = PressureLevelUtils.buildLevelPointsAlt(10000, levelMap, contour10000Points, i, bottomY, barHeight,leftMargin, columnWidth);
        }

        // Contours use a fixed colour and a 2 px stroke; text size and centre alignment carry over
        // from the label loop.
        paint.setColor(-921103);
        paint.setStrokeWidth(2);
        int j;
        if (contour500Points != null) {
            // Consecutive points are joined into a polyline, and the height label is drawn centred
            // on the first point; a list with fewer than two points draws neither line nor label.
            for (j = 0; j < contour500Points.size() - 1; j++) {
                Point startPoint = contour500Points.get(j);
                Point endPoint = contour500Points.get(j + 1);
                canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, paint);
                if (j == 0) {
                    canvas.drawText("500米", startPoint.x, startPoint.y, paint);
                }
            }
        }
        if (contour1000Points != null) {
            for ( j = 0; j < contour1000Points.size() - 1; j++) {
                Point startPoint = contour1000Points.get(j);
                Point endPoint = contour1000Points.get(j + 1);
                canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, paint);
                if (j == 0) {
                    canvas.drawText("1000米", startPoint.x, startPoint.y, paint);
                }
            }
        }
        if (contour2000Points!= null) {
            for ( j = 0; j < contour2000Points.size() - 1; j++) {
                Point startPoint = contour2000Points.get(j);
                Point endPoint = contour2000Points.get(j + 1);
                canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, paint);
                if (j == 0) {
                    canvas.drawText("2000米", startPoint.x, startPoint.y, paint);
                }
            }
        }
        if (contour3000Points!= null) {
            for ( j = 0; j < contour3000Points.size() - 1; j++) {
                Point startPoint = contour3000Points.get(j);
                Point endPoint = contour3000Points.get(j + 1);
                canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, paint);
                if (j == 0) {
                    canvas.drawText("3000米", startPoint.x, startPoint.y, paint);
                }
            }
        }
        if (contour4000Points!= null) {
            for ( j = 0; j < contour4000Points.size() - 1; j++) {
                Point startPoint = contour4000Points.get(j);
                Point endPoint = contour4000Points.get(j + 1);
                canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, paint);
                if (j == 0) {
                    canvas.drawText("4000米", startPoint.x, startPoint.y, paint);
                }
            }
        }
        if (contour5000Points!= null) {
            for ( j = 0; j < contour5000Points.size() - 1; j++) {
                Point startPoint = contour5000Points.get(j);
                Point endPoint = contour5000Points.get(j + 1);
                canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, paint);
                if (j == 0) {
                    canvas.drawText("5000米", startPoint.x, startPoint.y, paint);
                }
            }
        }
        if (contour6000Points!= null) {
            for ( j = 0; j < contour6000Points.size() - 1; j++) {
                Point startPoint = contour6000Points.get(j);
                Point endPoint = contour6000Points.get(j + 1);
                canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, paint);
                if (j == 0) {
                    canvas.drawText("6000米", startPoint.x, startPoint.y, paint);
                }
            }
        }
        if (contour7000Points!= null) {
            for ( j = 0; j < contour7000Points.size() - 1; j++) {
                Point startPoint = contour7000Points.get(j);
                Point endPoint = contour7000Points.get(j + 1);
                canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, paint);
                if (j == 0) {
                    canvas.drawText("7000米", startPoint.x, startPoint.y, paint);
                }
            }
        }
        if (contour8000Points!= null) {
            for ( j = 0; j < contour8000Points.size() - 1; j++) {
                Point startPoint = contour8000Points.get(j);
                Point endPoint = contour8000Points.get(j + 1);
                canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, paint);
                if (j == 0) {
                    canvas.drawText("8000米", startPoint.x, startPoint.y, paint);
                }
            }
        }
        if (contour10000Points!= null) {
            for ( j = 0; j < contour10000Points.size() - 1; j++) {
                Point startPoint = contour10000Points.get(j);
                Point endPoint = contour10000Points.get(j + 1);
                canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, paint);
                if (j == 0) {
                    canvas.drawText("10000米", startPoint.x, startPoint.y, paint);
                }
            }
        }

        // 风向风线
        for (i = 0; i < pointCount; i++) {
            GFSData gfsData = profileData.datas.get(i);
            if (gfsData == null || gfsData.gfs == null) {
                continue;
            }
            for(int level : gfsData.gfs.info.keySet()) {
                PointGFSData data =  gfsData.gfs.info.get(level);
                if (level == 9999) {
                    continue;
                }
                float y =  PressureLevelUtils.getYOffsetForLevel(level,bottomY, barHeight);
                double uu = data.UU;
                double vv = data.VV;
                double temp = data.TT;
                matrix.reset();
                // A resource id of -1 means no wind icon for this u/v pair, but the temperature is
                // still drawn.
                int resId = profile.getWindImageId(uu, vv);
                if (resId != -1) {
                    // The icon is decoded for every level on every draw, then scaled to half size
                    // through the matrix.
                    windIcon = BitmapFactory.decodeResource(getResources(), resId);
                    matrix.postScale(0.5f, 0.5f);
                    windIcon = Bitmap.createBitmap(windIcon, 0, 0, windIcon.getWidth(), windIcon.getHeight(), matrix, true);
                    // WD
                    matrix.reset();
                    // Rotation is about the bottom-left corner (0, h), and the translation then
                    // moves that corner to (column centre, y): with h = 40 the corner lands at (x,
                    // y-40+40) = (x, y), so the icon stands on the level line.
                    matrix.postRotate(profile.getWD(uu, vv), 0, windIcon.getHeight());
                    matrix.postTranslate(leftMargin + columnWidth * (2 * i + 1) / 2, y - windIcon.getHeight());
                    canvas.drawBitmap(windIcon, matrix, null);
                }
                // 温度
                paint.setColor(-3993070);
                paint.setTextSize(valueTextSize);
                // The temperature is rounded to a whole number and drawn with its baseline on the
                // level's y at the column centre.
                canvas.drawText("" + Math.round(temp), leftMargin + columnWidth * (2 * i + 1) / 2, y , paint);
            }
        }

    }

    /**
     * Drops both data references but does not redraw or clear the contour lists; the next onDraw
     * paints only the background.
     */
    public final void reset() {
        if (profile != null) {
            this.profile = null;
        }
        if (profileData != null) {
            this.profileData = null;
        }
    }

    /**
     * Only redraws, with no new layout, because the view's width depends on the column count and
     * not on the mode.
     */
    public final void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
        invalidate();
    }

    /**
     * Null or empty input is ignored and the previous data stays. requestLayout is needed because
     * the width depends on the number of columns.
     */
    public final void setData(ProfileForTimeData profileData) {
        if (profileData == null || profileData.datas == null || profileData.datas.size() <= 0) {
            return;
        }
        this.profileData = profileData;
        profile = new SinglePointProfile(profileData);
        int size = profileData.datas.size();
        contour500Points = new ArrayList<>(size);
        contour1000Points = new ArrayList<>(size);
        contour2000Points = new ArrayList<>(size);
        contour3000Points = new ArrayList<>(size);
        contour4000Points = new ArrayList<>(size);
        contour5000Points = new ArrayList<>(size);
        contour6000Points = new ArrayList<>(size);
        contour7000Points = new ArrayList<>(size);
        contour8000Points = new ArrayList<>(size);
        contour10000Points = new ArrayList<>(size);
        requestLayout();
        invalidate();
    }

    public final void setScrollListener(OverflowListener2 scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The grey background covers from leftMargin to the content's right edge and from the top
        // down to the ground line; it is drawn even with no data.
        RectF frontRect=new RectF(leftMargin, 0, contentWidth-screenWidth*0.05f, bottomY);
        paint.setColor(0xFF4C4C4C);
        canvas.drawRect(frontRect, paint);
        if (profile == null) {
            return;
        }
        drawContent(canvas);
        // 左侧竖线条
        paint.setStrokeWidth(lineWidth);
        paint.setColor(Color.WHITE);
        canvas.drawLine(leftMargin,  0, leftMargin, bottomY, paint);
    }

    /**
     * Example: columnWidth 108, 24 steps and a 1080 px screen give 2592 + 108 = 2700 > 1080, so
     * overflow is reported and the measured width is 2700. The height spec is passed through
     * unchanged.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        if (profile != null) {
            // Without a profile, contentWidth keeps its earlier value.
            contentWidth = (int)(columnWidth * profile.getSize() + screenWidth *0.1f);
        }
        int width = DisplayUtils.getDisplayMetrics(context).widthPixels;
        if (contentWidth > width) {
            if (scrollListener != null) {
                scrollListener.setOverflow(true);
            }
            setMeasuredDimension(MeasureSpec.makeMeasureSpec(contentWidth, mode), heightMeasureSpec);
        } else {
            if (scrollListener != null) {
                scrollListener.setOverflow(false);
            }
            setMeasuredDimension(MeasureSpec.makeMeasureSpec(width, mode), heightMeasureSpec);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The drawing heights are all fractions of the new height: ground 92%, top 2%, labels 95%
        // and 98%.
        viewHeight = h;
        bottomY=h*0.92f;
        topY=h*0.02f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                EventBus.getDefault().post(new EventCloseRouteScrollView());
                break;
        }
        return true;
    }
}
