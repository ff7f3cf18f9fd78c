/*
 * Holds the child views of one history row so HistoryAdapter can rebind a recycled row without
 * looking them up again.
 */
package com.example.testandroid.androidapp.fragment.routesearch;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 历史view持有者
 */
final class HistoryViewHolder {

    private final MultiPointSearchFragment fragment;

    HistoryViewHolder(MultiPointSearchFragment fragment) {
        this.fragment = fragment;
    }
    RelativeLayout pairLayout;
    TextView startText;
    TextView endText;

    TextView singleText;

}
