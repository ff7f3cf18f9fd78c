/*
 * Clears the multi-point fragment's saved history once the user confirms. It writes the emptied
 * record back under the same "latlngpoint" cache key the fragment reads, then hides the history
 * list and the clear control.
 */
package com.example.testandroid.androidapp.fragment.routesearch;

import android.content.DialogInterface;
import android.view.View;

import org.afinal.simplecache.ACache;

final class ConfirmClearListener implements DialogInterface.OnClickListener {
    private final ClearHistoryClickListener clickListener;

    ConfirmClearListener(ClearHistoryClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // With no record loaded or saved yet there is nothing to clear; the dialog is already
        // dismissed either way.
        if (clickListener.fragment.savedPoints == null || clickListener.fragment.savedPoints.allDatas == null)
            return;

        clickListener.fragment.savedPoints.allDatas.clear();
        // With allDatas null, the next cache read in onUserVisible finds no groups and does not
        // make the list visible again.
        clickListener.fragment.savedPoints.allDatas = null;
        ACache.get(clickListener.fragment.getActivity())
                .put("latlngpoint", clickListener.fragment.savedPoints, -1);
        clickListener.fragment.historyView.setVisibility(View.GONE);
        clickListener.fragment.clearHistoryView.setVisibility(View.GONE);
    }
}
