/*
 * Dismisses the clear-history dialog opened by CityPointClearClickListener and leaves the cached
 * city history as it is.
 */
package com.example.testandroid.androidapp.fragment.routesearch;

import android.content.DialogInterface;

final class CityPointClearCancelListener implements DialogInterface.OnClickListener {
    final CityPointClearClickListener clearClickListener;

    CityPointClearCancelListener(CityPointClearClickListener clearClickListener) {
        this.clearClickListener = clearClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
