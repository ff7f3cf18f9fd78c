/*
 * Reacts to each edit of the airport search box: non-empty text goes to filterAirports on the
 * activity, while empty text clears the shared results list and pushes that empty list to the
 * adapter.
 */
package com.example.testandroid.androidapp.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class AirportSearchTextWatcher implements TextWatcher {
    final AirportQueryActivity activity;

    AirportSearchTextWatcher(final AirportQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        String query = text.toString();
        if(!"".equals(query)) {
            this.activity.filterAirports(query);
        } else {
            // Clearing here keeps old matches from staying on screen once the box is emptied.
            this.activity.results.clear();
            this.activity.resultAdapter.updateData(this.activity.results);
        }

    }
}
