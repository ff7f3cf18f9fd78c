/*
 * Handles taps on the route fragment's list: it shows a toast naming the tapped item's id, places
 * that item on the map through the fragment's volcano overlay, then opens the marker's info
 * window.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.view.View;
import android.widget.AdapterView;

import com.example.testandroid.androidapp.utils.ToastUtils;

final class RouteItemClickListener implements AdapterView.OnItemClickListener {
    final FragmentRoute route;

    RouteItemClickListener(FragmentRoute route) {
        this.route = route;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        StringBuilder message = new StringBuilder();
        message.append("正在加载");
        // position indexes volcaData.data directly, so the list must show those items in the
        // same order.
        message.append(this.route.volcaData.data.get(position).id);
        // For an item whose id is "A1", the toast text becomes "正在加载A1的数据".
        ToastUtils.showToast(this.route.getActivity(), message.append("的数据").toString());
        this.route.volcanoOverlay.showVolcano(this.route.volcaData.data.get(position));
        // The info window opens only if the overlay produced a marker and its window is not
        // already open, so a repeat tap leaves an open window alone.
        if (this.route.volcanoOverlay.getMarker() != null && !this.route.volcanoOverlay.getMarker().isInfoWindowShown()) {
            this.route.volcanoOverlay.getMarker().showInfoWindow();
        }

    }
}
