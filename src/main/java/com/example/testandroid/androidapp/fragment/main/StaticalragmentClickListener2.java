/*
 * Routes clicks to PointStaticalragment.onViewClicked through doClick, which
 * DebouncingOnClickListener calls only for clicks not swallowed as rapid repeats; the binding
 * object is kept beside the target.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class StaticalragmentClickListener2 extends DebouncingOnClickListener {
    final PointStaticalragment_ViewBinding binding;
    final PointStaticalragment target;

    StaticalragmentClickListener2(PointStaticalragment_ViewBinding viewBinding, PointStaticalragment pt){
        super();
        binding = viewBinding;
        target = pt;

    }

    @Override
    public void doClick(View view) {

        target.onViewClicked(view);
    }
}
