/*
 * Binds GtsppActivity's views from the inflated layout. It assigns the back button, title and
 * profile view fields, and routes debounced back clicks to onFinish. unbind clears the fields and
 * the listener, and can run only once.
 */
package com.example.testandroid.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.view.GtsppView;

public class GtsppActivity_ViewBinding<T extends GtsppActivity> implements Unbinder {
  protected T target;

  private View backView;

  /**
   * Each required lookup throws if the id is absent from source; the quoted description is used in
   * that error message.
   */
  @UiThread
  public GtsppActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onFinish'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageView.class);
    // Kept so unbind can detach the click listener from the same view.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFinish();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.gtsppview = Utils.findRequiredViewAsType(source, R.id.gtsppview, "field 'gtsppview'", GtsppView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibBack = null;
    target.tvTitle = null;
    target.gtsppview = null;

    // Detaching the listener drops the anonymous class's reference to target.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
