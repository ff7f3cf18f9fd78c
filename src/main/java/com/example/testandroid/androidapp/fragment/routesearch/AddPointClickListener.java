/*
 * Adds a latitude/longitude input row to the multi-point fragment when its add control is clicked.
 * The fragment's searchCount limits this to 20 rows. Each new row is appended to both the
 * container layout and searchViews.
 */
package com.example.testandroid.androidapp.fragment.routesearch;

import android.view.View;
import android.widget.LinearLayout;

import com.example.testandroid.androidapp.utils.ToastUtils;
import com.example.testandroid.androidapp.view.SinglePointLatlngSearch;

final class AddPointClickListener implements View.OnClickListener {

    final MultiPointSearchFragment fragment;

    AddPointClickListener(MultiPointSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // At 20 rows a toast is shown and nothing is added; SearchItemCallback.removeSearch lowers
        // the count, which frees a place.
        if (fragment.searchCount >= 20) {
            ToastUtils.showToast(fragment.getActivity(), "最多添加20个点");
        } else {
            // 添加多个
            SinglePointLatlngSearch search = new SinglePointLatlngSearch(fragment.getActivity());
            // The count is read before it is incremented, so with one row present the new row gets
            // id 1 and searchCount becomes 2; the id is the index later used for the row's
            // pointList slot.
            search.setId(fragment.searchCount++); // search集合位置
            // The new row copies the current input mode, so it matches rows switched earlier
            // through SearchCallback.
            search.setInputMode(fragment.enabled);

            // 设置点分别监听
            search.setInputModeListener(new SearchItemCallback(this, search));
            // 添加到父Layout
            fragment.searchContainer.addView(search, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            fragment.searchViews.add(search);
        }
    }
}
