/*
 * ListView that tracks each touch gesture. On down it remembers the x position and the row under
 * the finger. On up, if the finger has moved sideways far enough, it passes that row's position to
 * the listener.
 */
package com.example.testandroid.androidapp.city;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * List whose rows are cut by a sideways swipe over a third of its width; the index listener gets
 * the cut row's position.
 */
public class SlideCutListView extends ListView {
    private CityIndexListener indexListener;
    private float downX;
    private int downPosition = INVALID_POSITION;

    public SlideCutListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndexListener(CityIndexListener listener) {
        this.indexListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            // This is INVALID_POSITION when the touch starts outside any row, which blocks the cut
            // on up.
            downPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
        } else if (ev.getAction() == MotionEvent.ACTION_UP && downPosition != INVALID_POSITION
                && Math.abs(ev.getX() - downX) > getWidth() / 3 && indexListener != null) {
            // Reached only when the sideways move exceeds getWidth() / 3, using integer division.
            // For example, a 900 px list needs more than 300 px.
            int position = downPosition;
            // Reset first, so a later up without a new down cannot report the same row again.
            downPosition = INVALID_POSITION;
            indexListener.onIndexChanged(position);
            // Turning the up into a cancel before passing it on keeps ListView from treating the
            // gesture as a click on the cut row.
            ev.setAction(MotionEvent.ACTION_CANCEL);
        }
        return super.onTouchEvent(ev);
    }
}
