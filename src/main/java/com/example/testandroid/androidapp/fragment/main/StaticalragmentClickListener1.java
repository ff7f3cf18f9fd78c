/*
 * Hands each click that ButterKnife's DebouncingOnClickListener passes to doClick on to
 * PointStaticalragment.onViewClicked with the clicked view; rapid repeat clicks are dropped before
 * reaching it.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class StaticalragmentClickListener1 extends DebouncingOnClickListener {
    final PointStaticalragment_ViewBinding binding;
    final PointStaticalragment target;

    StaticalragmentClickListener1(PointStaticalragment_ViewBinding viewBinding, PointStaticalragment pt){
        super();
        binding = viewBinding;
        target = pt;
    }

    @Override
    public void doClick(View view) {
        target.onViewClicked(view);
    }
}
