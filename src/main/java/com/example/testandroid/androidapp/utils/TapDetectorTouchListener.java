/*
 * Touch listener that follows one gesture from down to up and posts an event on the default
 * EventBus when no move strayed beyond the switcher's touchSlop. Its state lives in instance
 * fields, and each down event resets them.
 */
package com.example.testandroid.androidapp.utils;

import android.view.MotionEvent;
import android.view.View;

import com.example.testandroid.androidapp.data.EventCloseRouteScrollView;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts an EventCloseRouteScrollView when a touch ends without
 * having moved beyond the owner's touch slop.
 */
final class TapDetectorTouchListener implements View.OnTouchListener {

    final ImageSwitcher switcher;

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        // Raw action codes 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE; other codes,
        // such as cancel, change nothing.
        switch(motionevent.getAction())
        {
        case 0:
            downX = (int)motionevent.getX();
            downY = (int)motionevent.getY();
            moved = false;
            break;

        case 1:
            currentX = (int)motionevent.getX();
            currentY = (int)motionevent.getY();
            // Strict less-than here against greater-than in the move check, so a distance exactly
            // equal to the slop is not marked moved yet still blocks the tap.
            if(!moved && Math.abs(currentX - downX) < switcher.touchSlop && Math.abs(currentY - downY) < switcher.touchSlop)
                EventBus.getDefault().post(new EventCloseRouteScrollView());
            break;

        case 2:
            currentX = (int)motionevent.getX();
            currentY = (int)motionevent.getY();
            // moved reflects only the latest move, so a finger that drifts out and comes back
            // within the slop still counts as a tap.
            if(Math.abs(currentX - downX) > switcher.touchSlop || Math.abs(currentY - downY) > switcher.touchSlop)
                moved = true;
            else
                moved = false;
            break;
        }
        // Every event is consumed, so the view's own click handling does not run.
        return true;
    }

    int currentX;
    int currentY;
    int downX;
    int downY;
    boolean moved;

    TapDetectorTouchListener(ImageSwitcher imageswitcher)
    {
        switcher = imageswitcher;
    }
}
