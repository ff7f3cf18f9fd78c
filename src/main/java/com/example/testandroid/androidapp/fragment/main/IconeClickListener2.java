/*
 * Routes clicks to PointStaticalragmentIcone.onViewClicked through doClick, which
 * DebouncingOnClickListener calls only for clicks not swallowed as rapid repeats; the binding
 * object is kept beside the target.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class IconeClickListener2 extends DebouncingOnClickListener {
    final PointStaticalragmentIcone_ViewBinding binding;
    final PointStaticalragmentIcone target;
    IconeClickListener2(PointStaticalragmentIcone_ViewBinding viewBinding, PointStaticalragmentIcone pt){
        super();
        binding = viewBinding;
        target = pt;
    }

    @Override
    public void doClick(View view) {
        target.onViewClicked(view);
    }
}
