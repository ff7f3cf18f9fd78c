/*
 * Binds the views of the OceanSinglePointAndStatisticalActivity layout to the activity's fields
 * and attaches click listeners, then undoes both in unbind. The constructor finds each view by id
 * inside source and stores it on target. For the four clickable views it also keeps its own
 * reference, so unbind can detach each listener after the target fields are cleared. unbind works
 * once: it nulls target at the end, and a second call throws.
 */
package com.example.testandroid.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.testandroid.androidapp.R;

public class OceanSinglePointAndStatisticalActivity_ViewBinding<T extends OceanSinglePointAndStatisticalActivity> implements Unbinder {
  /**
   * Non-null from the constructor until unbind; null means the bindings were already cleared.
   */
  protected T target;

  /**
   * Held here as well as on target, so unbind can clear the listener even though it has already
   * nulled the target fields.
   */
  private View viewStatisticsView;

  private View relativalayoutForecastView;

  private View relativalayoutStatisticsView;

  private View imageViewView;

  @UiThread
  public OceanSinglePointAndStatisticalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given type; the quoted text names the field in that error.
    target.forecast = Utils.findRequiredViewAsType(source, R.id.forecast, "field 'forecast'", TextView.class);
    target.statistics = Utils.findRequiredViewAsType(source, R.id.statistics, "field 'statistics'", TextView.class);
    target.fargmentComent = Utils.findRequiredViewAsType(source, R.id.fargment_coment, "field 'fargmentComent'", FrameLayout.class);
    target.viewForecast = Utils.findRequiredView(source, R.id.view_forecast, "field 'viewForecast'");
    view = Utils.findRequiredView(source, R.id.view_statistics, "field 'viewStatistics' and method 'onViewClicked'");
    target.viewStatistics = view;
    viewStatisticsView = view;
    view.setOnClickListener(new OceanViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.relativalayout_forecast, "field 'relativalayoutForecast' and method 'onViewClicked'");
    // The view found just above is cast, not looked up again, so the same object is stored on
    // target and given the listener.
    target.relativalayoutForecast = Utils.castView(view, R.id.relativalayout_forecast, "field 'relativalayoutForecast'", RelativeLayout.class);
    relativalayoutForecastView = view;
    view.setOnClickListener(new OceanViewSecondClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.relativalayout_statistics, "field 'relativalayoutStatistics' and method 'onViewClicked'");
    target.relativalayoutStatistics = Utils.castView(view, R.id.relativalayout_statistics, "field 'relativalayoutStatistics'", RelativeLayout.class);
    relativalayoutStatisticsView = view;
    view.setOnClickListener(new OceanViewThirdClickListener(this, target));
    // This view is not stored on target; imageViewView is the only reference, and unbind uses it
    // to detach the listener.
    view = Utils.findRequiredView(source, R.id.imageView, "method 'onViewClicked'");
    imageViewView = view;
    view.setOnClickListener(new OceanNoArgClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because every field below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.forecast = null;
    target.statistics = null;
    target.fargmentComent = null;
    target.viewForecast = null;
    target.viewStatistics = null;
    target.relativalayoutForecast = null;
    target.relativalayoutStatistics = null;

    viewStatisticsView.setOnClickListener(null);
    viewStatisticsView = null;
    relativalayoutForecastView.setOnClickListener(null);
    relativalayoutForecastView = null;
    relativalayoutStatisticsView.setOnClickListener(null);
    relativalayoutStatisticsView = null;
    imageViewView.setOnClickListener(null);
    imageViewView = null;

    // Cleared last, so the check at the top of unbind fails on any later call.
    this.target = null;
  }
}
