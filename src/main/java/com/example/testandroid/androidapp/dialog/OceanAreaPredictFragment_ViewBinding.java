/*
 * Binds the views and clicks of OceanAreaPredictFragment, and releases them. The constructor finds
 * each required view in source by id and assigns it to the target's field. For the two tab views
 * and the title row it also sets a click listener built from this binding and the target, and it
 * keeps those views so unbind can remove the listeners. unbind clears every field, every listener
 * and then target, so it works once per binding.
 */
package com.example.testandroid.androidapp.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.testandroid.androidapp.R;

public class OceanAreaPredictFragment_ViewBinding<T extends OceanAreaPredictFragment> implements Unbinder {
  protected T target;

  private View hour24View;
  private View hour48View;
  private View titleView;

  @UiThread
  public OceanAreaPredictFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tvInfoSource = Utils.findRequiredViewAsType(source, R.id.tv_info_source, "field 'tvInfoSource'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    // Tab views are found as plain views first and then cast, so one lookup serves both the field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.tv_hour_24, "field 'tvHour24' and method 'onSwitch'");
    target.tvHour24 = Utils.castView(view, R.id.tv_hour_24, "field 'tvHour24'", TextView.class);
    hour24View = view;
    view.setOnClickListener(new SwitchClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.tv_hour_48, "field 'tvHour48' and method 'onSwitch'");
    target.tvHour48 = Utils.castView(view, R.id.tv_hour_48, "field 'tvHour48'", TextView.class);
    hour48View = view;
    view.setOnClickListener(new SwitchTapListener(this,target));
    target.tvWh = Utils.findRequiredViewAsType(source, R.id.tv_wh, "field 'tvWh'", TextView.class);
    target.tvSh = Utils.findRequiredViewAsType(source, R.id.tv_sh, "field 'tvSh'", TextView.class);
    target.tvTt = Utils.findRequiredViewAsType(source, R.id.tv_tt, "field 'tvTt'", TextView.class);
    target.tvAvgCur = Utils.findRequiredViewAsType(source, R.id.tv_avg_cur, "field 'tvAvgCur'", TextView.class);
    target.ivAvgCur = Utils.findRequiredViewAsType(source, R.id.iv_avg_cur, "field 'ivAvgCur'", ImageView.class);
    target.tvMaxCur = Utils.findRequiredViewAsType(source, R.id.tv_max_cur, "field 'tvMaxCur'", TextView.class);
    target.ivMaxCur = Utils.findRequiredViewAsType(source, R.id.iv_max_cur, "field 'ivMaxCur'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_title, "method 'gotoWeb'");
    titleView = view;
    view.setOnClickListener(new GotoWebClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvInfoSource = null;
    target.tvTime = null;
    target.tvHour = null;
    target.tvHour24 = null;
    target.tvHour48 = null;
    target.tvWh = null;
    target.tvSh = null;
    target.tvTt = null;
    target.tvAvgCur = null;
    target.ivAvgCur = null;
    target.tvMaxCur = null;
    target.ivMaxCur = null;

    // Listeners are removed before the stored views are dropped, so these views no longer hold a
    // reference to this binding or the fragment.
    hour24View.setOnClickListener(null);
    hour24View = null;
    hour48View.setOnClickListener(null);
    hour48View = null;
    titleView.setOnClickListener(null);
    titleView = null;

    this.target = null;
  }
}
