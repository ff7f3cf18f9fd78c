/*
 * Binds AirportQueryActivity's annotated fields to views found by id in a source view and routes
 * the back and cancel taps to its onClickBack and onClickCancel methods. The constructor does all
 * lookups and listener wiring. unbind reverses it by nulling the fields and detaching both
 * listeners, and it may run only once.
 */
package com.example.testandroid.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.testandroid.androidapp.R;

public class AirportQueryActivity_ViewBinding<T extends AirportQueryActivity> implements Unbinder {
  protected T target;

  private View citybackView;

  private View tvCancelView;

  @UiThread
  public AirportQueryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, so every bound view must
    // exist in the layout.
    view = Utils.findRequiredView(source, R.id.cityback, "field 'cityback' and method 'onClickBack'");
    target.cityback = Utils.castView(view, R.id.cityback, "field 'cityback'", ImageView.class);
    citybackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.searchCityInput = Utils.findRequiredViewAsType(source, R.id.search_cityInput, "field 'searchCityInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClickCancel'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the tapped view to TextView to match onClickCancel's parameter.
        target.onClickCancel(Utils.<TextView>castParam(p0, "doClick", 0, "onClickCancel", 0));
      }
    });
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws. Clearing the fields and listeners removes the references between the
    // views and the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cityback = null;
    target.tvTitle = null;
    target.searchCityInput = null;
    target.tvCancel = null;
    target.lvList = null;

    citybackView.setOnClickListener(null);
    citybackView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;

    this.target = null;
  }
}
