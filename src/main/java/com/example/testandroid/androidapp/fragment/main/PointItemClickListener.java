/*
 * Set on every row by PointAdapter.onCreateViewHolder. It reaches the fragment through the adapter
 * and ignores which view was clicked, so all rows act alike.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.view.View;

/**
 * Any row click hides dataTitle.
 */
final class PointItemClickListener implements android.view.View.OnClickListener {
    final PointAdapter adapter;

    PointItemClickListener(PointAdapter pointadapter) {
        adapter = pointadapter;
    }

    @Override
    public final void onClick(View view) {
        adapter.fragment.dataTitle.setVisibility(View.GONE);
    }
}
