/*
 * Shows a SeekBar standing upright with its start at the bottom: measuring and size changes swap
 * width and height before they reach SeekBar, onDraw rotates the canvas to match, and touches set
 * progress from the vertical position.
 */
package com.example.testandroid.androidapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class VerticalSeekBar extends SeekBar {

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas c) {
        // Rotating by -90 and then shifting by -height maps SeekBar's x = 0 to the bottom edge and
        // x = height to the top.
        c.rotate(-90);
        c.translate(-getHeight(), 0);
        Log.i("getHeight()",""+getHeight());
        super.onDraw(c);
    }


    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        } else if (event.getY() > this.getHeight() * 11 / 10) {
            return false;
        } else if (event.getY() < 0) {
            return false;
        }
        // Progress falls from max at the top to 0 at the bottom: max 100, height 400 and y 100
        // give 100 - 25 = 75.
        int progress = this.getMax() - (int) (this.getMax() * event.getY() / getHeight());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.setProgress(progress);
                // After each progress change the size handling runs again, passing swapped sizes
                // to SeekBar.
                this.onSizeChanged(getWidth(), getHeight(), 0, 0);
                break;
            case MotionEvent.ACTION_UP:
                this.setProgress(progress);
                Log.i("Progress",""+getProgress());
                this.onSizeChanged(getWidth(), getHeight(), 0, 0);
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
            case MotionEvent.ACTION_MOVE:
                this.setProgress(progress);
                this.onSizeChanged(getWidth(), getHeight(), 0, 0);
                break;
        }
        return true;
    }
}
