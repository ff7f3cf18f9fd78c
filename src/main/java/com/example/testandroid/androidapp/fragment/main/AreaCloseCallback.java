package com.example.testandroid.androidapp.fragment.main;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.data.EventCloseRouteScrollView;
import com.example.testandroid.androidapp.isolineOrAreaView.AreaDismissListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Callback when an area weather panel is closed.
 * Resets the areaWindIcon background and toggles the state.
 */
final class AreaCloseCallback implements AreaDismissListener {

    final FragmentRoute route;

    AreaCloseCallback(FragmentRoute route) {
        this.route = route;
    }

    @Override
    public void onClose() {
        route.areaCsView.setBackgroundResource(R.drawable.area_symbolwind);
        EventBus.getDefault().post(new EventCloseRouteScrollView());
        route.routeSection.clearData();
        // This flips rather than clears the flag, so it stays right only if typhoonPanelOpen was true
        // when the panel closed.
        route.typhoonPanelOpen = !route.typhoonPanelOpen;
    }
}
