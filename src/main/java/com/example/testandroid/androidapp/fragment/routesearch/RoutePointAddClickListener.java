/*
 * Adds another route search row when the add area is clicked, and refuses with a toast once
 * searchCount reaches 20. The new row takes searchCount as its id, and that id indexes both
 * searchViews and pointList. The row's actions go to a RoutePointAddedCallback.
 */
package com.example.testandroid.androidapp.fragment.routesearch;

import android.view.View;
import android.widget.LinearLayout;

import com.example.testandroid.androidapp.utils.ToastUtils;
import com.example.testandroid.androidapp.view.SinglePointSearch;

final class RoutePointAddClickListener implements View.OnClickListener {
    final RoutePointFragment fragment;

    RoutePointAddClickListener(RoutePointFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (this.fragment.searchCount >= 20) {
            ToastUtils.showToast(this.fragment.getActivity(), "最多添加20个点");
            return;
        }
        SinglePointSearch view = new SinglePointSearch(this.fragment.getActivity());
        // The id is read before the increment, so rows are numbered in the order they are added.
        view.setId(this.fragment.searchCount);
        this.fragment.searchCount++;
        view.setPointListener(new RoutePointAddedCallback(this, view));
        this.fragment.searchContainer.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        this.fragment.searchViews.add(view);
    }
}
