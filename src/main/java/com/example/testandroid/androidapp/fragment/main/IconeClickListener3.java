/*
 * Extends ButterKnife's debouncing listener so that only clicks outside its debounce window reach
 * doClick, which passes the view to PointStaticalragmentIcone.onViewClicked and does nothing else.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class IconeClickListener3 extends DebouncingOnClickListener {
    final PointStaticalragmentIcone_ViewBinding binding;
    final PointStaticalragmentIcone target;

    IconeClickListener3(PointStaticalragmentIcone_ViewBinding viewBinding, PointStaticalragmentIcone pt){
        super();
        binding = viewBinding;
        target = pt;
    }

    @Override
    public void doClick(View view) {
        target.onViewClicked(view);
    }
}
