package com.example.testandroid.androidapp.fragment.main;

import com.example.testandroid.androidapp.isolineOrAreaView.OverflowListener2;

/**
 * Shows or hides profileContainer whenever the time section reports a visibility change: 0 means
 * visible, 8 means gone.
 */
final class TimeProfileVisibilityListener implements OverflowListener2 {
    final FragmentRouteHandler handler;
    TimeProfileVisibilityListener(FragmentRouteHandler owner) {
        this.handler = owner;
    }
    @Override
    public final void setOverflow(boolean visible) {
        if (visible) {
            handler.fragment.profileUnitLayout.setVisibility(0);
        } else {
            handler.fragment.profileUnitLayout.setVisibility(8);
        }
    }
}
