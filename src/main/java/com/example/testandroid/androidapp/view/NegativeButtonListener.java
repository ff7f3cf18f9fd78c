/*
 * Click listener that routes the negative button to the builder's DialogInterface listener.
 */
package com.example.testandroid.androidapp.view;

import android.content.DialogInterface;
import android.view.View;

/**
 * Hands a click on the dialog's negative button to the builder's negative listener.
 */
final class NegativeButtonListener implements View.OnClickListener {
    final NormalDialogBuilder builder;
    final NormalDialog dialog;

    NegativeButtonListener(NormalDialogBuilder builder, NormalDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Passes BUTTON_NEGATIVE as the DialogInterface listener expects; the dialog is not
        // dismissed here, so the builder's listener must do that.
        builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
