/*
 * Shows a ProgressBar with its percentage drawn centered on top of the bar. setProgress rebuilds
 * the text before delegating to the parent, and onDraw measures that text and draws it after the
 * bar. The text is assigned only in setProgress, so drawing relies on setProgress having run
 * first.
 */
package com.example.testandroid.androidapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ProgressBarWithText extends ProgressBar {

    Paint paint;
    String text;

    public ProgressBarWithText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public ProgressBarWithText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }
    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // 文字在进度条中居中
        int x = getWidth() / 2 - bounds.centerX();
        int y = getHeight() / 2 - bounds.centerY();
        canvas.drawText(text, x, y, paint);
    }

    @Override
    public synchronized void setProgress(int progress) {
        //先更新百分比文字，再调用父类方法
        this.text = String.valueOf(((int) (1.0f * progress / getMax() * 100))) + "%";
        super.setProgress(progress);
    }

}
