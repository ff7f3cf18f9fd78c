/*
 * Binds a PointStaticalragmentIcone to its layout. The constructor finds each view by id, writes
 * it into the target's fields and attaches listeners to the three tab layouts, and unbind clears
 * all of it. The three tab views are also held in private fields so their listeners can be
 * detached after the target's fields are nulled. Construct the binding on the UI thread once the
 * layout is inflated, then call unbind once.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.view.RadarView;
import com.github.mikephil.charting.charts.LineChart;

public class PointStaticalragmentIcone_ViewBinding<T extends PointStaticalragmentIcone> implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  private View seaTabView;

  private View naTabView;

  private View densityTabView;

  /**
   * ButterKnife throws at the first missing id or wrong view class, naming the quoted field in its
   * message.
   */
  @UiThread
  public PointStaticalragmentIcone_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
    // Tab views are found and cast in two steps so the untyped View can be kept for unbind and
    // given its listener.
    view = Utils.findRequiredView(source, R.id.ralativelayoutSea, "field 'ralativelayoutSea' and method 'onViewClicked'");
    target.ralativelayoutSea = Utils.castView(view, R.id.ralativelayoutSea, "field 'ralativelayoutSea'", RelativeLayout.class);
    seaTabView = view;
    // IconeClickListener1 to 3 each take this binding and the target, one per tab.
    view.setOnClickListener(new IconeClickListener1(this, target));
    target.textviewNa = Utils.findRequiredViewAsType(source, R.id.textviewNa, "field 'textviewNa'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ralativelayoutNa, "field 'ralativelayoutNa' and method 'onViewClicked'");
    target.ralativelayoutNa = Utils.castView(view, R.id.ralativelayoutNa, "field 'ralativelayoutNa'", RelativeLayout.class);
    naTabView = view;
    view.setOnClickListener(new IconeClickListener2(this, target));
    target.textviewMi = Utils.findRequiredViewAsType(source, R.id.textviewMi, "field 'textviewMi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ralativelayoutDensity, "field 'ralativelayoutDensity' and method 'onViewClicked'");
    target.ralativelayoutDensity = Utils.castView(view, R.id.ralativelayoutDensity, "field 'ralativelayoutDensity'", RelativeLayout.class);
    densityTabView = view;
    view.setOnClickListener(new IconeClickListener3(this, target));
    target.linearlayout = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'linearlayout'", LinearLayout.class);
    // The remaining views are stored on the target without listeners.
    target.mouth = Utils.findRequiredViewAsType(source, R.id.mouth, "field 'mouth'", TextView.class);
    // radarview and fanchat are requested as RadarView and LineChart, so the layout must declare
    // those exact types at these ids or the cast throws.
    target.radarview = Utils.findRequiredViewAsType(source, R.id.radarview, "field 'radarview'", RadarView.class);
    target.lineary = Utils.findRequiredViewAsType(source, R.id.lineary, "field 'lineary'", LinearLayout.class);
    target.temperatureTv = Utils.findRequiredViewAsType(source, R.id.temperature_tv, "field 'temperatureTv'", TextView.class);
    target.temperatureAverage = Utils.findRequiredViewAsType(source, R.id.temperature_average, "field 'temperatureAverage'", TextView.class);
    target.temperatureMax = Utils.findRequiredViewAsType(source, R.id.temperature_max, "field 'temperatureMax'", TextView.class);
    target.linearlayout1 = Utils.findRequiredViewAsType(source, R.id.linearlayout1, "field 'linearlayout1'", LinearLayout.class);
    target.temperatureTag = Utils.findRequiredViewAsType(source, R.id.temperature_tag, "field 'temperatureTag'", TextView.class);
    target.fanchat = Utils.findRequiredViewAsType(source, R.id.fanchat, "field 'fanchat'", LineChart.class);
    target.maxws = Utils.findRequiredViewAsType(source, R.id.maxws, "field 'maxws'", TextView.class);
    target.wsavage = Utils.findRequiredViewAsType(source, R.id.wsavage, "field 'wsavage'", TextView.class);
    target.textviewtt = Utils.findRequiredViewAsType(source, R.id.textviewtt, "field 'textviewtt'", TextView.class);
    target.textviewht = Utils.findRequiredViewAsType(source, R.id.textviewht, "field 'textviewht'", TextView.class);
    target.textviewbg = Utils.findRequiredViewAsType(source, R.id.textviewbg, "field 'textviewbg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All twenty-one target fields are nulled so the object keeps no views once its layout is
    // gone.
    target.textview = null;
    target.ralativelayoutSea = null;
    target.textviewNa = null;
    target.ralativelayoutNa = null;
    target.textviewMi = null;
    target.ralativelayoutDensity = null;
    target.linearlayout = null;
    target.mouth = null;
    target.radarview = null;
    target.lineary = null;
    target.temperatureTv = null;
    target.temperatureAverage = null;
    target.temperatureMax = null;
    target.linearlayout1 = null;
    target.temperatureTag = null;
    target.fanchat = null;
    target.maxws = null;
    target.wsavage = null;
    target.textviewtt = null;
    target.textviewht = null;
    target.textviewbg = null;

    // Detaching the listeners before dropping the private references stops the views from keeping
    // this binding and its target reachable.
    seaTabView.setOnClickListener(null);
    seaTabView = null;
    naTabView.setOnClickListener(null);
    naTabView = null;
    densityTabView.setOnClickListener(null);
    densityTabView = null;

    this.target = null;
  }
}
