/*
 * Passes the time cross-section view's overflow callback to the fragment, showing
 * profileUnitLayout on true and setting it GONE on false. It matches
 * SpaceProfileVisibilityListener except for the interface and method name that the view calls.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.view.View;

import com.example.testandroid.androidapp.isolineOrAreaView.OverflowListener2;

/**
 * Shows or hides profileContainer whenever the time section reports a visibility change.
 */
final class TimeProfileVisibilityListener implements OverflowListener2 {
    final FragmentRouteHandler handler;
    TimeProfileVisibilityListener(FragmentRouteHandler owner) {
        this.handler = owner;
    }
    @Override
    public final void setOverflow(boolean visible) {
        if (visible) {
            handler.fragment.profileUnitLayout.setVisibility(View.VISIBLE);
        } else {
            handler.fragment.profileUnitLayout.setVisibility(View.GONE);
        }
    }
}
