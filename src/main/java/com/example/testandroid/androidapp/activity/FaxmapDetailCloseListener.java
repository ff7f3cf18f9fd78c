/*
 * Ends the fax map detail activity by calling finish when its attached view is clicked, whichever
 * view that is.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;

class FaxmapDetailCloseListener implements View.OnClickListener {
    final FaxmapDetailActivity target;

    FaxmapDetailCloseListener(FaxmapDetailActivity target) {
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.target.finish();
    }
}
