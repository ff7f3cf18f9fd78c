/*
 * Draws a time-height chart. A left axis is labelled with eight pressure levels, from 925 at the
 * bottom to 100 at the top. Along the bottom there is one column per time, each with a dashed
 * guide and its time and day labels. For each pressure present at a time, the cell can get a
 * background colour, a rotated icon and a number. setTimeData wraps the raw nested map in
 * CrossSectionTime and splits 80% of the width among the times; onDraw then reads the time list,
 * day list and per-time pressure maps from that wrapper. All positions come from the fixed dp
 * sizes set in initView, not from the measured view size.
 */
package com.example.testandroid.androidapp.city;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.example.testandroid.androidapp.data.CrossSectionTime;
import com.example.testandroid.androidapp.utils.DisplayUtils;

import java.util.List;
import java.util.Map;
import java.util.Set;

//时间剖面View
public class CrossSectionTimeView extends View{

    /**
     * Fixed at 300 by 414 dp in initView; nothing changes them later, so the drawing ignores the
     * size the layout gives the view.
     */
    int viewWidth,viewHeight;
    Paint paint;
    Context context;
    int columnWidth;
    int rowHeight;
    private List<String> times,days;
    Path path;
    PathEffect dashEffect;
    private CrossSectionTime timeData;
    String title;
    Matrix matrix;
    /**
     * Label i is drawn at the centre of row i counted from the bottom, matching the "0925"…"0100"
     * keys handled in onDraw.
     */
    String[] pressureLevels={ "925", "850", "700", "500","400", "300","200","100"};


    public CrossSectionTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CrossSectionTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    public CrossSectionTimeView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        paint=new Paint(Paint.ANTI_ALIAS_FLAG);
        this.context=context;
        viewWidth=DisplayUtils.dpToPx(context, 300);
        viewHeight=DisplayUtils.dpToPx(context, 414);
        columnWidth=DisplayUtils.dpToPx(context,32);
        rowHeight=DisplayUtils.dpToPx(context,38);
        path=new Path();
        // Dashes of 5 px on and 5 px off, with phase 1, for the vertical guides.
        dashEffect=new DashPathEffect(new float[]{5,5},1);
        matrix=new Matrix();
    }

    /**
     * Null data is ignored and the previous chart stays. Until this has been called once with
     * non-null data, onDraw draws only the pressure axis.
     */
    public final void setTimeData(Map<String, Map<String, Map<String, String>>> timeData, String title) {
        if(timeData!=null)
        {
            // Width example: at 300 px wide with 8 times, 300 * 0.8 / 8 = 30 px per column. With
            // no times the 32 dp default stays.
            this.timeData=new CrossSectionTime(timeData);
            this.title=title;
            this.times=this.timeData.getTime();
            this.days=this.timeData.getDay();
            if(times.size()>0)
            {
                columnWidth= (int) (viewWidth*0.8/times.size());
            }
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        //画线
        paint.setStrokeWidth(DisplayUtils.dpToPx(context,2));
        paint.setColor(Color.WHITE);
        canvas.drawLine(viewWidth*0.1f,viewHeight*0.1f,viewWidth*0.1f,viewHeight*0.9f,paint);

        //画气压层级
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(DisplayUtils.dpToPx(context,10));
        paint.setStyle(Paint.Style.FILL);
        for(int i=0;i<pressureLevels.length;i++)
        {
            // Row centre in integer pixels: with rowHeight 38, i = 0 gives 38 * 1 / 2 = 19, so
            // "925" sits 19 px above the bottom axis at 90% of the height.
            canvas.drawText(pressureLevels[i],viewWidth*0.05f,viewHeight*0.9f-rowHeight*(2*i+1)/2,paint);
        }

        //画时间数
        if(timeData==null)
        {
            return;
        }
        int size=timeData.getSize();
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(DisplayUtils.dpToPx(context,2));
        // The bottom axis runs from 10% of the width to 0.15W + size * columnWidth, which is 5% of
        // the width past the last column.
        canvas.drawLine(viewWidth*0.1f,viewHeight*0.9f,viewWidth*0.15f+size*columnWidth,viewHeight*0.9f,paint);

        //画纵向辅助线
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(dashEffect);
        paint.setStrokeWidth(1);
        for(int i=0;i<size;i++)
        {
            // Column i is centred at 0.1W + columnWidth * (2i + 1) / 2. For example, W = 300 and
            // columnWidth = 30 give 30 + 75 = 105 px for i = 2.
            path.moveTo(viewWidth*0.1f+columnWidth*(2*i+1)/2,viewHeight*0.9f);
            path.lineTo(viewWidth*0.1f+columnWidth*(2*i+1)/2,viewHeight*0.15f);
            canvas.drawPath(path,paint);
        }
        // The dash effect is cleared so the labels, cells and title that follow are drawn solid.
        paint.setPathEffect(null);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(1);
        paint.setTextSize(DisplayUtils.dpToPx(context,10));

        //时间剖面
        for(int i=0;i<size;i++)
        {
            //时间和日期
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(DisplayUtils.dpToPx(context,10));
            // times and days must each have at least getSize() entries. Times are drawn at 94% of
            // the height and days at 97%.
            canvas.drawText(times.get(i),viewWidth*0.1f+columnWidth*(2*i+1)/2,viewHeight*0.94f,paint);
            canvas.drawText(days.get(i),viewWidth*0.1f+columnWidth*(2*i+1)/2,viewHeight*0.97f,paint);

            // The i-th entry of the time profile list keys the pressure map for this column; if
            // there is no map, the column keeps only its labels.
            Map<String, Map<String, String>> pTimeInfo = this.timeData.getPressInfo((String) this.timeData.getTimeRrofileForTime().get(i));
            if (pTimeInfo != null) {
                Set<String> presses = pTimeInfo.keySet();
                float ry;
                for (String press : presses) {
                    float top = viewHeight * 0.9f;
                    // Pressure keys are four-digit strings. Each known key gives the centre of its
                    // row, for example "0850" gives top - rowHeight/2 - rowHeight, which is row 1.
                    // Any other key is skipped.
                    if("0925".equals(press))
                    {
                        ry = top-rowHeight/2;
                    }
                    else if("0850".equals(press))
                    {
                        ry = top-rowHeight/2-rowHeight;
                    }
                    else if("0700".equals(press))
                    {
                        ry = top-rowHeight/2-rowHeight*2;
                    }
                    else if("0500".equals(press))
                    {
                        ry = top-rowHeight/2-rowHeight*3;
                    }
                    else if("0400".equals(press))
                    {
                        ry = top-rowHeight/2-rowHeight*4;
                    }
                    else if("0300".equals(press))
                    {
                        ry = top-rowHeight/2-rowHeight*5;
                    }
                    else if("0200".equals(press))
                    {
                        ry = top-rowHeight/2-rowHeight*6;
                    }
                    else if("0100".equals(press))
                    {
                        ry = top-rowHeight/2-rowHeight*7;
                    }
                    else continue;

                    // By slot, the list holds 0, an icon resource id; 1, a rotation in degrees; 2,
                    // a background colour; 3, a value to print. Any slot equal to -9999 skips that
                    // part.
                    List<Integer> icons = this.timeData.getInfo(pTimeInfo.get(press));

                    //背景颜色
                    if(!icons.get(2).equals(-9999))
                    {
                        paint.setColor(icons.get(2));
                        paint.setStyle(Paint.Style.FILL);
                        canvas.drawRect(viewWidth*0.1f+columnWidth*i,ry-rowHeight/2,viewWidth*0.1f+columnWidth*(i+1),ry+rowHeight/2,paint);
                    }

                    //画图标
                    if(!icons.get(0).equals(-9999))
                    {
                        // The icon is decoded on every draw and scaled to half size. It is rotated
                        // about its bottom-left corner, and that corner is then moved to (column
                        // centre, ry), so the icon stands on the row centre.
                        Bitmap sourceBitmap= BitmapFactory.decodeResource(getResources(),icons.get(0));
                        matrix.reset();
                        matrix.postScale(0.5f,0.5f);
                        Bitmap bitmap=Bitmap.createBitmap(sourceBitmap,0,0,sourceBitmap.getWidth(),sourceBitmap.getHeight(),matrix,true);
                        matrix.reset();
                        matrix.postRotate(icons.get(1),0,bitmap.getHeight());
                        matrix.postTranslate(viewWidth*0.1f+columnWidth*(2*i+1)/2,ry-bitmap.getHeight());
                        canvas.drawBitmap(bitmap,matrix,null);
                    }

                    //数值文字
                    if(!icons.get(3).equals(-9999))
                    {
                        // The value text is dark red, centred on the column, with its baseline on
                        // the row centre.
                        paint.setColor(0xffc31212);
                        paint.setTextSize(DisplayUtils.dpToPx(context,10));
                        canvas.drawText(icons.get(3)+"",viewWidth*0.1f+columnWidth*(2*i+1)/2,ry,paint);
                    }
                }
            }
        }

        //画标题
        paint.setTextSize(DisplayUtils.dpToPx(context, 15));
        paint.setColor(Color.WHITE);
        // Reached only after setTimeData has given non-null data. The title is centred at half the
        // width, 5 dp above the top of the axis.
        canvas.drawText(this.title+"时间剖面图",viewWidth/2,viewHeight*0.1f-DisplayUtils.dpToPx(context, 5),paint);

    }

    /**
     * Both overrides only call super, so the measured size and any resize leave viewWidth and
     * viewHeight as they are.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
