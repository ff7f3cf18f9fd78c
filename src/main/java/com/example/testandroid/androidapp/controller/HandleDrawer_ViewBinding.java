/*
 * Connects a HandleDrawer to its popup layout. The constructor finds each required view in source,
 * assigns it to the target's fields and forwards clicks on iv_handle_alter to alterLayer; unbind
 * undoes this and may run only once.
 */
package com.example.testandroid.androidapp.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.testandroid.androidapp.R;

public class HandleDrawer_ViewBinding<T extends HandleDrawer> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener after the target field has been cleared.
   */
  private View ivHandleAlterView;

  @UiThread
  public HandleDrawer_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source; the text names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.iv_handle_alter, "field 'ivHandleAlter' and method 'alterLayer'");
    target.ivHandleAlter = Utils.castView(view, R.id.iv_handle_alter, "field 'ivHandleAlter'", ImageView.class);
    ivHandleAlterView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling alterLayer.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.alterLayer();
      }
    });
    target.vpHandle = Utils.findRequiredViewAsType(source, R.id.vp_handle, "field 'vpHandle'", ViewPager.class);
    target.vPointOne = Utils.findRequiredView(source, R.id.v_point_one, "field 'vPointOne'");
    target.vPointTwo = Utils.findRequiredView(source, R.id.v_point_two, "field 'vPointTwo'");
    target.vPointThree = Utils.findRequiredView(source, R.id.v_point_three, "field 'vPointThree'");
    target.vPointFour = Utils.findRequiredView(source, R.id.v_point_four, "field 'vPointFour'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHandleAlter = null;
    target.vpHandle = null;
    target.vPointOne = null;
    target.vPointTwo = null;
    target.vPointThree = null;
    target.vPointFour = null;

    ivHandleAlterView.setOnClickListener(null);
    ivHandleAlterView = null;

    this.target = null;
  }
}
