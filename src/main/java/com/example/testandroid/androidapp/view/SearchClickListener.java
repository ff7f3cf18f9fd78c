/*
 * Click handler that checks the row with validateInput and passes the latitude and longitude texts
 * to addPoint only when the check passes and a listener is set.
 */
package com.example.testandroid.androidapp.view;

import android.view.View;

/**
 * Search button of a SinglePointLatlngSearch row: a valid entry goes to the row's listener.
 */
final class SearchClickListener implements View.OnClickListener {
    final SinglePointLatlngSearch search;

    SearchClickListener(SinglePointLatlngSearch search) {
        this.search = search;
    }

    @Override
    public void onClick(View v) {
        // validateInput is evaluated first, so it runs on every click even when no listener is
        // set.
        if (search.validateInput() && search.inputModeListener != null) {
            search.inputModeListener.addPoint(search.latitudeText, search.longitudeText);
        }
    }
}
