/*
 * Draws the wheel's two divider lines. Each line is horizontal and spans the middle two thirds of
 * the wheel's width, at the y positions that WheelView.getDividerPositions returns for the wheel,
 * using the wheel's divider paint.
 */
package com.example.testandroid.androidapp.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

final class DividerDrawable extends Drawable {
    final WheelView wheel;

    DividerDrawable(WheelView wheel) {
        this.wheel = wheel;
    }

    @Override
    public final void draw(Canvas canvas) {
        // With a width of 600, each line runs from x 100 to x 500.
        canvas.drawLine(wheel.width * 1 / 6,
                WheelView.getDividerPositions(wheel)[0],
                wheel.width * 5 / 6,
                WheelView.getDividerPositions(wheel)[0],
                wheel.dividerPaint);
        canvas.drawLine(wheel.width * 1 / 6,
                WheelView.getDividerPositions(wheel)[1],
                wheel.width * 5 / 6,
                WheelView.getDividerPositions(wheel)[1],
                wheel.dividerPaint);
    }

    @Override
    public final int getOpacity() {
        return 0;
    }

    /**
     * Alpha and colour filter are ignored; the look comes only from wheel.dividerPaint.
     */
    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
