/*
 * Negative-button handler for the clear-history dialog: it only dismisses the dialog and leaves
 * the saved history as it is.
 */
package com.example.testandroid.androidapp.fragment.routesearch;

import android.content.DialogInterface;

final class CancelClearListener implements DialogInterface.OnClickListener {
    private final ClearHistoryClickListener clickListener;

    CancelClearListener(ClearHistoryClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
