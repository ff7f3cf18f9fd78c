package com.example.testandroid.androidapp.fragment.main;

import android.view.View;

/**
 * Any row click hides dataTitle; 8 is View.GONE.
 */
final class PointItemClickListener implements android.view.View.OnClickListener {
    final PointAdapter adapter;

    PointItemClickListener(PointAdapter pointadapter) {
        adapter = pointadapter;
    }

    @Override
    public final void onClick(View view) {
        adapter.fragment.dataTitle.setVisibility(8);
    }
}
