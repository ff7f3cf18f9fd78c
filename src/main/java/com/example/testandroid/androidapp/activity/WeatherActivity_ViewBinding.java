/*
 * Binds WeatherActivity's views for ButterKnife. The constructor looks up each required view by id
 * in the source hierarchy, checks its type and writes it into the matching field of the target,
 * then attaches click listeners to two views. A lookup fails with an exception when a view is
 * missing or has the wrong type, and the quoted field description names the view at fault. The
 * binding keeps the target and both clickable views so that unbind can null every field, detach
 * both listeners and refuse a second call. Call unbind once, before the target's views are
 * discarded.
 */
package com.example.testandroid.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.testandroid.androidapp.R;

public class WeatherActivity_ViewBinding<T extends WeatherActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which then marks the binding as
   * spent.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on the chart-line image.
   */
  private View chartLineView;

  /**
   * Kept so unbind can remove the city-selection listener; this view is found only for its click
   * and is never stored on the target.
   */
  private View forecastView;

  /**
   * Must run on the UI thread with source holding every id below. If a lookup throws partway, the
   * fields assigned before it stay set and no listeners are attached.
   */
  @UiThread
  public WeatherActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookups fill the hourly recycler first, then seven week/day label pairs and seven
    // icon/max/min triples for the daily columns, then header, section container, empty-state and
    // update-time views.
    target.rvWeatherHour = Utils.findRequiredViewAsType(source, R.id.rv_weather_hour, "field 'rvWeatherHour'", RecyclerView.class);
    target.tvWeekOne = Utils.findRequiredViewAsType(source, R.id.tv_week_one, "field 'tvWeekOne'", TextView.class);
    target.tvDayOne = Utils.findRequiredViewAsType(source, R.id.tv_day_one, "field 'tvDayOne'", TextView.class);
    target.tvWeekTwo = Utils.findRequiredViewAsType(source, R.id.tv_week_two, "field 'tvWeekTwo'", TextView.class);
    target.tvDayTwo = Utils.findRequiredViewAsType(source, R.id.tv_day_two, "field 'tvDayTwo'", TextView.class);
    target.tvWeekThree = Utils.findRequiredViewAsType(source, R.id.tv_week_three, "field 'tvWeekThree'", TextView.class);
    target.tvDayThree = Utils.findRequiredViewAsType(source, R.id.tv_day_three, "field 'tvDayThree'", TextView.class);
    target.tvWeekFour = Utils.findRequiredViewAsType(source, R.id.tv_week_four, "field 'tvWeekFour'", TextView.class);
    target.tvDayFour = Utils.findRequiredViewAsType(source, R.id.tv_day_four, "field 'tvDayFour'", TextView.class);
    target.tvWeekFive = Utils.findRequiredViewAsType(source, R.id.tv_week_five, "field 'tvWeekFive'", TextView.class);
    target.tvDayFive = Utils.findRequiredViewAsType(source, R.id.tv_day_five, "field 'tvDayFive'", TextView.class);
    target.tvWeekSix = Utils.findRequiredViewAsType(source, R.id.tv_week_six, "field 'tvWeekSix'", TextView.class);
    target.tvDaySix = Utils.findRequiredViewAsType(source, R.id.tv_day_six, "field 'tvDaySix'", TextView.class);
    target.tvWeekSeven = Utils.findRequiredViewAsType(source, R.id.tv_week_seven, "field 'tvWeekSeven'", TextView.class);
    target.tvDaySeven = Utils.findRequiredViewAsType(source, R.id.tv_day_seven, "field 'tvDaySeven'", TextView.class);
    target.ivWwOne = Utils.findRequiredViewAsType(source, R.id.iv_ww_one, "field 'ivWwOne'", ImageView.class);
    target.tvMaxttOne = Utils.findRequiredViewAsType(source, R.id.tv_maxtt_one, "field 'tvMaxttOne'", TextView.class);
    target.tvMinttOne = Utils.findRequiredViewAsType(source, R.id.tv_mintt_one, "field 'tvMinttOne'", TextView.class);
    target.ivWwTwo = Utils.findRequiredViewAsType(source, R.id.iv_ww_two, "field 'ivWwTwo'", ImageView.class);
    target.tvMaxttTwo = Utils.findRequiredViewAsType(source, R.id.tv_maxtt_two, "field 'tvMaxttTwo'", TextView.class);
    target.tvMinttTwo = Utils.findRequiredViewAsType(source, R.id.tv_mintt_two, "field 'tvMinttTwo'", TextView.class);
    target.ivWwThree = Utils.findRequiredViewAsType(source, R.id.iv_ww_three, "field 'ivWwThree'", ImageView.class);
    target.tvMaxttThree = Utils.findRequiredViewAsType(source, R.id.tv_maxtt_three, "field 'tvMaxttThree'", TextView.class);
    target.tvMinttThree = Utils.findRequiredViewAsType(source, R.id.tv_mintt_three, "field 'tvMinttThree'", TextView.class);
    target.ivWwFour = Utils.findRequiredViewAsType(source, R.id.iv_ww_four, "field 'ivWwFour'", ImageView.class);
    target.tvMaxttFour = Utils.findRequiredViewAsType(source, R.id.tv_maxtt_four, "field 'tvMaxttFour'", TextView.class);
    target.tvMinttFour = Utils.findRequiredViewAsType(source, R.id.tv_mintt_four, "field 'tvMinttFour'", TextView.class);
    target.ivWwFive = Utils.findRequiredViewAsType(source, R.id.iv_ww_five, "field 'ivWwFive'", ImageView.class);
    target.tvMaxttFive = Utils.findRequiredViewAsType(source, R.id.tv_maxtt_five, "field 'tvMaxttFive'", TextView.class);
    target.tvMinttFive = Utils.findRequiredViewAsType(source, R.id.tv_mintt_five, "field 'tvMinttFive'", TextView.class);
    target.ivWwSix = Utils.findRequiredViewAsType(source, R.id.iv_ww_six, "field 'ivWwSix'", ImageView.class);
    target.tvMaxttSix = Utils.findRequiredViewAsType(source, R.id.tv_maxtt_six, "field 'tvMaxttSix'", TextView.class);
    target.tvMinttSix = Utils.findRequiredViewAsType(source, R.id.tv_mintt_six, "field 'tvMinttSix'", TextView.class);
    target.ivWwSeven = Utils.findRequiredViewAsType(source, R.id.iv_ww_seven, "field 'ivWwSeven'", ImageView.class);
    target.tvMaxttSeven = Utils.findRequiredViewAsType(source, R.id.tv_maxtt_seven, "field 'tvMaxttSeven'", TextView.class);
    target.tvMinttSeven = Utils.findRequiredViewAsType(source, R.id.tv_mintt_seven, "field 'tvMinttSeven'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llDay = Utils.findRequiredViewAsType(source, R.id.ll_day, "field 'llDay'", LinearLayout.class);
    target.hsvHourData = Utils.findRequiredViewAsType(source, R.id.hsv_hour_data, "field 'hsvHourData'", LinearLayout.class);
    target.tvNoHourData = Utils.findRequiredViewAsType(source, R.id.tv_no_hour_data, "field 'tvNoHourData'", TextView.class);
    target.llDayData = Utils.findRequiredViewAsType(source, R.id.ll_day_data, "field 'llDayData'", LinearLayout.class);
    target.tvNoDayData = Utils.findRequiredViewAsType(source, R.id.tv_no_day_data, "field 'tvNoDayData'", TextView.class);
    target.tvPerHour = Utils.findRequiredViewAsType(source, R.id.tv_per_hour, "field 'tvPerHour'", TextView.class);
    target.tvHourUpdate = Utils.findRequiredViewAsType(source, R.id.tv_hour_update, "field 'tvHourUpdate'", TextView.class);
    target.tvPerDay = Utils.findRequiredViewAsType(source, R.id.tv_per_day, "field 'tvPerDay'", TextView.class);
    target.tvDayUpdate = Utils.findRequiredViewAsType(source, R.id.tv_day_update, "field 'tvDayUpdate'", TextView.class);
    target.ivArrowRight = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'ivArrowRight'", ImageView.class);
    // A second row of seven icons, one per daily column, bound separately from the first icon row
    // above.
    target.ivWwOneDown = Utils.findRequiredViewAsType(source, R.id.iv_ww_one_down, "field 'ivWwOneDown'", ImageView.class);
    target.ivWwTwoDown = Utils.findRequiredViewAsType(source, R.id.iv_ww_two_down, "field 'ivWwTwoDown'", ImageView.class);
    target.ivWwThreeDown = Utils.findRequiredViewAsType(source, R.id.iv_ww_three_down, "field 'ivWwThreeDown'", ImageView.class);
    target.ivWwFourDown = Utils.findRequiredViewAsType(source, R.id.iv_ww_four_down, "field 'ivWwFourDown'", ImageView.class);
    target.ivWwFiveDown = Utils.findRequiredViewAsType(source, R.id.iv_ww_five_down, "field 'ivWwFiveDown'", ImageView.class);
    target.ivWwSixDown = Utils.findRequiredViewAsType(source, R.id.iv_ww_six_down, "field 'ivWwSixDown'", ImageView.class);
    target.ivWwSevenDown = Utils.findRequiredViewAsType(source, R.id.iv_ww_seven_down, "field 'ivWwSevenDown'", ImageView.class);
    target.llDayDetail = Utils.findRequiredViewAsType(source, R.id.ll_day_detail, "field 'llDayDetail'", LinearLayout.class);
    // The chart-line image is both a field and a click target, so it is found untyped first, cast
    // separately for the field, and the raw view is kept for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_chart_line, "field 'ivChartLine' and method 'openChartLineWeather'");
    target.ivChartLine = Utils.castView(view, R.id.iv_chart_line, "field 'ivChartLine'", ImageView.class);
    chartLineView = view;
    // The listener receives this binding and the target; the description string above names
    // openChartLineWeather as the click method.
    view.setOnClickListener(new ChartLineClickListener(this, target));
    // ll_forecast is bound only for its click, which the description ties to selectCity; no target
    // field receives it.
    view = Utils.findRequiredView(source, R.id.ll_forecast, "method 'selectCity'");
    forecastView = view;
    view.setOnClickListener(new CitySelectClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so that the null check and all the clearing below use one reference.
    T target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every view field drops the activity's references to the view tree; the order of
    // these assignments does not matter.
    target.rvWeatherHour = null;
    target.tvWeekOne = null;
    target.tvDayOne = null;
    target.tvWeekTwo = null;
    target.tvDayTwo = null;
    target.tvWeekThree = null;
    target.tvDayThree = null;
    target.tvWeekFour = null;
    target.tvDayFour = null;
    target.tvWeekFive = null;
    target.tvDayFive = null;
    target.tvWeekSix = null;
    target.tvDaySix = null;
    target.tvWeekSeven = null;
    target.tvDaySeven = null;
    target.ivWwOne = null;
    target.tvMaxttOne = null;
    target.tvMinttOne = null;
    target.ivWwTwo = null;
    target.tvMaxttTwo = null;
    target.tvMinttTwo = null;
    target.ivWwThree = null;
    target.tvMaxttThree = null;
    target.tvMinttThree = null;
    target.ivWwFour = null;
    target.tvMaxttFour = null;
    target.tvMinttFour = null;
    target.ivWwFive = null;
    target.tvMaxttFive = null;
    target.tvMinttFive = null;
    target.ivWwSix = null;
    target.tvMaxttSix = null;
    target.tvMinttSix = null;
    target.ivWwSeven = null;
    target.tvMaxttSeven = null;
    target.tvMinttSeven = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.llDay = null;
    target.hsvHourData = null;
    target.tvNoHourData = null;
    target.llDayData = null;
    target.tvNoDayData = null;
    target.tvPerHour = null;
    target.tvHourUpdate = null;
    target.tvPerDay = null;
    target.tvDayUpdate = null;
    target.ivArrowRight = null;
    target.ivWwOneDown = null;
    target.ivWwTwoDown = null;
    target.ivWwThreeDown = null;
    target.ivWwFourDown = null;
    target.ivWwFiveDown = null;
    target.ivWwSixDown = null;
    target.ivWwSevenDown = null;
    target.llDayDetail = null;
    target.ivChartLine = null;

    // Both listeners were built with this binding and the target, so they are detached before the
    // stored views are dropped; otherwise the views would keep both reachable.
    chartLineView.setOnClickListener(null);
    chartLineView = null;
    forecastView.setOnClickListener(null);
    forecastView = null;

    // Cleared last, so the check at the top fails on any later call.
    this.target = null;
  }
}
