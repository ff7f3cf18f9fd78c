/*
 * Draws a horizontally scrollable cross-section chart with one column per time label and height
 * levels as rows. Each row holds a colored bar for either relative humidity or a danger value, and
 * the chart adds fixed-height contour lines, plus wind icons with temperature text. setData stores
 * the labels and per-column SinglePointData and prepares the contour lists. onMeasure widens the
 * view to fit all columns, onSizeChanged fixes the vertical plot area, and onDraw paints the
 * background before drawContent draws the rest. setDisplayMode chooses the bar layer, and each
 * finger lift is reported to the tap listener.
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

import com.example.testandroid.androidapp.data.PointDangerData;
import com.example.testandroid.androidapp.data.PointGFSData;
import com.example.testandroid.androidapp.data.SinglePointData;
import com.example.testandroid.androidapp.utils.DisplayUtils;
import com.example.testandroid.androidapp.utils.PressureLevelUtils;
import com.example.testandroid.androidapp.utils.WeatherColors;
import com.example.testandroid.androidapp.utils.WindUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RouteCrossSectionView extends View {

    Context context;
    Paint paint;


    /**
     * Chooses the bar layer in drawContent: 2, 3 and 5 use the danger data's turb, ice and vws
     * values, and any other value uses humidity.
     */
    int layerType;

    /**
     * Set in onSizeChanged; the day and time labels are drawn at 95% and 98% of it.
     */
    int viewHeight;
    /**
     * Set in onMeasure to columnWidth per column plus 10% of screen width; 10 columns of 108 px on
     * a 1080 px screen give 1080 + 108 = 1188 px.
     */
    private int contentWidth;
    int screenWidth;
    /**
     * Width of one time column in px (36dp); column i spans leftPadding + i*columnWidth to
     * leftPadding + (i+1)*columnWidth.
     */
    int columnWidth;
    int strokeWidth;
    int labelTextSize;
    int valueTextSize;
    /**
     * Height of one level's bar (26dp), centered on the level's y offset.
     */
    int barHeight;

    /**
     * plotBottom and plotTop are 92% and 2% of the view height, set in onSizeChanged; leftPadding
     * is 2dp.
     */
    float plotTop, plotBottom, leftPadding;

    /**
     * Touch positions recorded by onTouchEvent; the down and move positions feed the movement
     * totals.
     */
    float downX, downY, moveX, moveY, upX, upY;

    List<String> timeLabels;
    List<String> dayLabels;

    /**
     * Reused for each wind icon, first to scale it and then to rotate and place it.
     */
    Matrix matrix;
    AreaDismissListener tapListener;

    /**
     * Holds the icon last decoded in drawContent; it is replaced for every level drawn.
     */
    Bitmap windIcon;


    public RouteCrossSectionView(Context context) {
        super(context);
        init(context);
    }

    public RouteCrossSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RouteCrossSectionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Converts the fixed dp sizes to pixels once per instance; the screenWidth field is the
     * display width at construction.
     */
    private void init(Context context) {

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.context = context;
        screenWidth = DisplayUtils.getDisplayMetrics(context).widthPixels;
        columnWidth = DisplayUtils.dpToPx(context, 36);
        barHeight = DisplayUtils.dpToPx(context, 26);
        leftPadding = DisplayUtils.dpToPx(context, 2);
        matrix=new Matrix();
        strokeWidth = DisplayUtils.dpToPx(context, 2);
        labelTextSize = DisplayUtils.dpToPx(context, 9);
        valueTextSize = DisplayUtils.dpToPx(context, 10);

    }

    /**
     * Paints the axis line, column center lines, labels and bars first, then the contour lines,
     * then the wind icons and temperatures, so each later layer draws over the bars. Column i
     * reads points.get(i) and both label lists at i, so all three lists need at least as many
     * entries as timeLabels.
     */
    private void drawContent(Canvas canvas) {
        if(timeLabels==null||dayLabels==null){
            return;
        }
        if(points==null){
            return;
        }
        int totalNumOfColumn = timeLabels.size();

        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(strokeWidth);
        //横坐标
        canvas.drawLine(leftPadding, plotBottom, contentWidth - 0.05f * screenWidth, plotBottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.argb(200, 100, 100, 100));
        paint.setStrokeWidth(1);
        //绘制竖线
        for (int i = 0; i < totalNumOfColumn; i++) {

            // Column centers are at leftPadding + columnWidth*(2i+1)/2, computed in int before
            // adding; with 108 px columns, column 2 sits at leftPadding + 270.
            float startX = leftPadding + columnWidth * (2 * i + 1) / 2;
            float startY = plotBottom;
            float stopX = leftPadding + columnWidth * (2 * i + 1) / 2;
            float stopY = plotTop;
            canvas.drawLine(startX, startY, stopX, stopY, paint);
        }


        paint.setTextAlign(Paint.Align.CENTER);

        for (int i = 0; i < totalNumOfColumn; i++) {
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(labelTextSize);
            canvas.drawText(dayLabels.get(i), leftPadding + columnWidth * (2 * i + 1) / 2, viewHeight * 0.95f, paint);
            canvas.drawText(timeLabels.get(i), leftPadding + columnWidth * (2 * i + 1) / 2, viewHeight * 0.98f, paint);
            SinglePointData singlePointData = points.get(i);
            // A null column, or one with no level data, still gets its labels but no bars.
            if(singlePointData==null  || singlePointData.hmGFS==null || singlePointData.hmGFS.size()==0){
                continue;
            }
            for(int level : singlePointData.hmGFS.keySet()){
                PointGFSData data = singlePointData.hmGFS.get(level);
                // Level key 9999 is skipped here and again in the wind pass.
                if(level==9999){
                    continue;
                }
                // PressureLevelUtils maps the level to the row's center y from plotBottom and
                // barHeight.
                float startY = PressureLevelUtils.getYOffsetForLevel(level, plotBottom, barHeight);
                //绘制颠簸、积冰、风切变图层
                if (layerType == 2 ||layerType==3 ||layerType==5 ) {
                    if(singlePointData.hmDanger==null){
                        continue;
                    }
                    PointDangerData dangerData = singlePointData.hmDanger.get(level);
                    if(dangerData==null){
                        continue;
                    }
                    int color =-1;
                    if(layerType==2){
                        color = WeatherColors.getDataColor("TURB", null,(float)dangerData.turb);
                    }else if(layerType==3){
                        // Icing and wind-shear values that are NaN or -9999 draw no bar;
                        // turbulence values are colored without these checks.
                        if(Double.isNaN(dangerData.ice)){
                            continue;
                        }
                        if(dangerData.ice==-9999) {
                            continue;
                        }
                        color = WeatherColors.getDataColor("ICE", null,(float)dangerData.ice);
                    }else if(layerType==5){
                        if(Double.isNaN(dangerData.vws)){
                            continue;
                        }
                        if(dangerData.vws==-9999) {
                            continue;
                        }
                        // The wind-shear value is colored with the same ICE scale as icing.
                        color = WeatherColors.getDataColor("ICE", null,(float)dangerData.vws);
                    }

                    paint.setColor(color);
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawRect(leftPadding+columnWidth*i, startY - barHeight/2, leftPadding+columnWidth*(i+1), startY + barHeight/2, paint);

                }else{
                    //绘制相对湿度
                    if(Double.isNaN(data.RH)){
                        continue;
                    }
                    // A color of -1 draws no bar for this level.
                    int color = WeatherColors.getScoreColor(data.RH);
                    if(color!=-1){
                        paint.setColor(color);
                        paint.setStyle(Paint.Style.FILL);
                        canvas.drawRect(leftPadding+columnWidth*i, startY - barHeight/2, leftPadding+columnWidth*(i+1), startY + barHeight/2, paint);
                    }

                }

            }//点的循环

        }//时间的循环





        // The contour lists are cleared and rebuilt from the current points on every draw; they
        // must already exist, which a non-empty setData ensures before onDraw gets this far.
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
        for (int i = 0; i < totalNumOfColumn; i++) {
            SinglePointData singlePointData = points.get(i);
            if(singlePointData==null ){
                continue;
            }
            HashMap<Integer, PointGFSData> hmGFS = singlePointData.hmGFS;
            if(hmGFS==null){
                continue;
            }
            // Each call receives the list with the column index and geometry, and its return value
            // replaces the field, so each list collects points across the columns.
            contour500 = PressureLevelUtils.buildLevelPoints(500, hmGFS, contour500, i,plotBottom,barHeight,leftPadding,columnWidth);
            contour1000 = PressureLevelUtils.buildLevelPoints(1000, hmGFS, contour1000, i,plotBottom,barHeight,leftPadding,columnWidth);
            contour2000 = PressureLevelUtils.buildLevelPoints(2000, hmGFS, contour2000, i,plotBottom,barHeight,leftPadding,columnWidth);
            contour3000 = PressureLevelUtils.buildLevelPoints(3000, hmGFS, contour3000, i,plotBottom,barHeight,leftPadding,columnWidth);
            contour4000 = PressureLevelUtils.buildLevelPoints(4000, hmGFS, contour4000, i,plotBottom,barHeight,leftPadding,columnWidth);
            contour5000 = PressureLevelUtils.buildLevelPoints(5000, hmGFS, contour5000, i,plotBottom,barHeight,leftPadding,columnWidth);
            contour6000 = PressureLevelUtils.buildLevelPoints(6000, hmGFS, contour6000, i,plotBottom,barHeight,leftPadding,columnWidth);
            contour7000 = PressureLevelUtils.buildLevelPoints(7000, hmGFS, contour7000, i,plotBottom,barHeight,leftPadding,columnWidth);
            contour8000 = PressureLevelUtils.buildLevelPoints(8000, hmGFS, contour8000, i,plotBottom,barHeight,leftPadding,columnWidth);
            contour10000 = PressureLevelUtils.buildLevelPoints(10000, hmGFS, contour10000, i,plotBottom,barHeight,leftPadding,columnWidth);
        }



        //基本高度等值线
        paint.setColor(0xFFF1F1F1);
        // All contour lines share this near-white color and a 2 px stroke; their height labels use
        // the text size and centering set in the label pass.
        paint.setStrokeWidth(2);

        // Each list is drawn as a polyline through consecutive points with its height label at the
        // first point; a list with fewer than two points draws nothing.
        if(contour500!=null){
            for (int i = 0; i < contour500.size() - 1; i++) {
                Point point = contour500.get(i);
                Point nextPoint = contour500.get(i + 1);
                canvas.drawLine(point.x, point.y, nextPoint.x, nextPoint.y, paint);
                if (i == 0) {
                    canvas.drawText("500米", point.x, point.y, paint);
                }
            }

        }
        if(contour1000!=null){
            for (int i = 0; i < contour1000.size() - 1; i++) {
                Point point = contour1000.get(i);
                Point nextPoint = contour1000.get(i + 1);
                canvas.drawLine(point.x, point.y, nextPoint.x, nextPoint.y, paint);
                if (i == 0) {
                    canvas.drawText("1000米", point.x, point.y, paint);
                }
            }
        }
        if(contour2000!=null){
            for (int i = 0; i < contour2000.size() - 1; i++) {
                Point point = contour2000.get(i);
                Point nextPoint = contour2000.get(i + 1);
                canvas.drawLine(point.x, point.y, nextPoint.x, nextPoint.y, paint);
                if (i == 0) {
                    canvas.drawText("2000米", point.x, point.y, paint);
                }
            }
        }
        if(contour3000!=null){
            for (int i = 0; i < contour3000.size() - 1; i++) {
                Point point = contour3000.get(i);
                Point nextPoint = contour3000.get(i + 1);
                canvas.drawLine(point.x, point.y, nextPoint.x, nextPoint.y, paint);
                if (i == 0) {
                    canvas.drawText("3000米", point.x, point.y, paint);
                }
            }
        }
        if(contour4000!=null){
            for (int i = 0; i < contour4000.size() - 1; i++) {
                Point point = contour4000.get(i);
                Point nextPoint = contour4000.get(i + 1);
                canvas.drawLine(point.x, point.y, nextPoint.x, nextPoint.y, paint);
                if (i == 0) {
                    canvas.drawText("4000米", point.x, point.y, paint);
                }
            }
        }
        if(contour5000!=null){
            for (int i = 0; i < contour5000.size() - 1; i++) {
                Point point = contour5000.get(i);
                Point nextPoint = contour5000.get(i + 1);
                canvas.drawLine(point.x, point.y, nextPoint.x, nextPoint.y, paint);
                if (i == 0) {
                    canvas.drawText("5000米", point.x, point.y, paint);
                }
            }
        }
        if(contour6000!=null){
            for (int i = 0; i < contour6000.size() - 1; i++) {
                Point point = contour6000.get(i);
                Point nextPoint = contour6000.get(i + 1);
                canvas.drawLine(point.x, point.y, nextPoint.x, nextPoint.y, paint);
                if (i == 0) {
                    canvas.drawText("6000米", point.x, point.y, paint);
                }
            }

        }
        if(contour7000!=null){
            for (int i = 0; i < contour7000.size() - 1; i++) {
                Point point = contour7000.get(i);
                Point nextPoint = contour7000.get(i + 1);
                canvas.drawLine(point.x, point.y, nextPoint.x, nextPoint.y, paint);
                if (i == 0) {
                    canvas.drawText("7000米", point.x, point.y, paint);
                }
            }
        }
        if(contour8000!=null){
            for (int i = 0; i < contour8000.size() - 1; i++) {
                Point point = contour8000.get(i);
                Point nextPoint = contour8000.get(i + 1);
                canvas.drawLine(point.x, point.y, nextPoint.x, nextPoint.y, paint);
                if (i == 0) {
                    canvas.drawText("8000米", point.x, point.y, paint);
                }
            }

        }
        if(contour10000!=null){
            for (int i = 0; i < contour10000.size() - 1; i++) {
                Point point = contour10000.get(i);
                Point nextPoint = contour10000.get(i + 1);
                canvas.drawLine(point.x, point.y, nextPoint.x, nextPoint.y, paint);
                if (i == 0) {
                    canvas.drawText("10000米", point.x, point.y, paint);
                }
            }

        }



        //绘制所有的风羽
        for (int i = 0; i < totalNumOfColumn; i++) {
            SinglePointData singlePointData = points.get(i);
            if(singlePointData==null  || singlePointData.hmGFS==null || singlePointData.hmGFS.size()==0){
                continue;
            }
            for(int level : singlePointData.hmGFS.keySet()){
                PointGFSData data = singlePointData.hmGFS.get(level);
                if(level==9999){
                    continue;
                }
                float startY = PressureLevelUtils.getYOffsetForLevel(level, plotBottom, barHeight);

                //添加风羽和温度的文字
                double uu = data.UU;
                double vv = data.VV;
                double tt = data.TT;
                // Decodes a new icon for each level and halves its size. It then rotates the icon
                // about its bottom-left corner by the wind angle from UU and VV, and moves that
                // corner to the column center at the row's y.
                windIcon = BitmapFactory.decodeResource(getResources(), WindUtils2.getBeaufortIcon(uu, vv));
                matrix.reset();
                matrix.postScale(0.5f, 0.5f);
                windIcon = Bitmap.createBitmap(windIcon, 0, 0, windIcon.getWidth(), windIcon.getHeight(), matrix, true);
                matrix.reset();
                matrix.postRotate(WindUtils2.getWindAngleInt(uu, vv), 0, windIcon.getHeight());
                matrix.postTranslate(leftPadding + columnWidth * (2 * i + 1) / 2, startY - windIcon.getHeight());
                canvas.drawBitmap(windIcon, matrix, null);
                //温度文字
                paint.setColor(0xFFC31212);
                paint.setTextSize(valueTextSize);

                // Temperature is rounded to a whole number, so 12.5 becomes 13 and -2.5 becomes
                // -2, and is drawn centered on the icon's pivot point.
                canvas.drawText("" + Math.round(tt), leftPadding + columnWidth * (2 * i + 1) / 2, startY, paint);

            }//点的循环

        }//时间的循环




    }//end of drawContent


    /**
     * Drops the labels and points without invalidating, so the old chart stays until the next
     * draw, which then paints only the background.
     */
    public final void clearData(){
        if (timeLabels != null) {
            timeLabels = null;
        }

        if (dayLabels != null) {
            dayLabels = null;
        }

        if(points != null){
            points = null;
        }
    }
    /**
     * Redraws at once with the new layer; the values are those described for layerType.
     */
    public final void setDisplayMode(int layerType) {
        this.layerType = layerType;
        invalidate();
    }

    public final void setTapListener(AreaDismissListener listener){
        tapListener = listener;
    }

    ArrayList<SinglePointData> points;
    /**
     * The lists are stored as given. Null or empty points keep the labels but skip contour
     * allocation and the redraw. contentWidth changes on the measure that requestLayout asks for.
     */
    public final void setData(List<String> timeLabels, List<String> dayLabels, ArrayList<SinglePointData> points){
        this.timeLabels = timeLabels;
        this.dayLabels = dayLabels;
        this.points =points;
        if(points==null||points.size()<=0){
            return;
        }

        //提前准备轮廓线值
        int size = points.size();
        // Replaces all ten contour lists with new ones sized to the column count; drawContent
        // clears and reuses these lists.
        contour500 = new ArrayList<Point>(size);
        contour1000 = new ArrayList<Point>(size);
        contour2000 = new ArrayList<Point>(size);
        contour3000 = new ArrayList<Point>(size);
        contour4000 = new ArrayList<Point>(size);
        contour5000 = new ArrayList<Point>(size);
        contour6000 = new ArrayList<Point>(size);
        contour7000 = new ArrayList<Point>(size);
        contour8000 = new ArrayList<Point>(size);
        contour10000 = new ArrayList<Point>(size);

        requestLayout();
        invalidate();
    }



    /**
     * Always paints the gray plot background from leftPadding to 5% of screen width short of
     * contentWidth, even with no data; the content and the white left axis are drawn only when all
     * data is present.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        RectF rect = new RectF(leftPadding, 0, contentWidth - 0.05f * screenWidth, plotBottom);
        paint.setColor(0xFF4C4C4C);
        canvas.drawRect(rect, paint);
        if (timeLabels == null || dayLabels == null || points == null || points.isEmpty()) {
            return;
        }

        drawContent(canvas); // 绘制table

        paint.setStrokeWidth(strokeWidth);
        paint.setColor(Color.WHITE);
        canvas.drawLine(leftPadding, 0, leftPadding, plotBottom, paint); // 左侧竖线
    }

    /**
     * Set once a gesture's movement totals pass 20 px, and reset on each down.
     */
    boolean moved = false;
    /**
     * Measures the width as the larger of contentWidth and the display width, keeping the width
     * mode, and takes the height from the spec. With no labels, contentWidth keeps its last value,
     * which is 0 before any data.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int specModeW = MeasureSpec.getMode(widthMeasureSpec);
        if(timeLabels!=null){
            contentWidth = (int) (columnWidth * timeLabels.size() + 0.1f * screenWidth);
        }

        // This local reads the display width at measure time and shadows the field set in init.
        int screenWidth = DisplayUtils.getDisplayMetrics(context).widthPixels;
        if (contentWidth > screenWidth) {
            setMeasuredDimension(MeasureSpec.makeMeasureSpec(contentWidth, specModeW), heightMeasureSpec);
        } else {
            setMeasuredDimension(MeasureSpec.makeMeasureSpec(screenWidth, specModeW), heightMeasureSpec);
        }
    }

    /**
     * Sets the vertical layout from the new height: h = 500 gives plotBottom 460 and plotTop 10,
     * leaving the bottom 8% for the day and time labels.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewHeight = h;
        this.plotBottom = 0.92f * h;
        this.plotTop = 0.02f * h;

    }


    /**
     * Running sums of each move's absolute offset from the down point, reset on each down.
     */
    float totalDx;
    float totalDy;

    /**
     * Consumes every event. Each move adds its full distance from the down point, so three moves
     * each 8 px right of it sum to 24 and set moved. Every lift calls tapListener.onClose, whether
     * or not the finger moved.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                downY = e.getY();
                totalDx = 0;
                totalDy = 0;
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = e.getX();
                moveY = e.getY();
                totalDx += Math.abs(moveX - downX);
                totalDy += Math.abs(moveY - downY);

                if (!moved && (totalDx > 20 || totalDy > 20)) {
                    moved = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                upX = e.getX();
                upY = e.getY();
                if (tapListener != null) {
                    tapListener.onClose();
                }
                break;
        }
        return true;
    }
    /**
     * Point lists for the contours labeled 500 to 10000 m, created in setData and rebuilt in
     * drawContent.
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
}
