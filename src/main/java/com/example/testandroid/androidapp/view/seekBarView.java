/*
 * Custom View that keeps its own position and count and draws itself. prepare makes the paint and
 * init resets the position and posts RadiusSetTask; initView and initData only call these two.
 * setCount and setPosition clamp their values and redraw. setPosition is the only path that
 * reports to the listener, and both code and touches go through it.
 */
package com.example.testandroid.androidapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal bar of count positions (100 until setCount), each drawn in its colour from setColors
 * (grey without one), with a round thumb on the selected position. Touches move the thumb and
 * report the position to the OnViewSelectedListener.
 */
public class seekBarView extends View {
    /**
     * Pixels kept free at each end for the thumb; prepare also uses it for the line's stroke
     * width.
     */
    int radius = 25;
    private int count = 100;
    private int position;
    private int[] colors;
    private Paint paint;
    private OnViewSelectedListener listener;

    public seekBarView(Context context) {
        super(context);
    }

    public seekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void prepare() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The stroke is fixed from the radius at this moment: 12.5 px for radius 25.
        paint.setStrokeWidth(radius / 2f);
    }

    public final void init() {
        position = 0;
        post(new RadiusSetTask(this));
    }

    public final void initView() {
        prepare();
    }

    public final void initData() {
        init();
    }

    public final void setOnViewSelectedListener(OnViewSelectedListener listener) {
        this.listener = listener;
    }

    public final void setColors(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    public final void setCount(int count) {
        // A count below 1 becomes 1, and the position is pulled back inside the new range.
        this.count = Math.max(1, count);
        position = Math.min(position, this.count - 1);
        invalidate();
    }

    public final int getPosition() {
        return position;
    }

    public final void setPosition(int position, boolean fromUser) {
        // Clamped to 0..count-1: with count 100, -5 gives 0 and 150 gives 99.
        this.position = Math.max(0, Math.min(position, count - 1));
        invalidate();
        // Reported even when the position did not change.
        if (listener != null) listener.onViewSelected(this, this.position, fromUser);
    }

    private float xOf(int i) {
        // Positions are spread evenly between radius and width minus radius: width 550, count 101,
        // position 50 gives 25 + 500 * 0.5 = 275.
        return radius + (getWidth() - 2f * radius) * (count > 1 ? i / (float) (count - 1) : 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // onDraw can come before prepare, so the paint is made when first needed.
        if (paint == null) prepare();
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(colors != null && i < colors.length ? colors[i] : Color.GRAY);
            // Each segment runs from halfway to the previous position to halfway to the next, so
            // neighbouring colours meet without gaps, and the end segments stop at the first and
            // last position.
            canvas.drawLine(xOf(i) - (i > 0 ? (xOf(i) - xOf(i - 1)) / 2 : 0), y,
                    xOf(i) + (i < count - 1 ? (xOf(i + 1) - xOf(i)) / 2 : 0), y, paint);
        }
        paint.setColor(Color.WHITE);
        // The thumb radius is capped at half the height, so it fits a short view.
        canvas.drawCircle(xOf(position), y, Math.min(radius, getHeight() / 2f), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            // Pixel gap between positions; with a single position it is 1, so the division below
            // stays finite.
            float step = count > 1 ? (getWidth() - 2f * radius) / (count - 1) : 1;
            // Maps x back to the nearest position: step 5 and x 137 give (137 - 25) / 5 = 22.4,
            // rounded to 22; setPosition clamps drags past the ends.
            int p = Math.round((event.getX() - radius) / step);
            // A move reports only when the position changes; a down always reports, even on the
            // current position.
            if (p != position || event.getAction() == MotionEvent.ACTION_DOWN) setPosition(p, true);
        }
        // Every event is consumed, so the later moves of the gesture keep coming here.
        return true;
    }
}
