/*
 * Opens a confirmation dialog when the clear-history view is clicked. The positive button hands
 * off to ConfirmClearListener, which does the clearing through this listener's fragment field, and
 * the negative button only closes the dialog.
 */
package com.example.testandroid.androidapp.fragment.routesearch;

import android.view.View;

import com.example.testandroid.androidapp.view.NormalDialogBuilder;

final class ClearHistoryClickListener implements View.OnClickListener {
    final MultiPointSearchFragment fragment;

    ClearHistoryClickListener(MultiPointSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NormalDialogBuilder builder = new NormalDialogBuilder(fragment.getActivity());
        builder.setTitle("提示");
        builder.setPositiveButton("确定", new ConfirmClearListener(this));
        builder.setNegativeButton("取消", new CancelClearListener(this));

        builder.create().show();
    }
}
