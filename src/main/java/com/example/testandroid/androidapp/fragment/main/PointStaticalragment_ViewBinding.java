/*
 * Binds PointStaticalragment's eight annotated fields to their views and routes clicks on the
 * three tab layouts through separate listener objects; unbind undoes both. Because unbind nulls
 * the fragment's fields first, the tab views are also kept here so their listeners can still be
 * removed.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.testandroid.androidapp.R;

public class PointStaticalragment_ViewBinding<T extends PointStaticalragment> implements Unbinder {
  protected T target;

  private View seaTabView;

  private View naTabView;

  private View densityTabView;

  /**
   * Each lookup throws through ButterKnife if its id is missing or the view has another class,
   * with the quoted field description in the message.
   */
  @UiThread
  public PointStaticalragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ralativelayoutSea, "field 'ralativelayoutSea' and method 'onViewClicked'");
    target.ralativelayoutSea = Utils.castView(view, R.id.ralativelayoutSea, "field 'ralativelayoutSea'", RelativeLayout.class);
    seaTabView = view;
    // There is one listener per tab, and each is given this binding and the fragment.
    view.setOnClickListener(new StaticalragmentClickListener1(this, target));
    target.textviewNa = Utils.findRequiredViewAsType(source, R.id.textviewNa, "field 'textviewNa'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ralativelayoutNa, "field 'ralativelayoutNa' and method 'onViewClicked'");
    target.ralativelayoutNa = Utils.castView(view, R.id.ralativelayoutNa, "field 'ralativelayoutNa'", RelativeLayout.class);
    naTabView = view;
    view.setOnClickListener(new StaticalragmentClickListener2(this, target));
    target.textviewMi = Utils.findRequiredViewAsType(source, R.id.textviewMi, "field 'textviewMi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ralativelayoutDensity, "field 'ralativelayoutDensity' and method 'onViewClicked'");
    target.ralativelayoutDensity = Utils.castView(view, R.id.ralativelayoutDensity, "field 'ralativelayoutDensity'", RelativeLayout.class);
    densityTabView = view;
    view.setOnClickListener(new StaticalragmentClickListener3(this, target));
    target.linearlayout = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'linearlayout'", LinearLayout.class);
    // fragment_statistical is the same id the fragment later uses as the container for its three
    // chart children.
    target.fragmentStatistical = Utils.findRequiredViewAsType(source, R.id.fragment_statistical, "field 'fragmentStatistical'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textview = null;
    target.ralativelayoutSea = null;
    target.textviewNa = null;
    target.ralativelayoutNa = null;
    target.textviewMi = null;
    target.ralativelayoutDensity = null;
    target.linearlayout = null;
    target.fragmentStatistical = null;

    // Listeners are removed so the tab views no longer reference this binding or the fragment
    // after the view is destroyed.
    seaTabView.setOnClickListener(null);
    seaTabView = null;
    naTabView.setOnClickListener(null);
    naTabView = null;
    densityTabView.setOnClickListener(null);
    densityTabView = null;

    // Cleared last, after everything that reads target.
    this.target = null;
  }
}
