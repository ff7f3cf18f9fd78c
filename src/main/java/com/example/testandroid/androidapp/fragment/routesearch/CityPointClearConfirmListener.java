/*
 * Clears the city search history once the user confirms in the dialog. It empties the saved entry
 * list, writes the emptied data back to the cache under "citypoint", and hides the history list
 * and its clear button.
 */
package com.example.testandroid.androidapp.fragment.routesearch;

import android.content.DialogInterface;
import android.view.View;

import org.afinal.simplecache.ACache;

final class CityPointClearConfirmListener implements DialogInterface.OnClickListener {
    final CityPointClearClickListener clearClickListener;

    CityPointClearConfirmListener(CityPointClearClickListener clearClickListener) {
        this.clearClickListener = clearClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Nothing is cleared or hidden when no history was loaded or saved.
        if (this.clearClickListener.fragment.landingData != null && this.clearClickListener.fragment.landingData.allDatas != null) {
            // Clearing the list before dropping it also empties the fragment's routes, which
            // refers to this same list. The adapter then counts zero rows.
            this.clearClickListener.fragment.landingData.allDatas.clear();
            this.clearClickListener.fragment.landingData.allDatas = null;
            ACache.get(this.clearClickListener.fragment.getActivity()).put("citypoint", this.clearClickListener.fragment.landingData, -1);
            this.clearClickListener.fragment.listView.setVisibility(View.GONE);
            this.clearClickListener.fragment.clearView.setVisibility(View.GONE);
        }
    }
}
