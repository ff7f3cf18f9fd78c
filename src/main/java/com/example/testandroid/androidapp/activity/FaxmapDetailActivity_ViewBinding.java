/*
 * Copies the back button, title and ViewPager from a FaxmapDetailActivity layout into the
 * activity's fields and connects the left and right arrow views to its left() and right() methods.
 * The arrow views are kept in fields so unbind can take their click listeners off again. unbind
 * may run only once, because it nulls target and a second call throws.
 */
package com.example.testandroid.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.testandroid.androidapp.R;

public class FaxmapDetailActivity_ViewBinding<T extends FaxmapDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set in the constructor.
   */
  private View viewIvLeft;

  private View viewIvRight;

  @UiThread
  public FaxmapDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vpImage = Utils.findRequiredViewAsType(source, R.id.vp_image, "field 'vpImage'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'left'");
    viewIvLeft = view;
    // The listener receives both this binding and the target activity and calls left() on a click.
    view.setOnClickListener(new DetailLeftClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'right'");
    viewIvRight = view;
    view.setOnClickListener(new DetailRightClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibBack = null;
    target.tvTitle = null;
    target.vpImage = null;

    // Clearing the listeners drops their references to the binding and the activity before the
    // view fields are nulled.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;

    this.target = null;
  }
}
