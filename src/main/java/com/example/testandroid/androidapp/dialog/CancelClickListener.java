/*
 * Forwards a tap on the input dialog's negative button to the builder's callback as a cancel,
 * passing no text.
 */
package com.example.testandroid.androidapp.dialog;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final InputDialogBuilder dialog;

    CancelClickListener(InputDialogBuilder dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.listener.onCancel();
    }
}
