/*
 * Closes the H8 time-series popup when its chart reports a close. It dismisses detailPopup and
 * posts an EventCloseRouteScrollView on the default EventBus for any subscribers. It then clears
 * the field, so repeat calls do nothing.
 */
package com.example.testandroid.androidapp.fragment.main;

import com.example.testandroid.androidapp.data.EventCloseRouteScrollView;
import com.example.testandroid.androidapp.view.ChartClickListener;

final class TimeChartCloseCallback implements ChartClickListener {
    final FragmentRouteHandler handler;
    TimeChartCloseCallback(FragmentRouteHandler owner) {
        this.handler = owner;
    }
    @Override
    public final void onClose() {
        if (handler.fragment.detailPopup != null) {
            handler.fragment.detailPopup.dismiss();
            org.greenrobot.eventbus.EventBus.getDefault().post(new EventCloseRouteScrollView());
            handler.fragment.detailPopup = null;
        }
    }
}
