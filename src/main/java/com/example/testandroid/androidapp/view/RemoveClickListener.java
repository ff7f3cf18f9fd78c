/*
 * Click handler that asks the search row's input-mode listener to remove the row, and does nothing
 * while no listener is set.
 */
package com.example.testandroid.androidapp.view;

import android.view.View;

/**
 * Remove button of a SinglePointLatlngSearch row.
 */
final class RemoveClickListener implements View.OnClickListener {
    final SinglePointLatlngSearch search;

    RemoveClickListener(SinglePointLatlngSearch search) {
        this.search = search;
    }

    @Override
    public void onClick(View v) {
        // The listener is read on each click, so one set or replaced later takes effect.
        if (search.inputModeListener != null) search.inputModeListener.removeSearch();
    }
}
