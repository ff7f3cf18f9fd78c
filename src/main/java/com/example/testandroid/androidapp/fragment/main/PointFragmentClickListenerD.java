/*
 * Debounced Butter Knife listener whose only job is to call PointFragment.onViewClicked with the
 * clicked view. Repeat clicks arriving before the main thread re-enables clicks are dropped.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PointFragmentClickListenerD extends DebouncingOnClickListener {
    final PointFragment_ViewBinding binding;
    final PointFragment target;

    PointFragmentClickListenerD(PointFragment_ViewBinding pointfragment_viewbinding, PointFragment pointfragment) {
        binding = pointfragment_viewbinding;
        target = pointfragment;
    }

    @Override
    public final void doClick(View view) {
        target.onViewClicked(view);
    }
}
