/*
 * Closes the H8 space chart popup when its chart reports a close. If routeInfoPopup exists, it is
 * dismissed and the cross-section scroll panel is set GONE. Unlike the time chart callback, the
 * popup field is not cleared.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.view.View;

import com.example.testandroid.androidapp.view.CloseListener;

final class SpaceChartCloseCallback implements CloseListener {
    final FragmentRouteHandler handler;
    SpaceChartCloseCallback(FragmentRouteHandler owner) {
        this.handler = owner;
    }
    @Override
    public final void onClose() {
        if (handler.fragment.routeInfoPopup != null) {
            handler.fragment.routeInfoPopup.dismiss();
            handler.fragment.crossSectionScroll.setVisibility(View.GONE);
        }
    }
}
