/*
 * Plain dialog built from a context, adding nothing to Dialog.
 */
package com.example.testandroid.androidapp.dialog;

import android.app.Dialog;
import android.content.Context;

public final class SimpleContextDialog extends Dialog {

	public SimpleContextDialog(Context context) {
		super(context);
	}

}
