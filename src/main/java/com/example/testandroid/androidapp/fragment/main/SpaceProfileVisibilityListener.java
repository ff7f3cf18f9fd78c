package com.example.testandroid.androidapp.fragment.main;

import com.example.testandroid.androidapp.isolineOrAreaView.OverflowListener;

/**
 * Does the same for the space section, toggling profileContainer between visible (0) and gone (8).
 */
final class SpaceProfileVisibilityListener implements OverflowListener {
    final FragmentRouteHandler handler;
    SpaceProfileVisibilityListener(FragmentRouteHandler owner) {
        this.handler = owner;
    }
    @Override
    public final void onOverflowChanged(boolean visible) {
        if (visible) {
            handler.fragment.profileUnitLayout.setVisibility(0);
        } else {
            handler.fragment.profileUnitLayout.setVisibility(8);
        }
    }
}
