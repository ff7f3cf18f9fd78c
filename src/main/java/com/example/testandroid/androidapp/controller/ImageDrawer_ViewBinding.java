/*
 * Connects an ImageDrawer to its layout. Three required TextViews, tv_cltt, tv_cltype and tv_clth,
 * are found in source and stored in the target's fields, and each sends its clicks to itemClick
 * with the clicked TextView. unbind clears the fields and listeners and throws if it runs twice.
 */
package com.example.testandroid.androidapp.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.testandroid.androidapp.R;

public class ImageDrawer_ViewBinding<T extends ImageDrawer> implements Unbinder {
  protected T target;

  /**
   * The three views are kept so unbind can detach their listeners after the target fields are
   * nulled.
   */
  private View tvClttView;

  private View tvCltypeView;

  private View tvClthView;

  @UiThread
  public ImageDrawer_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cltt, "field 'tvCltt' and method 'itemClick'");
    target.tvCltt = Utils.castView(view, R.id.tv_cltt, "field 'tvCltt'", TextView.class);
    tvClttView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam casts the clicked View to TextView for itemClick and throws, naming the
        // methods given, if the cast fails.
        target.itemClick(Utils.<TextView>castParam(v, "doClick", 0, "itemClick", 0));
      }
    });
    // The second and third views follow the same pattern, and all three are routed to the same
    // itemClick.
    view = Utils.findRequiredView(source, R.id.tv_cltype, "field 'tvCltype' and method 'itemClick'");
    target.tvCltype = Utils.castView(view, R.id.tv_cltype, "field 'tvCltype'", TextView.class);
    tvCltypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(Utils.<TextView>castParam(v, "doClick", 0, "itemClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clth, "field 'tvClth' and method 'itemClick'");
    target.tvClth = Utils.castView(view, R.id.tv_clth, "field 'tvClth'", TextView.class);
    tvClthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(Utils.<TextView>castParam(v, "doClick", 0, "itemClick", 0));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCltt = null;
    target.tvCltype = null;
    target.tvClth = null;

    // Listeners are removed from the stored views, not from the target fields, which were already
    // nulled above.
    tvClttView.setOnClickListener(null);
    tvClttView = null;
    tvCltypeView.setOnClickListener(null);
    tvCltypeView = null;
    tvClthView.setOnClickListener(null);
    tvClthView = null;

    this.target = null;
  }
}
