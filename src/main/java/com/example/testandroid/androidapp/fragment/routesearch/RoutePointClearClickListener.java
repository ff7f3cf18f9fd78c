/*
 * Asks for confirmation before the route search history is cleared. It shows a dialog whose
 * positive button runs RoutePointClearConfirmListener and whose negative button runs
 * RoutePointClearCancelListener. Both listeners hold this object so they can reach the fragment.
 */
package com.example.testandroid.androidapp.fragment.routesearch;

import android.view.View;

import com.example.testandroid.androidapp.view.NormalDialogBuilder;

final class RoutePointClearClickListener implements View.OnClickListener {
    final RoutePointFragment fragment;

    RoutePointClearClickListener(RoutePointFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NormalDialogBuilder dialogBuilder = new NormalDialogBuilder(this.fragment.getActivity());
        dialogBuilder.setTitle("提示");
        dialogBuilder.setPositiveButton("确定", new RoutePointClearConfirmListener(this));
        dialogBuilder.setNegativeButton("取消", new RoutePointClearCancelListener(this));
        dialogBuilder.create().show();
    }
}
