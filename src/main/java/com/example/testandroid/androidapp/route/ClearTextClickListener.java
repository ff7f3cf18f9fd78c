/*
 * Empties the search screen's input box when its view is clicked, reaching the box through the
 * held activity reference.
 */
package com.example.testandroid.androidapp.route;

import android.view.View;

/**
 * 清除搜索框内容的点击事件监听器
 */
final class ClearTextClickListener implements View.OnClickListener {

    final AddSearchPointEdit activity;

    ClearTextClickListener(AddSearchPointEdit e) {
        activity = e;
    }

    @Override
    public final void onClick(View view) {
        activity.searchInput.setText("");
    }
}
