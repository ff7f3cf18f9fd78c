/*
 * Forwards a click on any view to the builder's positiveListener, passing the dialog and
 * BUTTON_POSITIVE as a DialogInterface.OnClickListener expects.
 */
package com.example.testandroid.androidapp.view;

import android.content.DialogInterface;
import android.view.View;

/**
 * Hands a click on the dialog's positive button to the builder's positive listener.
 */
final class PositiveButtonListener implements View.OnClickListener {
    final NormalDialogBuilder builder;
    final NormalDialog dialog;

    PositiveButtonListener(NormalDialogBuilder builder, NormalDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The builder's listener is read when the click happens, so one set after this object was
        // made is still used.
        builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
