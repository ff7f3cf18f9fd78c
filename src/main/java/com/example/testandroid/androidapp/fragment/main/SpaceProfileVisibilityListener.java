/*
 * Relays the space cross-section view's overflow callback to the fragment. True makes
 * profileUnitLayout visible and false sets it GONE, so the unit panel shows only while the
 * multi-point section reports overflow.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.view.View;

import com.example.testandroid.androidapp.isolineOrAreaView.OverflowListener;

/**
 * Does the same for the space section, toggling profileContainer between visible and gone.
 */
final class SpaceProfileVisibilityListener implements OverflowListener {
    final FragmentRouteHandler handler;
    SpaceProfileVisibilityListener(FragmentRouteHandler owner) {
        this.handler = owner;
    }
    @Override
    public final void onOverflowChanged(boolean visible) {
        if (visible) {
            handler.fragment.profileUnitLayout.setVisibility(View.VISIBLE);
        } else {
            handler.fragment.profileUnitLayout.setVisibility(View.GONE);
        }
    }
}
