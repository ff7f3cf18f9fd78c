/*
 * Draws a numeric scale legend under a title. It is either one continuous gradient bar with evenly
 * spaced ticks, or a row of solid colour bands with values at their left edges. setData stores the
 * colours and range, derives the step value and label precision, and requests a redraw.
 * onSizeChanged fixes the plot edges from the view size. onDraw combines both and recomputes the
 * step width on every pass.
 */
package com.example.testandroid.androidapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.example.testandroid.androidapp.utils.DisplayUtils;

import java.text.DecimalFormat;

public class SignView extends View {
    Paint paint;
    Context context;
    //颜色
    int[] colors;
    //标题
    String title;
    //左边界，右边界
    float leftEdge, rightEdge;
    //上边界，下边界
    float topEdge, bottomEdge;
    //视图高度，宽度
    int height, width;

    /**
     * Read only by the banded layout: 0 labels every band, 1 labels even-indexed bands, and any
     * other value labels none except the final end value.
     */
    int mode;
    boolean useGradient;
    private LinearGradient gradient;
    /**
     * Number of intervals along the bar. The gradient layout draws stepCount + 1 ticks, and the
     * banded layout sets this to colors.length.
     */
    int stepCount = 10;
    int stepWidth;
    float startValue;
    float endValue;
    float stepValue;
    DecimalFormat oneDecimalFormat;
    DecimalFormat threeDecimalFormat;
    /**
     * Stays -1 until a gradient setData call. Values 1, 2 and 3 select integer, one-decimal and
     * three-decimal tick labels.
     */
    int precision = -1;

    public SignView(Context context) {
        super(context);
        this.context = context;
        initPaint();
    }
    public SignView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaint();
    }
    public SignView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initPaint();
    }

    private void initPaint(){
        paint=new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setDither(true);
        // These patterns have no integer digit, so 0.3 formats as ".3"; onDraw prepends "0" to
        // make "0.3".
        oneDecimalFormat = new DecimalFormat(".0");
        threeDecimalFormat = new DecimalFormat(".000");
    }

    public final void setData(int[] colors, String title, float min, float max, boolean useGradient, int mode){
        this.useGradient = useGradient;
        this.mode = mode;
        this.colors = colors;
        this.title = title;
        this.startValue = min;
        this.endValue = max;
        if(useGradient) {
            // Precision follows the maximum. For example, max 50 gives 1 (integer labels), max 1
            // gives 2 and max 0.05 gives 3.
            if(max>1)
                precision = 1;
            else if(max>0.1)
                precision = 2;
            else
                precision = 3;
            // For example, min 0 and max 50 over 10 steps gives 5, so the ticks read 0, 5, …, 50.
            stepValue = Math.abs(min-max)/this.stepCount;
        }
        else{
            // In the banded layout, each colour is one band, so the step divides the range by the
            // colour count.
            stepCount = colors.length;
            stepValue = Math.abs((max - min)) / this.stepCount;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(title!=null&&colors!=null) {
            paint.setColor(Color.WHITE);
            paint.setTextSize(com.example.testandroid.androidapp.utils.DisplayUtils.spToPx(context, 16.0F));
            //X      横向坐标
            canvas.drawLine(width * 0.1f, height * 0.8f, width * 0.95f, height * 0.8f, paint);

            //Y      纵向坐标
            canvas.drawLine(width * 0.1f, height * 0.4f, width * 0.1f, height * 0.8f, paint);


            paint.setTextAlign(Paint.Align.LEFT);
            if(title!=null) {
                canvas.drawText(title, width * 0.025f, height * 0.22f, paint);
            }

            // Integer division truncates, so the last tick or band can fall a few pixels short of
            // rightEdge.
            this.stepWidth=(int) (rightEdge - leftEdge)/this.stepCount;

            if(useGradient){
                // The gradient runs from leftEdge to 90% of the width (the same x as rightEdge) at
                // mid-height. Passing null positions spreads the colors evenly, and CLAMP extends
                // the end colours.
                gradient=new LinearGradient(leftEdge, height * 0.5f, width*0.9f, height * 0.5f, colors, null, Shader.TileMode.CLAMP);
                paint.setShader(gradient);
                canvas.drawRect(leftEdge, topEdge, rightEdge, bottomEdge, paint);
                paint.setTextAlign(Paint.Align.CENTER);
                // The shader is cleared so ticks and text use the plain white set at the start of
                // the draw.
                paint.setShader(null);
                // Titles matching these two checked strings get 8sp labels instead of 12sp.
                if(title.contains("等高线")||title.equals("云中颠簸")){
                    paint.setTextSize(DisplayUtils.spToPx(context, 8.0F));
                }else
                    paint.setTextSize(DisplayUtils.spToPx(context, 12.0F));
                // Using <= draws ticks at both ends, for example 11 ticks for 10 steps.
                for(int i=0;i<=this.stepCount;i++){
                    canvas.drawLine(leftEdge + stepWidth*i, height * 0.8f, leftEdge + stepWidth*i, height*0.75f, paint);
                    if(precision==1)
                        canvas.drawText(""+(int)(startValue + stepValue*i), width*0.1f + stepWidth*i, height*0.9f, paint);
                    if(precision==2) {
                        // A value whose integer part is 1 prints as "1"; others get a leading "0".
                        // For example, min 0, max 1 gives step 0.1, so i = 3 prints "0.3" and i =
                        // 10 prints "1".
                        if((int)(startValue + stepValue*i)==1)
                            canvas.drawText("1", width*0.1f + stepWidth*i, height*0.9f, paint);
                        else
                            canvas.drawText("0"+oneDecimalFormat.format(startValue + stepValue*i), width*0.1f + stepWidth*i, height*0.9f, paint);
                    }
                    if(precision==3) {
                        if((int)(startValue + stepValue*i)==1)
                            canvas.drawText("1", width*0.1f + stepWidth*i, height*0.9f, paint);
                        else
                            canvas.drawText("0"+threeDecimalFormat.format(startValue + stepValue*i), width*0.1f + stepWidth*i, height*0.9f, paint);
                    }
                }
            }else{
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(DisplayUtils.spToPx(context, 12.0F));
                // Example: min 0, max 100 and five colours give step 20. Mode 0 prints 0, 20, 40,
                // 60, 80 at band left edges, and mode 1 prints only 0, 40, 80.
                for(int i=0;i<stepCount;i++){
                    paint.setColor(colors[i]);
                    canvas.drawRect(leftEdge + stepWidth*i, topEdge, leftEdge + stepWidth*(i+1), bottomEdge, paint);
                    if(mode==0){
                        paint.setColor(Color.WHITE);
                        canvas.drawText(""+(int)(startValue + stepValue*i), leftEdge + stepWidth*i, height*0.9f, paint);
                    }else if(mode==1){
                        if(i%2==0){
                            paint.setColor(Color.WHITE);
                            canvas.drawText(""+(int)(startValue + stepValue*i), leftEdge + stepWidth*i, height*0.9f, paint);
                        }
                    }
                }
                paint.setColor(Color.WHITE);
                // The right-edge label uses endValue directly rather than a computed step.
                canvas.drawText(""+(int)endValue, rightEdge, height*0.9f, paint);
            }
        }
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        height=h;
        width=w;
        leftEdge = width * 0.1f;
        rightEdge = width * 0.9f;
        topEdge = height * 0.5f;
        bottomEdge = height * 0.8f;
    }
}
