/*
 * Dialog button handler that closes its dialog whichever button index arrives, and does nothing
 * else.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.content.DialogInterface;

final class DismissDialogListener implements android.content.DialogInterface.OnClickListener {
    final FragmentSet fragment;

    DismissDialogListener(FragmentSet fragmentset) {
        fragment = fragmentset;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
    }
}
