/*
 * Caches one result row's name and coordinate text views so the adapter can reuse inflated rows.
 */
package com.example.testandroid.androidapp.route;

import android.widget.TextView;

/**
 * 搜索结果每一项的视图管理类
 */
final class ResultViewHolder {

    TextView nameView;
    TextView latLngView;

    final AddSearchPointEdit activity;

    ResultViewHolder(AddSearchPointEdit e) {
        activity = e;
    }
}
