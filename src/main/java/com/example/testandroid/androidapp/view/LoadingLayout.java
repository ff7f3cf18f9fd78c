/*
 * Wraps content in a FrameLayout that inflates a layout holding empty, loading, error and success
 * children and shows one of them by toggling visibility. refreshState sets the state to success
 * before applying it, so each call shows only the success view and hides the rest. setSuccessView
 * swaps which view counts as the success view. The one-argument constructor skips inflation,
 * leaving all four fields null, so refreshState then changes no visibility.
 */
package com.example.testandroid.androidapp.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.example.testandroid.androidapp.R;

/**
 * 数据加载的封装布局
 */

public class LoadingLayout extends FrameLayout {

    private static final int STATE_ERROR = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_EMPTY = 2;
    private static final int STATE_SUCCESS = 3;

    private View emptyView, loadingView, errorView;  // 空布局，加载布局，错误布局
    private View successView;  // 成功布局
    private int state = STATE_LOADING;  // 状态

    public LoadingLayout(@NonNull Context context) {
        super(context);
    }

    public LoadingLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as root attaches the layout's children under this FrameLayout and
        // returns this view, so the lookups search its descendants.
        View rootView = inflater.inflate(R.layout.layout_loading, this);
        emptyView = rootView.findViewById(R.id.view_empty);
        loadingView = rootView.findViewById(R.id.view_Loading);
        errorView = rootView.findViewById(R.id.view_error);
        successView = rootView.findViewById(R.id.view_success);
    }

    // 根据状态刷新布局
    public final void refreshState() {
        // The state is forced to success here, so the empty, error and loading checks below all
        // resolve to GONE.
        state = STATE_SUCCESS;

        if (emptyView != null) {
            emptyView.setVisibility(state == STATE_EMPTY ? View.VISIBLE : View.GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(state == STATE_ERROR ? View.VISIBLE : View.GONE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
        }
        if (successView != null) {
            successView.setVisibility(state == STATE_SUCCESS ? View.VISIBLE : View.GONE);
        }
    }

    public final void setSuccessView(View view) {
        if (successView != null) {
            // Only a direct child is removed; a success view nested deeper in the inflated layout
            // stays in the hierarchy after the field moves on.
            if (successView.getParent() != null && successView.getParent() == this) {
                this.removeView(successView);
            }
        }

        successView = view;
        // Added as the last child, so it draws above the others; its visibility stays as it is
        // until refreshState runs.
        this.addView(successView);
    }
}
