/*
 * Closes the given CustomDialogFragment when its view is clicked; the fragment is fixed at
 * construction.
 */
package com.example.testandroid.androidapp.dialog;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
  final CustomDialogFragment fragment;

  DismissClickListener(CustomDialogFragment fragment) {this.fragment = fragment;}

  @Override public final void onClick(View view) {
    fragment.dismiss();
  }
}
