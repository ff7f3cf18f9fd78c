/*
 * Butter Knife binding: the constructor copies the dialog's four views into the fragment's fields,
 * and unbind() clears them again, so the two must run in that order and once each.
 */
package com.example.testandroid.androidapp.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.testandroid.androidapp.R;

/**
 * Finds CustomDialogFragment's views; its button listeners are set by the fragment itself.
 */
public class CustomDialogFragment_ViewBinding<T extends CustomDialogFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CustomDialogFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, and the message names the field.
    target.btnPos = Utils.findRequiredViewAsType(source, R.id.positiveButton, "field 'btnPos'", TextView.class);
    target.btnNeg = Utils.findRequiredViewAsType(source, R.id.negativeButton, "field 'btnNeg'", TextView.class);
    target.etHandleText = Utils.findRequiredViewAsType(source, R.id.et_handle_text, "field 'etHandleText'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnPos = null;
    target.btnNeg = null;
    target.etHandleText = null;
    target.tvTitle = null;

    this.target = null;
  }
}
