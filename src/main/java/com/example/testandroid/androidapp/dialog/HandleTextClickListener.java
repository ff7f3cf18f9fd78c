/*
 * Handles the confirm click of CustomDialogFragment by reading its text field directly, so the
 * fragment's views must already be bound.
 */
package com.example.testandroid.androidapp.dialog;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.example.testandroid.androidapp.utils.ToastUtils;

final class HandleTextClickListener implements View.OnClickListener {
  final CustomDialogFragment fragment;

  HandleTextClickListener(CustomDialogFragment fragment) {this.fragment = fragment;}

  @Override public final void onClick(View view) {
    String handleText = fragment.etHandleText.getText().toString().trim();
    // Text made only of whitespace trims to empty, so it shows the prompt toast and keeps the
    // dialog open.
    if (TextUtils.isEmpty(handleText)) {
      ToastUtils.showToast(fragment.getActivity(), "请输入内容");
    } else {
      Bitmap bitmap =
          CustomDialogFragment.createTextBitmap(handleText);
      if (bitmap != null) {
        if (fragment.callback != null) {
          fragment.dismiss();
        }
      }
    }
  }
}
