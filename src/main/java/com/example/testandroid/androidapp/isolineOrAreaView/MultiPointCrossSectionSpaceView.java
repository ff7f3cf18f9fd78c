/*
 * Draws a horizontally scrollable vertical cross-section for a sequence of points, one column per
 * point, with colored level bars, altitude contour lines joining the columns, wind arrows and
 * rounded temperatures. setData stores the data, builds a MultiPointProfile from it and requests
 * layout. onMeasure widens the view to fit the columns and reports overflow to a listener.
 * onSizeChanged fixes the vertical extents. onDraw then paints the background and, once data
 * exists, runs the drawChart passes, whose bar colors depend on displayMode. Lifting a finger
 * anywhere on the view posts a close event on the default EventBus.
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
import com.example.testandroid.androidapp.data.MultiPointProfile;
import com.example.testandroid.androidapp.data.PointDangerData;
import com.example.testandroid.androidapp.data.PointGFSData;
import com.example.testandroid.androidapp.data.ProfileForSpaceData;
import com.example.testandroid.androidapp.utils.DisplayUtils;
import com.example.testandroid.androidapp.utils.PressureLevelUtils;
import com.example.testandroid.androidapp.utils.WeatherColors;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * View holding the point data. While profile is null, only the background rectangle is drawn;
 * profile and profileData are always set together in setData and cleared together in clearData.
 */
public class MultiPointCrossSectionSpaceView extends View { private MultiPointProfile profile;
    /**
     * Computed in onMeasure only while profile is non-null, so it keeps its last value after
     * clearData. The axis and background stop 5% of screen width short of it.
     */
    private int contentWidth;
    /**
     * Pixel height of one level bar, also passed to PressureLevelUtils so bar centers and contour
     * points share the same vertical scale.
     */
    private int barThickness;
    /**
     * Replaced for every level of every point on each draw.
     */
    private Bitmap windBitmap;
    /**
     * Called on every measure with whether the content is wider than the screen.
     */
    OverflowListener overflowListener;
    /**
     * 2, 3 and 5 color bars from the danger data; any other value colors them by RH.
     */
    int displayMode;

    /**
     * Each constructor runs init, so pixel sizes are ready before the first measure or draw.
     */
    public MultiPointCrossSectionSpaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MultiPointCrossSectionSpaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MultiPointCrossSectionSpaceView(Context context) {
        super(context);
        init(context);
    }

    private Paint paint;
    private Context context;
    int screenWidth;
    /**
     * Point j occupies leftMargin + columnWidth*j to leftMargin + columnWidth*(j+1), centered at
     * leftMargin + columnWidth*(2j+1)/2 in integer math: with columnWidth 99, j=0 gives 99/2 = 49,
     * not 49.5. chartBottom and chartTop stay 0 until onSizeChanged runs.
     */
    private int columnWidth;         private float leftMargin;      private float chartBottom;      private float chartTop;
    private Matrix matrix;
    ProfileForSpaceData profileData;
    /**
     * Converts all dp sizes to pixels once. The screenWidth cached here drives the margins, while
     * onMeasure re-reads its own local copy.
     */
    private void init(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.context = context;
        screenWidth = DisplayUtils.getDisplayMetrics(context).widthPixels;
        columnWidth = DisplayUtils.dpToPx(context, 36.0F);
        barThickness = DisplayUtils.dpToPx(context, 26.0F);
        leftMargin = DisplayUtils.dpToPx(context, 2.0F);
        matrix = new Matrix();
        strokeWidthPx = DisplayUtils.dpToPx(context, 2.0F);
        labelTextSize = DisplayUtils.dpToPx(context, 9.0F);
        valueTextSize = DisplayUtils.dpToPx(context, 10.0F);
    }

    /**
     * Paints in four passes: axis and grid, then labels and level bars, then altitude contours,
     * then wind and temperature, so later passes draw on top of earlier ones. profileData.datas
     * and dangerDatas are indexed up to profile.getSize(), so both lists must be at least that
     * long.
     */
    private int strokeWidthPx;      private void drawChart(Canvas canvas) {
        int size = profile.getSize();
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(strokeWidthPx);
        // The bottom axis sits at chartBottom and ends 5% of screen width before contentWidth,
        // which onMeasure padded by 10%.
        canvas.drawLine(leftMargin, chartBottom, contentWidth - screenWidth * 0.05f, chartBottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        paint.setColor(Color.argb(200, 100, 100, 100));
        // One thin vertical grid line per column at its center, spanning chartTop to chartBottom.
        for (int j = 0; j < size; j++) {
            canvas.drawLine(leftMargin + columnWidth * (j * 2 + 1) / 2, chartBottom, leftMargin + columnWidth * (j * 2 + 1) / 2, chartTop, paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        List<String> lngs = profile.getlngs();
        List<String> lats = profile.getlats();
        for (int j = 0; j < size; j++) {
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(labelTextSize);
            // Labels go below the chart: longitude at 95% and latitude at 98% of the height, while
            // chartBottom is at 92%.
            canvas.drawText(lngs.get(j), leftMargin + columnWidth * (j * 2 + 1) / 2, viewHeight * 0.95f, paint);
            canvas.drawText(lats.get(j), leftMargin + columnWidth * (j * 2 + 1) / 2, viewHeight * 0.98f, paint);
            GFSData gfsData = profileData.datas.get(j);
            // A point with no data keeps its labels but gets no bars, contours, wind or
            // temperature.
            if (gfsData == null || gfsData.gfs == null) continue;

            HashMap<Integer, PointGFSData> hashMap = gfsData.gfs.info;
            // May be null; it is checked only in the danger display modes.
            DangerData dangerPoint = profileData.dangerDatas.get(j);


            for (int level : hashMap.keySet()) {
                PointGFSData pointGFS = gfsData.gfs.info.get(level);
                // Entries keyed 9999 are skipped in every pass that walks the levels.
                if (level == 9999) continue;
                // Each bar is centered on this y and extends barThickness/2 (integer division)
                // above and below it.
                float yOffsetForLevel = PressureLevelUtils.getYOffsetForLevel(level, chartBottom, barThickness);

                if (displayMode == 2 || displayMode == 3|| displayMode == 5) {
                    // A missing danger record skips only this level, not the whole column.
                    if (dangerPoint == null || dangerPoint.danger == null || dangerPoint.danger.info == null) continue;
                    PointDangerData pointDangerData = dangerPoint.danger.info.get(level);
                    if (pointDangerData == null) continue;
                    if (displayMode == 2) {
                        int dataColor = WeatherColors.getDataColor("TURB", null, (float) pointDangerData.turb);
                        paint.setColor(dataColor);
                        paint.setStyle(Paint.Style.FILL);
                        canvas.drawRect(leftMargin + columnWidth * j, yOffsetForLevel - barThickness / 2, leftMargin + columnWidth * (j + 1), yOffsetForLevel + barThickness / 2, paint);
                    } else if (displayMode == 3) {
                        // NaN and -9999 both mean no value, and such levels leave the cell empty.
                        if(!Double.isNaN(pointDangerData.ice) && pointDangerData.ice != -9999){
                            int dataColor = WeatherColors.getDataColor("ICE", null, (float) pointDangerData.ice);
                            paint.setColor(dataColor);
                            paint.setStyle(Paint.Style.FILL);
                            canvas.drawRect(leftMargin + columnWidth * j, yOffsetForLevel - barThickness / 2, leftMargin + columnWidth * (j + 1), yOffsetForLevel + barThickness / 2, paint);
                        }
                    } else if (displayMode == 5) {
                        // Same NaN and -9999 filter as the ice branch, applied to vws.
                        if(!Double.isNaN(pointDangerData.vws) && pointDangerData.vws != -9999) {
                            int dataColor = WeatherColors.getDataColor("ICE", null, (float) pointDangerData.vws);
                            paint.setColor(dataColor);
                            paint.setStyle(Paint.Style.FILL);
                            canvas.drawRect(leftMargin + columnWidth * j, yOffsetForLevel - barThickness / 2, leftMargin + columnWidth * (j + 1), yOffsetForLevel + barThickness / 2, paint);
                        }
                    }
                } else if(!Double.isNaN(pointGFS.RH)){
                    int scoreColor = WeatherColors.getScoreColor(pointGFS.RH);
                    if(scoreColor!=-1){
                        paint.setColor(scoreColor);
                        paint.setStyle(Paint.Style.FILL);
                        canvas.drawRect(leftMargin + columnWidth * j, yOffsetForLevel - barThickness / 2, leftMargin + columnWidth * (j + 1), yOffsetForLevel+ barThickness / 2, paint);
                    }
                }
            }
        }
        // The contour lists are cleared on each draw so points from the previous frame do not pile
        // up. They exist because setData allocates them whenever it sets profile.
        contour500.clear();
        contour1000.clear();
        contour2000.clear();
        contour3000.clear();
        contour4000.clear();
        contour5000.clear();
        contour6000.clear();
        contour7000.clear();
        contour8000.clear();
        contour10000.clear();

        for (int j = 0; j < size; j++) {
            GFSData gfsData = profileData.datas.get(j);
            if (gfsData == null || gfsData.gfs == null) continue;

            HashMap<Integer, PointGFSData> hashMap = gfsData.gfs.info;
            if (hashMap == null) continue;
            // The helper's return value is stored back into the field and may be any list. Because
            // it could be null, each drawing block below checks for null.
            contour500 = PressureLevelUtils.buildLevelPointsAlt(500, hashMap,contour500,j,chartBottom,barThickness,leftMargin,columnWidth);
            contour1000 = PressureLevelUtils.buildLevelPointsAlt(1000, hashMap,contour1000,j,chartBottom,barThickness,leftMargin,columnWidth);
            contour2000 = PressureLevelUtils.buildLevelPointsAlt(2000, hashMap,contour2000,j,chartBottom,barThickness,leftMargin,columnWidth);
            contour3000 = PressureLevelUtils.buildLevelPointsAlt(3000, hashMap,contour3000,j,chartBottom,barThickness,leftMargin,columnWidth);
            contour4000 = PressureLevelUtils.buildLevelPointsAlt(4000, hashMap,contour4000,j,chartBottom,barThickness,leftMargin,columnWidth);
            contour5000 = PressureLevelUtils.buildLevelPointsAlt(5000, hashMap,contour5000,j,chartBottom,barThickness,leftMargin,columnWidth);
            contour6000 = PressureLevelUtils.buildLevelPointsAlt(6000, hashMap,contour6000,j,chartBottom,barThickness,leftMargin,columnWidth);
            contour7000 = PressureLevelUtils.buildLevelPointsAlt(7000, hashMap,contour7000,j,chartBottom,barThickness,leftMargin,columnWidth);
            contour8000 = PressureLevelUtils.buildLevelPointsAlt(8000, hashMap,contour8000,j,chartBottom,barThickness,leftMargin,columnWidth);
            contour10000 = PressureLevelUtils.buildLevelPointsAlt(10000, hashMap,contour10000,j,chartBottom,barThickness,leftMargin,columnWidth);


        }
        // Each contour is drawn as segments between consecutive points, with its altitude label at
        // the first point. A list with fewer than two points draws neither a line nor a label. The
        // text size carries over from the last setTextSize call.
        paint.setColor(0xfff1f1f1);
        paint.setStrokeWidth(2);
        if (contour500 != null) {
            for (int j = 0; j < contour500.size() - 1; j++) {
                Point p1 = contour500.get(j);
                Point p2 = contour500.get(j + 1);
                canvas.drawLine(p1.x, p1.y, p2.x, p2.y, paint);
                if (j == 0)
                    canvas.drawText("500米", p1.x, p1.y, paint);
            }
        }

        if (contour1000 != null) {
            for (int j = 0; j < contour1000.size() - 1; j++) {
                Point p1 = contour1000.get(j);
                Point p2 = contour1000.get(j + 1);
                canvas.drawLine(p1.x, p1.y, p2.x, p2.y, paint);
                if (j == 0)
                    canvas.drawText("1000米", p1.x, p1.y, paint);
            }
        }
        if (contour2000 != null) {
            for (int j = 0; j < contour2000.size() - 1; j++) {
                Point p1 = contour2000.get(j);
                Point p2 = contour2000.get(j + 1);
                canvas.drawLine(p1.x, p1.y, p2.x, p2.y, paint);
                if (j == 0)
                    canvas.drawText("2000米", p1.x, p1.y, paint);
            }
        }
        if (contour3000 != null) {
            for (int j = 0; j < contour3000.size() - 1; j++) {
                Point p1 = contour3000.get(j);
                Point p2 = contour3000.get(j + 1);
                canvas.drawLine(p1.x, p1.y, p2.x, p2.y, paint);
                if (j == 0)
                    canvas.drawText("3000米", p1.x, p1.y, paint);
            }
        }
        if (contour4000 != null) {
            for (int j = 0; j < contour4000.size() - 1; j++) {
                Point p1 = contour4000.get(j);
                Point p2 = contour4000.get(j + 1);
                canvas.drawLine(p1.x, p1.y, p2.x, p2.y, paint);
                if (j == 0)
                    canvas.drawText("4000米", p1.x, p1.y, paint);
            }
        }
        if (contour5000 != null) {
            for (int j = 0; j < contour5000.size() - 1; j++) {
                Point p1 = contour5000.get(j);
                Point p2 = contour5000.get(j + 1);
                canvas.drawLine(p1.x, p1.y, p2.x, p2.y, paint);
                if (j == 0)
                    canvas.drawText("5000米", p1.x, p1.y, paint);
            }
        }
        if (contour6000 != null) {
            for (int j = 0; j < contour6000.size() - 1; j++) {
                Point p1 = contour6000.get(j);
                Point p2 = contour6000.get(j + 1);
                canvas.drawLine(p1.x, p1.y, p2.x, p2.y, paint);
                if (j == 0)
                    canvas.drawText("6000米", p1.x, p1.y, paint);
            }
        }
        if (contour7000 != null) {
            for (int j = 0; j < contour7000.size() - 1; j++) {
                Point p1 = contour7000.get(j);
                Point p2 = contour7000.get(j + 1);
                canvas.drawLine(p1.x, p1.y, p2.x, p2.y, paint);
                if (j == 0)
                    canvas.drawText("7000米", p1.x, p1.y, paint);
            }
        }
        if (contour8000 != null) {
            for (int j = 0; j < contour8000.size() - 1; j++) {
                Point p1 = contour8000.get(j);
                Point p2 = contour8000.get(j + 1);
                canvas.drawLine(p1.x, p1.y, p2.x, p2.y, paint);
                if (j == 0)
                    canvas.drawText("8000米", p1.x, p1.y, paint);
            }
        }
        if (contour10000 != null) {
            for (int j = 0; j < contour10000.size() - 1; j++) {
                Point p1 = contour10000.get(j);
                Point p2 = contour10000.get(j + 1);
                canvas.drawLine(p1.x, p1.y, p2.x, p2.y, paint);
                if (j == 0)
                    canvas.drawText("10000米", p1.x, p1.y, paint);
            }
        }
        // Drawn last so wind arrows and temperatures sit above the bars and contour lines.
        for (int j = 0; j < size; j++) {
            GFSData gfsData = profileData.datas.get(j);
            if (gfsData == null || gfsData.gfs == null) continue;
            for (int level : gfsData.gfs.info.keySet()) {
                PointGFSData pointGFS = gfsData.gfs.info.get(level);
                if (level == 9999) continue;

                float yOffsetForLevel = PressureLevelUtils.getYOffsetForLevel(level, chartBottom, barThickness);
                // UU and VV are passed as the two wind arguments to getWindImageId and getWD in
                // that order.
                double dirValue = pointGFS.UU;
                double speedValue = pointGFS.VV;
                double t = pointGFS.TT;

                // A new bitmap is decoded, halved in size and rotated for every level on every
                // draw.
                windBitmap = BitmapFactory.decodeResource(getResources(), profile.getWindImageId(dirValue, speedValue));
                matrix.reset();
                matrix.postScale(0.5f, 0.5f);
                windBitmap = Bitmap.createBitmap(windBitmap, 0, 0, windBitmap.getWidth(), windBitmap.getHeight(), matrix, true);
                matrix.reset();
                // Rotation pivots on the bitmap's bottom-left corner (0, height). The translate by
                // (center, y - height) then moves that corner onto the column center at the
                // level's y, so the arrow turns around that spot.
                matrix.postRotate(profile.getWD(dirValue, speedValue), 0, windBitmap.getHeight());
                matrix.postTranslate(leftMargin + columnWidth * (j * 2 + 1) / 2, yOffsetForLevel - windBitmap.getHeight());
                canvas.drawBitmap(windBitmap, matrix, null);

                paint.setColor(0xffc31212);
                paint.setTextSize(valueTextSize);
               // The temperature is rounded to the nearest whole number and drawn in red, centered
               // on the column with its baseline at the level's y.
               canvas.drawText(Math.round(t) + "", leftMargin + columnWidth * (j * 2 + 1) / 2, yOffsetForLevel, paint);
            }
        }
    }
    private int labelTextSize;      private int valueTextSize;
    /**
     * One point list per altitude, allocated in setData with capacity equal to the point count and
     * rebuilt on each draw.
     */
    List<Point> contour500;
    List<Point> contour1000;
    List<Point> contour2000;
    List<Point> contour3000;
    List<Point> contour4000;
    List<Point> contour5000;
    List<Point> contour6000;
    List<Point> contour7000;
    List<Point> contour8000;
    List<Point> contour10000;
    /**
     * Drops both data references but neither invalidates nor remeasures. The old chart stays until
     * the next draw, which then paints only the background, and contentWidth keeps its old value.
     */
    public final void clearData() {
        if (profile!=null){
            profile = null;
        }
        if (profileData!=null){
            profileData = null;
        }
    }
    /**
     * Only triggers a redraw, since the mode changes colors but not the size.
     */
    public final void setDisplayMode(int mode) {
        this.displayMode = mode;
        invalidate();
    }
    public final void setData(ProfileForSpaceData data) {
        // Null or empty input is ignored and the previous data stays on screen.
        if (data == null || data.datas == null || data.datas.size() <= 0) return;
        profileData = data;
        // profile.getSize() sets the column count used for both measuring and drawing.
        profile = new MultiPointProfile(data);
        int size = data.datas.size();
        contour500 = new ArrayList<>(size);
        contour1000 = new ArrayList<>(size);
        contour2000 = new ArrayList<>(size);
        contour3000 = new ArrayList<>(size);
        contour4000 = new ArrayList<>(size);
        contour5000 = new ArrayList<>(size);
        contour6000 = new ArrayList<>(size);
        contour7000 = new ArrayList<>(size);
        contour8000 = new ArrayList<>(size);
        contour10000 = new ArrayList<>(size);
        // contentWidth follows the new column count at the next measure.
        requestLayout();
        invalidate();
    }

    /**
     * A newly set listener hears nothing until the next measure.
     */
    public final void setOverflowListener(OverflowListener listener) {
        overflowListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The background is drawn even without data. Its right edge uses contentWidth, which is 0
        // before the first measure with data.
        RectF rect = new RectF(leftMargin, 0, contentWidth - screenWidth * 0.05f, chartBottom);
        paint.setColor(0xff4c4c4c);
        canvas.drawRect(rect, paint);
        if (profile == null) {
            return;
        }
        drawChart(canvas);
        paint.setStrokeWidth(strokeWidthPx);
        paint.setColor(Color.WHITE);
        // The left axis is drawn after the chart so it covers the edges of the first column's
        // bars.
        canvas.drawLine(leftMargin, 0, leftMargin, chartBottom, paint);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is columnWidth times the point count plus 10% of the screen width. With
        // columnWidth 108 and a 1080 px screen, 12 points give 1296 + 108 = 1404 > 1080, which
        // reports overflow and uses 1404. 8 points give 972, which reports no overflow and uses
        // 1080.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        if (profile != null) {
            contentWidth = (int) (columnWidth * profile.getSize() + screenWidth * 0.1f);
        }
        // This local shadows the field and is re-read on every measure.
        int screenWidth = DisplayUtils.getDisplayMetrics(context).widthPixels;
        if (contentWidth > screenWidth) {
            if (overflowListener != null) {
                overflowListener.onOverflowChanged(true);
            }
            setMeasuredDimension(MeasureSpec.makeMeasureSpec(contentWidth, widthMode), heightMeasureSpec);
        } else {
            if (overflowListener != null) {
                overflowListener.onOverflowChanged(false);
            }
            setMeasuredDimension(MeasureSpec.makeMeasureSpec(screenWidth, widthMode), heightMeasureSpec);
        }
    }
    /**
     * Set in onSizeChanged and used to place the two label rows.
     */
    private int viewHeight;      float downX, downY, upX, upY, moveX, moveY;
    /**
     * Becomes true once the accumulated move distance passes 20 px on either axis; it is reset on
     * each down.
     */
    boolean hasMoved = false;
    float totalDeltaY,totalDeltaX;
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewHeight = h;
        chartBottom = h * 0.92f;
        chartTop = h * 0.02f;
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                totalDeltaX =0f;
                totalDeltaY =0f;
                hasMoved =false;
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = event.getX();
                moveY = event.getY();
                // Each move adds its absolute distance from the down point, not from the previous
                // move. Two moves 15 px from the down point therefore total 30 and set hasMoved.
                totalDeltaX += Math.abs(moveX - downX);
                totalDeltaY += Math.abs(moveY - downY);
                if (!hasMoved && (totalDeltaX>20f || totalDeltaY>20f)){
                    hasMoved=true;
                }
                break;
            case MotionEvent.ACTION_UP:
                upX = event.getX();
                upY = event.getY();
                // Posted on every lift, whether the finger moved or not.
                EventBus.getDefault().post(new EventCloseRouteScrollView());
                break;
        }
        return true;
    }
}
