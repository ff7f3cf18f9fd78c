/*
 * Clears the route search history once the user confirms in the dialog. It empties the saved entry
 * list, writes the emptied savedPoints back to the cache under "routepoint", and hides the history
 * list and its clear button.
 */
package com.example.testandroid.androidapp.fragment.routesearch;

import android.content.DialogInterface;
import android.view.View;

import org.afinal.simplecache.ACache;

final class RoutePointClearConfirmListener implements DialogInterface.OnClickListener {
    final RoutePointClearClickListener clearClickListener;

    RoutePointClearConfirmListener(RoutePointClearClickListener clearClickListener) {
        this.clearClickListener = clearClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Nothing is cleared or hidden when no route history was loaded or saved.
        if (this.clearClickListener.fragment.savedPoints != null && this.clearClickListener.fragment.savedPoints.allDatas != null) {
            // Clearing before dropping the list also empties historyGroups wherever it refers to
            // this same list, so the adapter then counts zero rows.
            this.clearClickListener.fragment.savedPoints.allDatas.clear();
            this.clearClickListener.fragment.savedPoints.allDatas = null;
            ACache.get(this.clearClickListener.fragment.getActivity()).put("routepoint", this.clearClickListener.fragment.savedPoints, -1);
            this.clearClickListener.fragment.historyView.setVisibility(View.GONE);
            this.clearClickListener.fragment.clearHistoryView.setVisibility(View.GONE);
        }
    }
}
