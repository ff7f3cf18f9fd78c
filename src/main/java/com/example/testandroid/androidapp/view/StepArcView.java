/*
 * Draws an animated gauge: a 270-degree background arc open at the bottom, a progress arc over it,
 * the value as large centered text and a label line beneath it. setValue fixes the text and its
 * size, turns the value into a sweep out of 500, and starts a ValueAnimator whose updates go to an
 * AnimationUpdateListener built with this view. onDraw reads progressAngle as the sweep of the
 * progress arc, and colors and label are plain fields read on the next draw.
 */
package com.example.testandroid.androidapp.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形进度条控件
 */
public class StepArcView extends View {
    /**
     * 圆弧宽度
     */
    private float strokeWidth = 38;
    /**
     * 文字大小
     */
    private float textSize = 0;
    /**
     * 圆弧的外接矩形区域
     */
    private RectF arcRect;

    /**
     * 文字的content
     */
    private String valueText = "0";

    /**
     * 圆弧起始角度、总角度和当前进度角度
     */
    private float startAngle = 135;
    /**
     * Starting at 135 degrees (angles run clockwise from three o'clock) and sweeping 270 ends at
     * 45, leaving the bottom quarter open; setValue scales this sweep, so a value of 500 fills it.
     */
    private float sweepAngle = 270;
    float progressAngle = 0;

    /**
     * 动画时长
     */
    private int animationDuration = 3000;

    /**
     * 画笔对象
     */
    private Paint arcPaint;
    private Paint textPaint;
    /**
     * Paint for the label, whose 16 dp size is set once in initPaints, while textPaint takes
     * textSize on every draw.
     */
    private Paint aqiPaint;

    /**
     * 文字的区域
     */
    private Rect textBounds;

    /**
     * 自定义颜色
     */
    private int backgroundColor = 0xffffff00;
    private int progressColor = 0xffff0000;
    private int valueTextColor = 0xffff0000;
    private int labelColor = 0xffff0000;
    String label = "AQI(中国标准)";
    public StepArcView(Context context) {
        super(context);
        initPaints();
    }

    public StepArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public StepArcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }
    /**
     * dp转换成px
     *
     * @param dp dp值
     * @return px值
     */
    private int dpToPx(float dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Rounds half away from zero: at density 2.75, 50 dp gives 137.5 + 0.5 = 138 px, and -50
        // dp gives -138.
        return (int) (dp * density + ((dp >= 0) ? 0.5f : -0.5f));
    }
    private void initPaints() {
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //设置画笔风格
        arcPaint.setStrokeJoin(Paint.Join.ROUND);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setAntiAlias(true);
        arcPaint.setStrokeWidth(strokeWidth);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Typeface typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
        textPaint.setTypeface(typeface);
        textPaint.setTextAlign(Paint.Align.CENTER);

        aqiPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        aqiPaint.setTypeface(typeface);
        aqiPaint.setTextAlign(Paint.Align.CENTER);
        aqiPaint.setTextSize(dpToPx(16));

        textBounds = new Rect();
        arcRect = new RectF();
    }
    /**
     * 设置进度
     * @param value 进度值，超过500时按500计算
     */
    public final void setValue(int value) {
        // Text size shrinks as the decimal string grows, a minus sign included: 1234 keeps 50 dp,
        // 123456 gets 40 dp, 12345678 gets 30 dp, longer 25 dp; before the first call textSize is
        // 0.
        valueText = String.valueOf(value);
        int length=String.valueOf(value).length();
        if(length<=4){
            textSize = dpToPx(50);
        }else if(length>4&&length<=6){
            textSize = dpToPx(40);
        }else if(length>6&&length<=8){
            textSize = dpToPx(30);
        }else if(length>8){
            textSize = dpToPx(25);
        }
        // Only the arc is clamped; the text keeps the full value, so 800 shows as 800 with a full
        // arc.
        if (value > 500) {
            value = 500;
        }
        // Example: 250 gives 250 / 500 = 0.5 and a sweep of 135 degrees.
        float currentValue = value / (float)500;
        float progressValue = sweepAngle * currentValue;

        // Every call starts a new animator from 0, so the arc grows again from empty over
        // animationDuration ms.
        ValueAnimator progressAnimator = ValueAnimator.ofFloat(0, progressValue);
        progressAnimator.setDuration(animationDuration);
        progressAnimator.setTarget(progressAngle);
        progressAnimator.addUpdateListener(new AnimationUpdateListener(this));

        progressAnimator.start();
    }

    /**
     * 设置颜色
     * @param progressColor 进度条颜色
     * @param labelColor 标签文字颜色
     */
    public final void setColors(int progressColor, int labelColor) {
        this.progressColor = progressColor;
        // Background and value-text colors are fixed here whatever is passed; only progress and
        // label colors come from the arguments.
        this.backgroundColor =0xffA8A8A8;
        this.valueTextColor =0xffffffff;
        this.labelColor=labelColor;
    }

    public final void setLabel(String label) {
        this.label = label;
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() / 2;
        // The arc box is a square as wide as the view, inset by the stroke width on each side so
        // the stroke stays inside; its size follows the width, not getHeight().
        arcRect.set(strokeWidth + 0, strokeWidth,
                width * 2 - strokeWidth,
                width * 2 - strokeWidth);

        //画进度圆弧背景
        arcPaint.setColor(backgroundColor);
        arcPaint.setStrokeWidth(strokeWidth);
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, arcPaint);

        //画进度圆弧
        arcPaint.setColor(progressColor);
        canvas.drawArc(arcRect, startAngle, progressAngle, false, arcPaint);

        //画提示文字
        textPaint.setTextSize(textSize);
        textPaint.setColor(valueTextColor);

        textPaint.getTextBounds(valueText, 0, valueText.length(), textBounds);

        // Baseline half the measured text height below the vertical center centers the digits on
        // it.
        int hOffset = (getHeight() / 2) + textBounds.height() / 2;
        canvas.drawText(valueText, width, hOffset
                , textPaint);
        aqiPaint.setColor(labelColor);
        aqiPaint.getTextBounds(label, 0, label.length(), textBounds);
        // textBounds now holds the label's bounds; the label baseline goes below center by the
        // label height plus the value height measured next into the same Rect.
        int hOffsetAQI = (getHeight() / 2) + textBounds.height();

        textPaint.setTextSize(textSize);
        textPaint.getTextBounds(valueText, 0, valueText.length(), textBounds);
        canvas.drawText(label, width, hOffsetAQI + textBounds.height()
                , aqiPaint);
    }


}
