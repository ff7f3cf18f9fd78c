/*
 * A ViewPager that records, for each touch, whether the finger has moved more than the system
 * touch slop since the press. It then passes every event on to ViewPager's own handling.
 */
package com.example.testandroid.androidapp.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 解决增加了滑动事件的控件可能造成的 点击事件的拦截
 */

public class CustomViewPagerWithClick extends ViewPager {
    int downX = 0;
    int downY = 0;
    int moveX = 0;
    int moveY = 0;
    boolean isDragging = false;
    private int touchSlop;

    public CustomViewPagerWithClick(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The slop is the platform's distance in pixels, scaled for the device, that a move must
        // exceed to count as a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:

                this.downX = (int) ev.getX();
                this.downY = (int) ev.getY();
                this.isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:

                this.moveX = (int) ev.getX();
                this.moveY = (int) ev.getY();
                int diffX = moveX - downX;
                int diffY = moveY - downY;
                // Once either axis moves more than touchSlop, isDragging turns true and the
                // reference point moves to the current position. Smaller moves keep the original
                // press point, so slow drift adds up until it passes the slop.
                if (Math.abs(diffX) > touchSlop || Math.abs(diffY) > touchSlop) {
                    this.isDragging = true;
                } else {
                    break;
                }
                this.downX = this.moveX;
                this.downY = this.moveY;
                break;
        }
        // Every action, including up and cancel, reaches ViewPager whatever isDragging is.
        return super.onTouchEvent(ev);
    }

}
