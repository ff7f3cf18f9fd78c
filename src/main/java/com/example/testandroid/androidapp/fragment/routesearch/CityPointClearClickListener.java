/*
 * Asks for confirmation before the city search history is cleared. It shows a dialog whose
 * positive button runs CityPointClearConfirmListener and whose negative button runs
 * CityPointClearCancelListener. Both listeners keep a reference to this one so they can reach the
 * fragment.
 */
package com.example.testandroid.androidapp.fragment.routesearch;

import android.view.View;

import com.example.testandroid.androidapp.view.NormalDialogBuilder;

final class CityPointClearClickListener implements View.OnClickListener {
    final CityPointFragment fragment;

    CityPointClearClickListener(CityPointFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NormalDialogBuilder dialogBuilder = new NormalDialogBuilder(this.fragment.getActivity());
        dialogBuilder.setTitle("提示");
        dialogBuilder.setPositiveButton("确定", new CityPointClearConfirmListener(this));
        dialogBuilder.setNegativeButton("取消", new CityPointClearCancelListener(this));
        dialogBuilder.create().show();
    }
}
