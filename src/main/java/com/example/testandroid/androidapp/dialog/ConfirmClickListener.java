/*
 * Hands the input dialog's text, trimmed of leading and trailing whitespace, to the builder's
 * callback when the positive button is tapped.
 */
package com.example.testandroid.androidapp.dialog;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
    final InputDialogBuilder dialog;

    ConfirmClickListener(InputDialogBuilder dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The field is read at tap time, so edits made after show() are included.
        dialog.listener.onTextConfirmed(dialog.editText.getText().toString().trim());
    }
}
