/*
 * Reacts to taps on the year list. A different year becomes selectedYear, the drawn tracks are
 * cleared, the row is marked selected, and updateData loads that year from the cache or the
 * network. Tapping the year already selected does nothing.
 */
package com.example.testandroid.androidapp.controller.ocean;

import android.view.View;
import android.widget.AdapterView;

import com.example.testandroid.androidapp.adapter.TyphoonYearAdapter;

final class YearItemClickListener implements AdapterView.OnItemClickListener {
    final TyphoonOverlay overlay;
    final TyphoonYearAdapter adapter;

    YearItemClickListener(TyphoonOverlay overlay, TyphoonYearAdapter adapter) {
        this.overlay = overlay;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // selectedYear is an int, so the Integer from years is unboxed and compared by value.
        if (overlay.selectedYear != overlay.years.get(position)) {
            overlay.selectedYear = overlay.years.get(position);
            if (overlay.overlayManager != null) {
                overlay.overlayManager.clear();
            }
            adapter.setSelectedPosition(position);
            overlay.updateData();
        }
    }
}
