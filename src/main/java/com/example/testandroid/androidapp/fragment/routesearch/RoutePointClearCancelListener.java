/*
 * Dismisses the route history clear dialog opened by RoutePointClearClickListener and leaves the
 * cached route history as it is.
 */
package com.example.testandroid.androidapp.fragment.routesearch;

import android.content.DialogInterface;

final class RoutePointClearCancelListener implements DialogInterface.OnClickListener {
    final RoutePointClearClickListener clearClickListener;

    RoutePointClearCancelListener(RoutePointClearClickListener clearClickListener) {
        this.clearClickListener = clearClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
