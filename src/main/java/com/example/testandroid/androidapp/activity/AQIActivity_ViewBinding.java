/*
 * Wires AQIActivity's view fields and click handlers to an inflated layout, and later undoes that
 * wiring. The constructor looks up 24 views by ID and stores them on the target. It then finds 14
 * clickable views, gives each its own listener built from this binding and the target, and keeps a
 * reference to each view in a private field. unbind reverses both steps and can run only once per
 * binding. ButterKnife.bind in AQIActivity.onCreate is what creates this binding.
 */
package com.example.testandroid.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.view.AQIBarChartView;
import com.example.testandroid.androidapp.view.StepArcView;

/**
 * The type parameter lets a subclass of AQIActivity reuse this binding for the inherited fields.
 */
public class AQIActivity_ViewBinding<T extends AQIActivity> implements Unbinder {
  /**
   * Held until unbind clears it, which happens last there, so a null value marks a binding already
   * released.
   */
  protected T target;

  /**
   * Each of these fields keeps a clickable view only so unbind can remove its listener. All of
   * them are null after unbind.
   */
  private View viewIvAqi;

  private View viewIvPm25;

  private View viewIvPm10;

  private View viewIvCo;

  private View viewIvNo2;

  private View viewIvSo2;

  private View viewIvO3;

  private View viewTvAqiLoc;

  private View viewTvAqiPm25Loc;

  private View viewTvAqiPm10Loc;

  private View viewTvAqiCoLoc;

  private View viewTvAqiNo2Loc;

  private View viewTvAqiSo2Loc;

  private View viewTvAqiO3Loc;

  /**
   * Must run on the main thread, because it reads views and sets listeners on them.
   */
  @UiThread
  public AQIActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every clickable view below. Its value is copied into the matching field before
    // the next lookup replaces it.
    View view;
    // findRequiredViewAsType throws if the ID is missing from source or the view has another type.
    // The quoted text names the field in that error.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.aqi = Utils.findRequiredViewAsType(source, R.id.aqi, "field 'aqi'", AQIBarChartView.class);
    target.llAqi = Utils.findRequiredViewAsType(source, R.id.ll_aqi, "field 'llAqi'", LinearLayout.class);
    target.aqiCo = Utils.findRequiredViewAsType(source, R.id.aqi_co, "field 'aqiCo'", AQIBarChartView.class);
    target.llAqiCo = Utils.findRequiredViewAsType(source, R.id.ll_aqi_co, "field 'llAqiCo'", LinearLayout.class);
    target.aqiNo2 = Utils.findRequiredViewAsType(source, R.id.aqi_no2, "field 'aqiNo2'", AQIBarChartView.class);
    target.llAqiNo2 = Utils.findRequiredViewAsType(source, R.id.ll_aqi_no2, "field 'llAqiNo2'", LinearLayout.class);
    target.aqiSo2 = Utils.findRequiredViewAsType(source, R.id.aqi_so2, "field 'aqiSo2'", AQIBarChartView.class);
    target.llAqiSo2 = Utils.findRequiredViewAsType(source, R.id.ll_aqi_so2, "field 'llAqiSo2'", LinearLayout.class);
    target.aqiO3 = Utils.findRequiredViewAsType(source, R.id.aqi_o3, "field 'aqiO3'", AQIBarChartView.class);
    target.llAqiO3 = Utils.findRequiredViewAsType(source, R.id.ll_aqi_o3, "field 'llAqiO3'", LinearLayout.class);
    target.aqiPm25 = Utils.findRequiredViewAsType(source, R.id.aqi_pm25, "field 'aqiPm25'", AQIBarChartView.class);
    target.llAqiPm25 = Utils.findRequiredViewAsType(source, R.id.ll_aqi_pm25, "field 'llAqiPm25'", LinearLayout.class);
    target.aqiPm10 = Utils.findRequiredViewAsType(source, R.id.aqi_pm10, "field 'aqiPm10'", AQIBarChartView.class);
    target.llAqiPm10 = Utils.findRequiredViewAsType(source, R.id.ll_aqi_pm10, "field 'llAqiPm10'", LinearLayout.class);
    target.tvPdate = Utils.findRequiredViewAsType(source, R.id.tv_pdate, "field 'tvPdate'", TextView.class);
    target.tvPm25 = Utils.findRequiredViewAsType(source, R.id.tv_pm25, "field 'tvPm25'", TextView.class);
    target.tvCo = Utils.findRequiredViewAsType(source, R.id.tv_co, "field 'tvCo'", TextView.class);
    target.tvPm10 = Utils.findRequiredViewAsType(source, R.id.tv_pm10, "field 'tvPm10'", TextView.class);
    target.tvSo2 = Utils.findRequiredViewAsType(source, R.id.tv_so2, "field 'tvSo2'", TextView.class);
    target.tvNo2 = Utils.findRequiredViewAsType(source, R.id.tv_no2, "field 'tvNo2'", TextView.class);
    target.tvO3 = Utils.findRequiredViewAsType(source, R.id.tv_o3, "field 'tvO3'", TextView.class);
    target.sav = Utils.findRequiredViewAsType(source, R.id.sav, "field 'sav'", StepArcView.class);
    // The quoted method name is only the description used if the view is missing. What runs on a
    // click is the listener instance set on the next line.
    view = Utils.findRequiredView(source, R.id.iv_aqi, "method 'startAqiDialogActivity'");
    viewIvAqi = view;
    // Every clickable view gets a distinct listener object built from this binding and the target,
    // so the target stays reachable from the views until unbind clears the listeners.
    view.setOnClickListener(new AqiDialogClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_pm25, "method 'startAqiDialogActivity'");
    viewIvPm25 = view;
    view.setOnClickListener(new AqiDialogClickListener22(this, target));
    view = Utils.findRequiredView(source, R.id.iv_pm10, "method 'startAqiDialogActivity'");
    viewIvPm10 = view;
    view.setOnClickListener(new AqiDialogClickListener32(this, target));
    view = Utils.findRequiredView(source, R.id.iv_co, "method 'startAqiDialogActivity'");
    viewIvCo = view;
    view.setOnClickListener(new AqiDialogClickListener42(this, target));
    view = Utils.findRequiredView(source, R.id.iv_no2, "method 'startAqiDialogActivity'");
    viewIvNo2 = view;
    view.setOnClickListener(new AqiDialogClickListener5(this, target));
    view = Utils.findRequiredView(source, R.id.iv_so2, "method 'startAqiDialogActivity'");
    viewIvSo2 = view;
    view.setOnClickListener(new AqiDialogClickListener6(this, target));
    view = Utils.findRequiredView(source, R.id.iv_o3, "method 'startAqiDialogActivity'");
    viewIvO3 = view;
    view.setOnClickListener(new AqiDialogClickListener7(this, target));
    view = Utils.findRequiredView(source, R.id.tv_aqi_loc, "method 'startAqiDialogActivity'");
    viewTvAqiLoc = view;
    view.setOnClickListener(new AqiDialogClickListener8(this, target));
    view = Utils.findRequiredView(source, R.id.tv_aqi_pm25_loc, "method 'startAqiDialogActivity'");
    viewTvAqiPm25Loc = view;
    view.setOnClickListener(new AqiDialogClickListener9(this, target));
    view = Utils.findRequiredView(source, R.id.tv_aqi_pm10_loc, "method 'startAqiDialogActivity'");
    viewTvAqiPm10Loc = view;
    // The listener class names don't follow the view order. This tv_aqi_pm10_loc view gets
    // AqiDialogClickListener2, and the no2 and so2 location texts get AqiDetailClickListener and
    // AqiClickListener.
    view.setOnClickListener(new AqiDialogClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.tv_aqi_co_loc, "method 'startAqiDialogActivity'");
    viewTvAqiCoLoc = view;
    view.setOnClickListener(new AqiDialogClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.tv_aqi_no2_loc, "method 'startAqiDialogActivity'");
    viewTvAqiNo2Loc = view;
    view.setOnClickListener(new AqiDetailClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_aqi_so2_loc, "method 'startAqiDialogActivity'");
    viewTvAqiSo2Loc = view;
    view.setOnClickListener(new AqiClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_aqi_o3_loc, "method 'startAqiDialogActivity'");
    viewTvAqiO3Loc = view;
    view.setOnClickListener(new AqiDialogClickListener4(this, target));
  }

  /**
   * CallSuper requires any subclass binding that overrides this method to still call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's view fields lets the activity outlive this layout without holding the
    // old views.
    target.ibBack = null;
    target.tvTitle = null;
    target.aqi = null;
    target.llAqi = null;
    target.aqiCo = null;
    target.llAqiCo = null;
    target.aqiNo2 = null;
    target.llAqiNo2 = null;
    target.aqiSo2 = null;
    target.llAqiSo2 = null;
    target.aqiO3 = null;
    target.llAqiO3 = null;
    target.aqiPm25 = null;
    target.llAqiPm25 = null;
    target.aqiPm10 = null;
    target.llAqiPm10 = null;
    target.tvPdate = null;
    target.tvPm25 = null;
    target.tvCo = null;
    target.tvPm10 = null;
    target.tvSo2 = null;
    target.tvNo2 = null;
    target.tvO3 = null;
    target.sav = null;

    // Each listener is detached before its field is nulled; swapping that pair would call through
    // a null reference.
    viewIvAqi.setOnClickListener(null);
    viewIvAqi = null;
    viewIvPm25.setOnClickListener(null);
    viewIvPm25 = null;
    viewIvPm10.setOnClickListener(null);
    viewIvPm10 = null;
    viewIvCo.setOnClickListener(null);
    viewIvCo = null;
    viewIvNo2.setOnClickListener(null);
    viewIvNo2 = null;
    viewIvSo2.setOnClickListener(null);
    viewIvSo2 = null;
    viewIvO3.setOnClickListener(null);
    viewIvO3 = null;
    viewTvAqiLoc.setOnClickListener(null);
    viewTvAqiLoc = null;
    viewTvAqiPm25Loc.setOnClickListener(null);
    viewTvAqiPm25Loc = null;
    viewTvAqiPm10Loc.setOnClickListener(null);
    viewTvAqiPm10Loc = null;
    viewTvAqiCoLoc.setOnClickListener(null);
    viewTvAqiCoLoc = null;
    viewTvAqiNo2Loc.setOnClickListener(null);
    viewTvAqiNo2Loc = null;
    viewTvAqiSo2Loc.setOnClickListener(null);
    viewTvAqiSo2Loc = null;
    viewTvAqiO3Loc.setOnClickListener(null);
    viewTvAqiO3Loc = null;

    // Done last so the guard above keeps treating the binding as live until every field is
    // cleared.
    this.target = null;
  }
}
