/*
 * A plain Dialog subclass that NormalDialogBuilder creates and fills with its layout.
 */
package com.example.testandroid.androidapp.view;

import android.app.Dialog;
import android.content.Context;

public final class NormalDialog extends Dialog {
    public NormalDialog(Context context) {
        super(context);
    }
}
