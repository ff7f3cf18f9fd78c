/*
 * Adds one more city search row below the existing ones when the add area is clicked, and refuses
 * with a toast once 20 rows exist. The new row's id is the current row count, which is both its
 * index in searchViews and its slot in searchPoints. Its actions go to a CityPointAddedCallback.
 */
package com.example.testandroid.androidapp.fragment.routesearch;

import android.view.View;
import android.widget.LinearLayout;

import com.example.testandroid.androidapp.utils.ToastUtils;
import com.example.testandroid.androidapp.view.SinglePointSearch;

final class CityPointAddClickListener implements View.OnClickListener {
    final CityPointFragment fragment;

    CityPointAddClickListener(CityPointFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // searchCount includes the fixed first row, so rows get ids 0 to 19, matching the 20 slots
        // of searchPoints.
        if (this.fragment.searchCount >= 20) {
            ToastUtils.showToast(this.fragment.getActivity(), "最多添加20个点");
            return;
        }
        SinglePointSearch view = new SinglePointSearch(this.fragment.getActivity());
        view.setId(this.fragment.searchCount);
        this.fragment.searchCount++;
        view.setHint("输入城市");
        view.setPointListener(new CityPointAddedCallback(this, view));
        this.fragment.container.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        this.fragment.searchViews.add(view);
    }
}
