/*
 * Butter Knife binding listener that forwards clicks to FragmentSet.onItemClick with the clicked
 * view. As a DebouncingOnClickListener, it drops repeat clicks that arrive before the main thread
 * re-enables clicks.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FragmentSetItemClickListener extends DebouncingOnClickListener {
    final FragmentSet_ViewBinding binding;
    final FragmentSet target;

    FragmentSetItemClickListener(FragmentSet_ViewBinding fragmentset_viewbinding, FragmentSet fragmentset) {
        binding = fragmentset_viewbinding;
        target = fragmentset;
    }

    @Override
    public final void doClick(View view) {
        target.onItemClick(view);
    }
}
