/*
 * Draws one or more line series on a plain View. computeRange finds the global minimum and the
 * spread of every value, onMeasure picks the view size, and onDraw turns each item's value into
 * pixel coordinates and then draws the baseline, vertical grid lines with x labels, each series'
 * path, and white dots with value labels. Coordinates are written back into the CurveViewData
 * items themselves, so the grid and point drawing read what onDraw's layout loop has just stored.
 * The first series fixes the number of x slots and supplies the x labels. setData replaces the
 * data, recomputes the range and asks for a redraw.
 */
package com.example.testandroid.androidapp.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.example.testandroid.androidapp.data.CurveViewData;
import com.example.testandroid.androidapp.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义曲线图 显示坐标轴，点坐标（x，y），以及点所对应的值
 */

public class CurveView extends View {

    private Context context;
    private Resources mResources;
    private Paint mlinePaint;
    /**
     * Each inner list is one line; items at the same index share an x slot.
     */
    private List<List<CurveViewData>> dataSets;  //存储数据的集合

    /**
     * The same list object as dataSets.get(0). Its Xdata strings become the x-axis labels, and the
     * Xcoordinate values onDraw writes into it place the vertical grid lines.
     */
    private List<CurveViewData> xAxisValues;    //x轴item集合

    private float baselineY;        //设置基准线的纵坐标值 - 也即是x轴所在的y坐标值
    private float yScale;           //y轴的高度 / 数据实际值的范围 --- 用来计算y轴的每一个刻度坐标值
    private float minValue;         //当前view的数据的最小值
    private float valueRange;       //当前view的数据的实际范围 = （最大值-最小值）
    /**
     * Taken from the first series only. Zero (a single point) makes onDraw and onMeasure skip
     * recomputing xStep and chartWidth.
     */
    private int maxIndex;            //当前view的数据最后一个item坐标
    private int xStep;              //x轴轴的间隔值
    private int textSize;           //点坐标值/坐标轴的字体大小
    private int horizontalPadding;  //坐标轴左右两边的留白
    private int smallPadding;       //坐标内部上下边补丁
    private int axisHeight;         //竖直线顶端留白的两倍
    private int viewWidth;          //当前view的宽
    private int chartWidth;         //曲线图的宽度
    private int viewHeight;         //当前view的高
    private int topBound;           //曲线的顶端所在的y轴
    private int bottomBound;        //曲线的底端所在的y轴

    private Paint textPaint = null;     //TextView画笔
    private ArrayList<Integer> integerList = new ArrayList<Integer>();

    private DisplayMetrics dm;

    public CurveView(Context context) {
        this(context, (AttributeSet) null);
    }

    public CurveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CurveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        mResources = context.getResources();
        mlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        init();
    }

    /**
     * init already ran computeRange while dataSets was still null, so it has to run again once the
     * data is stored.
     */
    public CurveView(Context context, List<List<CurveViewData>> dataSets) {
        this(context);
        this.dataSets = dataSets;
        computeRange();
    }

    private void init(){
        dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = wm.getDefaultDisplay();
        // dpToPx reads only dm's density; the screen width read below is not kept.
        defaultDisplay.getMetrics(dm);
        //获取屏幕宽度
        int screenWidth = dm.widthPixels;
        textSize = dpToPx(12);
        horizontalPadding = dpToPx(20);
        smallPadding = dpToPx(5);
        axisHeight = dpToPx(30);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
        computeRange();
    }

    //dp转px
    private int dpToPx(float dp) {
        // Rounds to the nearest pixel. At density 2.75, 12dp gives 33 + 0.5 = 33.5, which is
        // truncated to 33.
        return (int) (dm.density * dp + 0.5f);
    }

    //根据传入的数据计算出数据的范围，初始化数据
    private void computeRange() {
        // With null or empty data, the earlier maxIndex, minValue, valueRange and xAxisValues are
        // left unchanged.
        if (dataSets != null && dataSets.size() != 0) {
            //数据的最后一个坐标值
            maxIndex = dataSets.get(0).size() - 1;
            // The maximum starts at 0 and the minimum at 9999. For all-negative data the maximum
            // therefore stays 0, and for data all above 9999 the minimum stays 9999.
            float tmpMax = 0;
            float tmpMin = 9999;
            for (List<CurveViewData> dataList : dataSets) {
                for (CurveViewData data : dataList) {
                    if (tmpMax < data.data) {
                        tmpMax = data.data;
                    }
                    if (tmpMin > data.data) {
                        tmpMin = data.data;
                    }

                }
            }

            minValue = tmpMin;
            // For example, values 12, 18 and 25 give minValue 12 and valueRange 13.
            valueRange = (float) (tmpMax - tmpMin);      //数据的实际范围值
            xAxisValues = dataSets.get(0);
        }
    }

    /**
     * Draws a 3dp white dot at each non-null item's stored coordinates, with its value 18px above.
     * It depends on onDraw having set Xcoordinate and Ycoordinate first.
     */
    private void drawPoints(Canvas canvas, List<CurveViewData> dataList) {
        CurveViewData CurveViewData = null;
        for (int i = 0; i < dataList.size(); i++) {
            CurveViewData = dataList.get(i);
            if (!(CurveViewData.isNull)) {
                //点
                mlinePaint.setStyle(Paint.Style.FILL); //设置实心
                mlinePaint.setColor(Color.rgb(255, 255, 255)); //设置白色
                canvas.drawCircle(CurveViewData.Xcoordinate, CurveViewData.Ycoordinate , DisplayUtils.dpToPx(context,3), mlinePaint);
                // The label is the float value as text, so 25 is shown as "25.0".
                drawLabel("" + CurveViewData.data, CurveViewData.Xcoordinate, CurveViewData.Ycoordinate - 18, canvas);
            }
        }
    }

    /**
     * Used for both point labels and x-axis labels. textPaint is center-aligned, so x is the
     * text's horizontal center and y is its baseline.
     */
    private void drawLabel(String text, float x, float y, Canvas c) {
        textPaint.setColor(Color.WHITE);
        c.drawText(text, x, y, textPaint);
    }

    /**
     * 设置图表数据
     *
     * @param dataSets
     */
    public final void setData(List<List<CurveViewData>> dataSets) {
        // A null argument is ignored and the current data is kept. An empty list is stored, and
        // onDraw then draws nothing.
        if (dataSets != null) {
            this.dataSets = dataSets;
            computeRange();
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (dataSets == null || dataSets.size() == 0) {
            return;
        }
        // Example: viewWidth 1080 and horizontalPadding 55 give chartWidth 970. With 5 points,
        // maxIndex is 4 and integer division gives xStep 242, so the last point sits at 55 + 968 =
        // 1023. With one point per series, xStep keeps its earlier value (0 on a fresh view).
        if (maxIndex != 0) {
            //chartWidth:去掉左右留白后的宽度
            chartWidth = viewWidth - horizontalPadding * 2;
            //x轴的间隔 = 内容区域的宽度/最大元素个数（-1是因为控制第一个x轴偏移量）
            xStep = chartWidth / (maxIndex);
        }

        //x轴所在的y坐标 = view高度的6/7
        baselineY = viewHeight * 6 / 7;
        //设置曲线的顶端所在的y轴 = 文字的大小 + 补丁 + 左右留白
        topBound = textSize + smallPadding + horizontalPadding;
        //设置曲线的底端所在的y轴
        bottomBound = (int) baselineY - smallPadding;
        // yScale uses only the bounds and valueRange, so it is the same for every series. At
        // density 2.75 with viewHeight 770: baselineY = 660, bottomBound = 646, topBound = 33 + 14
        // + 55 = 102, and for valueRange 13 yScale = 544 / 13 ≈ 41.85 px per unit.
        for (List<CurveViewData> dataList : dataSets) {
            if (valueRange != 0) {
                //计算出y轴的高度 / 数据实际值的范围
                yScale = (float) ((bottomBound - topBound) / (valueRange));
            } else {
                // When every value is equal, a scale of 0 puts all points on bottomBound.
                yScale = 0;
            }

            for (int i = 0; i < dataList.size(); i++) {
                CurveViewData data = dataList.get(i);
                //计算出每一个坐标点所在的x轴
                data.Xcoordinate = horizontalPadding + xStep * i;
                // Null items still get an Xcoordinate, which their grid line and label use, but
                // keep whatever Ycoordinate they had. Continuing the example, the minimum 12 lands
                // on 646 and the maximum 25 lands at about 102, the topBound.
                if (data.isNull == false) {
                    //底端所在的y轴 - （数据值-最小值）X比例
                    data.Ycoordinate = (int) (bottomBound - ((data.data - minValue) * yScale));
                }
            }
        }

        //画出基准线并设置颜色（x轴的线）
        mlinePaint.setStrokeWidth(dpToPx(1));
        mlinePaint.setAntiAlias(true);
        mlinePaint.setColor(Color.rgb(255, 255, 255));
        // The baseline spans exactly chartWidth from the left padding.
        canvas.drawLine(horizontalPadding, baselineY, horizontalPadding + chartWidth, baselineY, mlinePaint);

        //绘制竖直线和X轴的坐标轴
        mlinePaint.setColor(Color.argb(100, 100, 100, 100));
        // Vertical lines run from axisHeight/2 (15dp) down to the baseline. The labels sit
        // textSize + smallPadding below it.
        for (int i = 0; i < xAxisValues.size(); i++) {
            CurveViewData data = xAxisValues.get(i);
            canvas.drawLine(data.Xcoordinate, axisHeight / 2, data.Xcoordinate, baselineY, mlinePaint);
            drawLabel(data.Xdata, data.Xcoordinate, baselineY + smallPadding + textSize, canvas);
        }

        //绘制曲线和点
        for (List<CurveViewData> dataList : dataSets) {
            mlinePaint.setStrokeWidth(dpToPx(2));
            mlinePaint.setStyle(Paint.Style.STROKE);
            if (dataList != null && dataList.size() != 0) {
                //设置曲线颜色
                if(dataList.get(0).color != 0 ){
                    mlinePaint.setColor(dataList.get(0).color);
                }else{
                    mlinePaint.setColor(Color.WHITE);
                }
                Path path = null;
                // The flag is cleared after the first non-null point and never set again. Null
                // items are therefore skipped, and the line joins the points on either side of
                // them instead of breaking.
                boolean moved = true; //为true时下一个点还需要执行moveTo
                path = new Path();
                CurveViewData CurveViewData = null;
                for (int i = 0; i < dataList.size(); i++) {
                    CurveViewData = dataList.get(i);
                    if (CurveViewData.isNull == false) {
                        if (moved) {
                            path.moveTo(CurveViewData.Xcoordinate,
                                    CurveViewData.Ycoordinate);
                        } else {
                            path.lineTo(CurveViewData.Xcoordinate,
                                    CurveViewData.Ycoordinate);
                        }
                        moved = false;

                    }
                }
                //绘制曲线
                canvas.drawPath(path, mlinePaint);
            }
            // Dots are drawn after the path so they cover it. drawPoints switches the paint to
            // FILL, which is why stroke width and style are reset at the top of each series pass.
            drawPoints(canvas, dataList);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (dataSets == null || dataSets.size() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
        //读取宽高的模式和数值
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        //确定View的宽度：如果模式是EXACTLY模式，则就是传进来的宽度；否则，
        // 则宽度是坐标点个数*单个的宽度 + 左右留白
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            viewWidth = widthSpecSize;
        } else {
            // For wrap-content width at density 2.75, each step is 88px. Five points give
            // chartWidth 352 and viewWidth 352 + 110 = 462, and onDraw then derives xStep 88 again
            // from that width.
            if (maxIndex != 0) {
                xStep = dpToPx(32);
                chartWidth = xStep * maxIndex;
            }
            viewWidth = chartWidth + horizontalPadding * 2;
        }
        //确定View的高度：如果模式是EXACTLY模式，则就是传进来的高度；否则，
        // 则高度就是dpToPx(280)
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            viewHeight = heightSpecSize;
        } else {
            // Any non-EXACTLY height, including AT_MOST, gets a fixed 280dp without looking at the
            // given size.
            viewHeight = dpToPx(280);
        }
        //设定view的宽度和高度
        setMeasuredDimension(viewWidth, viewHeight);
    }
}
