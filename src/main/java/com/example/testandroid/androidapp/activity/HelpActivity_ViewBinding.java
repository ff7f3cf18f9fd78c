/*
 * Binds HelpActivity's back button and title to their fields. All three clickable views get a
 * debounced listener that calls onClick with the clicked view, which then switches on its id.
 * unbind clears the fields and the listeners, and can run only once.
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

public class HelpActivity_ViewBinding<T extends HelpActivity> implements Unbinder {
  protected T target;

  private View backView;

  /**
   * The two list rows have no fields in HelpActivity and are kept only so unbind can detach their
   * listeners.
   */
  private View appLatelyView;

  private View appMustView;

  @UiThread
  public HelpActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back view is both a field and a click target, so it is found, cast and stored.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onClick'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Only the method is bound for this id, so the view is found but never cast.
    view = Utils.findRequiredView(source, R.id.rl_app_lately, "method 'onClick'");
    appLatelyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_app_must, "method 'onClick'");
    appMustView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibBack = null;
    target.tvTitle = null;

    // All three listeners are removed, so none of them keeps a reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
    appLatelyView.setOnClickListener(null);
    appLatelyView = null;
    appMustView.setOnClickListener(null);
    appMustView = null;

    this.target = null;
  }
}
