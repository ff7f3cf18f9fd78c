/*
 * Draws the vertical column of depth labels beside an ocean profile chart: an italic white header,
 * then one gray-toned number per row, spaced evenly down the view. onSizeChanged derives the row
 * spacing from the view height and the label count. onDraw places every label with that spacing,
 * so it depends on a size pass having run first. The AppConfig flag held in useAltLabels picks the
 * shorter alternate label set, and both methods branch on it.
 */
package com.example.testandroid.androidapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.example.testandroid.androidapp.http.AppConfig;
import com.example.testandroid.androidapp.utils.DisplayUtils;

public class OceanProfileUnitView extends View {
    private Paint textPaint;
    private int viewHeight, viewWidth;
    private int gridSpacing;
    /**
     * Read once when the view is constructed, so a later change to AppConfig.updateEnabled does
     * not affect an existing view.
     */
    private boolean useAltLabels = AppConfig.updateEnabled; //为真时使用 depthLabelsAlt 作为左侧深度标签
    private Context context;

    /**
     * Index 0 is the header row and gets its own style; every later entry is one depth row.
     */
    String[] depthLabels = { "水深(m)", "0", "2", "4", "6", "8", "10" , "15", "20" , "30" , "40" , "50" , "70" , "100" };
    String[] depthLabelsAlt = {"水深(m)", "1", "10", "20", "30", "50"};

    public OceanProfileUnitView(Context context) {
        this(context, null);
    }

    public OceanProfileUnitView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OceanProfileUnitView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE); // 左侧深度坐标文字的颜色

        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(DisplayUtils.dpToPx(this.context, 12)); // 左侧深度坐标字体大小
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Points depthLabels at the alternate array, so the rest of this draw walks the alternate
        // set; after the first draw the field keeps that reference for the view's lifetime.
        if(useAltLabels)    depthLabels = depthLabelsAlt;

        String testStr = depthLabels[0];
        Rect bounds = new Rect();
        // The header's measured text height is the vertical unit used to offset every row below.
        textPaint.getTextBounds(testStr, 0, testStr.length(), bounds);
        int height = bounds.height();

        Log.e("bounds", "drawUnit: " + depthLabels.length );
        for(int i = 0; i < depthLabels.length; i ++){
            if(i == 0) {
                textPaint.setColor(Color.WHITE);
                textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.ITALIC)); // 字体斜体
                // The header baseline sits at twice the text height, which keeps it clear of the
                // top edge.
                canvas.drawText(depthLabels[i], viewWidth / 2, height * 2 + gridSpacing * i, textPaint);

            }else{
                textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)); // 普通字体
                textPaint.setColor(0xff9fafbc);
                if (useAltLabels) {
                    // Alternate rows are pushed down by a third of the spacing instead of a full
                    // spacing; e.g. height 600 with 6 labels gives spacing 600/7 = 85, so row 1
                    // lands at textHeight + 85 + 28.
                    canvas.drawText(depthLabels[i], viewWidth / 2, height   + (i * gridSpacing) + gridSpacing / 3, textPaint);
                }
                else {
                    canvas.drawText(depthLabels[i], viewWidth / 2, height   + (i * gridSpacing) + gridSpacing, textPaint);
                }
            }

        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewHeight = h;
        viewWidth = w;

        // The height is split into one more slot than there are labels, leaving spare room at the
        // bottom; e.g. 700 px with the 14 default labels gives 700/15 = 46 px per row.
        if (useAltLabels)
            gridSpacing = (viewHeight / (depthLabelsAlt.length + 1)); //divide by one more than we are labelling
        else{
            gridSpacing = (viewHeight / (depthLabels.length + 1)); //divide by one more than we are labelling

        }
    }
}
