/*
 * Click listener that ends the fax map activity by calling finish, whatever view was clicked.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;

class FaxmapCloseListener implements View.OnClickListener {
    final FaxmapActivity target;

    FaxmapCloseListener(FaxmapActivity target) {
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.target.finish();
    }
}
