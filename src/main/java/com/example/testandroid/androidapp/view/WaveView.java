/*
 * Draws a dial with wave and wind direction arrows: a filled and outlined circle crossed by four
 * lines at 45-degree steps, one arrow per direction growing out from the center, and both values
 * as text near the bottom. onSizeChanged derives the radius and arrow height from the view size.
 * onDraw saves, transforms and restores the canvas around each group, so each starts from the
 * unrotated origin. One Paint is shared, so its style and color are set before every shape.
 */
package com.example.testandroid.androidapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.example.testandroid.androidapp.utils.DisplayUtils;

public class WaveView extends View {
    /**
     * 应用上下文
     */
    private Context context;
    /**
     * 画笔
     */
    private Paint paint;
    /**
     * view宽
     */
    private int viewWidth;
    /**
     * view高
     */
    private int viewHeight;
    /**
     * 圆心到最外层圆圈半径
     */
    private int radius;
    /**
     * 浪向
     */
    private double waveDirection = 0;
    /**
     * 风向
     */
    private double windDirection = 90;
    private int circleFillColor=0xff1f294d;
    private int circleStrokeColor=0xff374679;
    private int waveColor=0xffffda1a;
    private int windColor=0xff259b24;
    /**
     * 浪向风向的箭头高
     */
    private int arrowHeight;
    /**
     * 浪向风向的箭头宽
     */
    private int arrowWidth;
    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // onDraw reads both directions as clockwise angles from the top.
        this.waveDirection = 0;
        this.windDirection = 90;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.e("WaveView", "drawWave: " + paint.getColor()+"  "+waveDirection+"  "+windDirection);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(circleFillColor);//填充圆圈颜色
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(circleStrokeColor);//画最外层圆圈
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, radius, paint);

        canvas.save();
        canvas.translate(viewWidth / 2, viewHeight / 2);//移动画布，原点移到中心
        canvas.drawLine(0,-radius,0,radius,paint);//竖直平分8条线依次画
        canvas.rotate(45);
        canvas.drawLine(0,-radius,0,radius,paint);
        canvas.rotate(45);
        canvas.drawLine(0,-radius,0,radius,paint);
        canvas.rotate(45);
        canvas.drawLine(0,-radius,0,radius,paint);
        canvas.restore();

        canvas.save();
        canvas.translate(viewWidth / 2, viewHeight / 2);//移动画布，原点移到中心
        // The arrow path points down, along +y, so adding 180 turns a direction of 0 toward the
        // top; canvas rotation is clockwise, so 90 points right.
        canvas.rotate((float)waveDirection+180);//旋转画布角度
        Path path = new Path();
        // The tip is arrowHeight from the center, and the head spans arrowHeight/2 to arrowHeight;
        // in integer math arrowWidth 5 gives a shaft 2 px each side and wings 5 px each side.
        path.moveTo(0, arrowHeight);//箭头形状，两翼长一样
        path.lineTo(arrowWidth, arrowHeight/2);
        path.lineTo(arrowWidth/2, arrowHeight/2);
        path.lineTo(arrowWidth/2, 0);
        path.lineTo(-arrowWidth/2, 0);
        path.lineTo(-arrowWidth/2, arrowHeight/2);
        path.lineTo(-arrowWidth, arrowHeight/2);
        path.lineTo(0, arrowHeight);
        paint.setColor(waveColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);
        canvas.restore();

        canvas.save();
        canvas.translate(viewWidth / 2, viewHeight / 2);
        canvas.rotate((float)windDirection+180);
        Path path2 = new Path();
        path2.moveTo(0, arrowHeight);
        path2.lineTo(arrowWidth, arrowHeight/2);
        path2.lineTo(arrowWidth/2, arrowHeight/2);
        path2.lineTo(arrowWidth/2, 0);
        path2.lineTo(-arrowWidth/2, 0);
        path2.lineTo(-arrowWidth/2, arrowHeight/2);
        path2.lineTo(-arrowWidth, arrowHeight/2);
        path2.lineTo(0, arrowHeight);
        paint.setColor(windColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path2, paint);
        canvas.restore();

        paint.setTextSize(DisplayUtils.dpToPx(context,16f));//画文字
        paint.setColor(waveColor);
        paint.setTextAlign(Paint.Align.CENTER);
        // Each text is centered on a quarter or three quarters of the width, 13/14 of the way
        // down.
        canvas.drawText(  "浪向："+waveDirection, viewWidth / 4,viewHeight*13/14, paint);
        paint.setColor(windColor);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(  "风向："+windDirection, viewWidth *3/ 4,viewHeight*13/14, paint);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // Radius is a quarter of the larger side: 800 x 1000 gives 250, arrowHeight 125 and a head
        // starting 62 px out; arrowWidth stays 5 px at any size.
        radius = Math.max(viewWidth, viewHeight)/4;
        arrowHeight=radius/2;
        arrowWidth=5;
    }

}
