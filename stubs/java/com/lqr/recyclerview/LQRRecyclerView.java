// Stand-in for LQRRecyclerView (com.lqr.recyclerview), which is not served: LQRRecyclerView.
package com.lqr.recyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView that sets up its own grid layout manager (one horizontal row unless told
 * otherwise), with helpers to move to an item and to hear about scrolling.
 */
public class LQRRecyclerView extends RecyclerView {
    private final GridLayoutManager mLayoutManager;
    private OnScrollListener mScrollListener;

    public interface OnScrolledListener {
        void onScrolled();
    }

    public LQRRecyclerView(Context context) { this(context, null); }

    public LQRRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLayoutManager = new GridLayoutManager(context, 1, HORIZONTAL, false);
        setLayoutManager(mLayoutManager);
    }

    /** Turns off the default item animations. */
    public void closeDefAnimator() { setItemAnimator(null); }

    public void setOrientation(int orientation) { mLayoutManager.setOrientation(orientation); }

    public void setColumn(int spanCount) { mLayoutManager.setSpanCount(spanCount); }

    /** Scrolls at once so that the item at position comes first in view. */
    public void moveToPosition(int position) { mLayoutManager.scrollToPositionWithOffset(position, 0); }

    /** Replaces the listener told of every scroll. */
    public void setOnScrolledListener(final OnScrolledListener listener) {
        if (mScrollListener != null) removeOnScrollListener(mScrollListener);
        mScrollListener = new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                listener.onScrolled();
            }
        };
        addOnScrollListener(mScrollListener);
    }
}
