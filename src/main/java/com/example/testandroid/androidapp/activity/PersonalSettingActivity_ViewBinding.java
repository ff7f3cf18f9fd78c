/*
 * Connects a PersonalSettingActivity to its layout through ButterKnife's Unbinder contract. The
 * constructor looks up each view by id inside source and stores it in the matching target field.
 * The back icon and every clickable row also get their own click listener, built from this binding
 * and the target, and each of those views is kept in a private field here so unbind can remove the
 * listener later. unbind reverses the constructor: it nulls the target's view fields, detaches and
 * drops each kept view, then forgets the target, so a second call fails.
 */
package com.example.testandroid.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.view.ItemView;

public class PersonalSettingActivity_ViewBinding<T extends PersonalSettingActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; it becomes null at the end of unbind, which is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Views that received a click listener, one per listened id, kept only so unbind can clear those
   * listeners; tvTitle has no entry here because it gets no listener.
   */
  private View ibBackView;
  private View threeDimenView;
  private View twoDimenAviationView;
  private View twoDimenOceanView;
  private View aviationSatelliteView;
  private View aviationNormalView;
  private View oceanSatelliteView;
  private View oceanNormalView;
  private View oceanAreaEarthView;
  private View oceanAreaShanghaiView;
  private View oceanAreaCoastView;
  private View oceanTypeAllView;
  private View oceanTypeBasicView;
  private View oceanTypeStandardView;
  private View oceanTypeStandardDuskView;
  private View oceanTypeStandardNightView;

  /**
   * Must run on the UI thread, and source must already contain every id used below.
   * findRequiredView fails with the given description string when an id is missing, and castView
   * fails when the found view is not of the stated class.
   */
  @UiThread
  public PersonalSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One reused local holds each looked-up view, so the same object is cast into the target
    // field, remembered in a private field and given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onFinish'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageView.class);
    ibBackView = view;
    // The back icon has its own listener class; its description string pairs it with a method
    // named onFinish, while the rows below are paired with onClick.
    view.setOnClickListener(new PersonalSettingFinishClickListener(this,target));
    // The title only needs a typed lookup: findRequiredViewAsType finds and casts in one step, and
    // nothing is stored here because no listener is attached.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_three_dimen, "field 'rlThreeDimen' and method 'onClick'");
    target.rlThreeDimen = Utils.castView(view, R.id.rl_three_dimen, "field 'rlThreeDimen'", ItemView.class);
    threeDimenView = view;
    // Every row gets a new listener object of a distinct class, so changing one row's click
    // behaviour means editing the class named at that row, not a shared handler.
    view.setOnClickListener(new PersonalSettingRowClickListenerH(this,target));
    view = Utils.findRequiredView(source, R.id.rl_two_dimen_aviation, "field 'rlTwoDimenAviation' and method 'onClick'");
    target.rlTwoDimenAviation = Utils.castView(view, R.id.rl_two_dimen_aviation, "field 'rlTwoDimenAviation'", ItemView.class);
    twoDimenAviationView = view;
    view.setOnClickListener(new PersonalSettingRowClickListenerI(this,target));
    view = Utils.findRequiredView(source, R.id.rl_two_dimen_ocean, "field 'rlTwoDimenOcean' and method 'onClick'");
    target.rlTwoDimenOcean = Utils.castView(view, R.id.rl_two_dimen_ocean, "field 'rlTwoDimenOcean'", ItemView.class);
    twoDimenOceanView = view;
    view.setOnClickListener(new PersonalSettingRowClickListenerJ(this,target));
    view = Utils.findRequiredView(source, R.id.rl_aviation_map_satellite, "field 'rlAviationMapSatellite' and method 'onClick'");
    target.rlAviationMapSatellite = Utils.castView(view, R.id.rl_aviation_map_satellite, "field 'rlAviationMapSatellite'", ItemView.class);
    aviationSatelliteView = view;
    view.setOnClickListener(new PersonalSettingRowClickListenerK(this,target));
    view = Utils.findRequiredView(source, R.id.rl_aviation_map_normal, "field 'rlAviationMapNormal' and method 'onClick'");
    target.rlAviationMapNormal = Utils.castView(view, R.id.rl_aviation_map_normal, "field 'rlAviationMapNormal'", ItemView.class);
    aviationNormalView = view;
    view.setOnClickListener(new PersonalSettingRowClickListenerL(this,target));
    view = Utils.findRequiredView(source, R.id.rl_ocean_map_satellite, "field 'rlOceanMapSatellite' and method 'onClick'");
    target.rlOceanMapSatellite = Utils.castView(view, R.id.rl_ocean_map_satellite, "field 'rlOceanMapSatellite'", ItemView.class);
    oceanSatelliteView = view;
    view.setOnClickListener(new PersonalSettingRowClickListenerM(this,target));
    view = Utils.findRequiredView(source, R.id.rl_ocean_map_normal, "field 'rlOceanMapNormal' and method 'onClick'");
    target.rlOceanMapNormal = Utils.castView(view, R.id.rl_ocean_map_normal, "field 'rlOceanMapNormal'", ItemView.class);
    oceanNormalView = view;
    // The ocean-normal row uses the listener class with no letter suffix, and the earth-area row
    // uses the Second class; the id-to-class pairing does not follow letter order, so check the
    // exact class before editing a row.
    view.setOnClickListener(new PersonalSettingRowClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.rl_ocean_area_earth, "field 'rlOceanAreaEarth' and method 'onClick'");
    target.rlOceanAreaEarth = Utils.castView(view, R.id.rl_ocean_area_earth, "field 'rlOceanAreaEarth'", ItemView.class);
    oceanAreaEarthView = view;
    view.setOnClickListener(new PersonalSettingSecondRowClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.rl_ocean_area_shanghai, "field 'rlOceanAreaShanghai' and method 'onClick'");
    target.rlOceanAreaShanghai = Utils.castView(view, R.id.rl_ocean_area_shanghai, "field 'rlOceanAreaShanghai'", ItemView.class);
    oceanAreaShanghaiView = view;
    view.setOnClickListener(new PersonalSettingRowClickListenerA(this,target));
    view = Utils.findRequiredView(source, R.id.rl_ocean_area_coast, "field 'rlOceanAreaCoast' and method 'onClick'");
    target.rlOceanAreaCoast = Utils.castView(view, R.id.rl_ocean_area_coast, "field 'rlOceanAreaCoast'", ItemView.class);
    oceanAreaCoastView = view;
    view.setOnClickListener(new PersonalSettingRowClickListenerB(this,target));
    view = Utils.findRequiredView(source, R.id.rl_ocean_type_all, "field 'rlOceanTypeAll' and method 'onClick'");
    target.rlOceanTypeAll = Utils.castView(view, R.id.rl_ocean_type_all, "field 'rlOceanTypeAll'", ItemView.class);
    oceanTypeAllView = view;
    view.setOnClickListener(new PersonalSettingRowClickListenerC(this,target));
    view = Utils.findRequiredView(source, R.id.rl_ocean_type_basic, "field 'rlOceanTypeBasic' and method 'onClick'");
    target.rlOceanTypeBasic = Utils.castView(view, R.id.rl_ocean_type_basic, "field 'rlOceanTypeBasic'", ItemView.class);
    oceanTypeBasicView = view;
    view.setOnClickListener(new PersonalSettingRowClickListenerD(this,target));
    view = Utils.findRequiredView(source, R.id.rl_ocean_type_standard, "field 'rlOceanTypeStandard' and method 'onClick'");
    target.rlOceanTypeStandard = Utils.castView(view, R.id.rl_ocean_type_standard, "field 'rlOceanTypeStandard'", ItemView.class);
    oceanTypeStandardView = view;
    view.setOnClickListener(new PersonalSettingRowClickListenerE(this,target));
    view = Utils.findRequiredView(source, R.id.rl_ocean_type_standard_dusk, "field 'rlOceanTypeStandardDusk' and method 'onClick'");
    target.rlOceanTypeStandardDusk = Utils.castView(view, R.id.rl_ocean_type_standard_dusk, "field 'rlOceanTypeStandardDusk'", ItemView.class);
    oceanTypeStandardDuskView = view;
    view.setOnClickListener(new PersonalSettingRowClickListenerF(this,target));
    view = Utils.findRequiredView(source, R.id.rl_ocean_type_standard_night, "field 'rlOceanTypeStandardNight' and method 'onClick'");
    target.rlOceanTypeStandardNight = Utils.castView(view, R.id.rl_ocean_type_standard_night, "field 'rlOceanTypeStandardNight'", ItemView.class);
    oceanTypeStandardNightView = view;
    view.setOnClickListener(new PersonalSettingRowClickListenerG(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call ends here, because the last step below clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Target fields are cleared first, so the activity no longer holds views from a layout that
    // may be discarded.
    target.ibBack = null;
    target.tvTitle = null;
    target.rlThreeDimen = null;
    target.rlTwoDimenAviation = null;
    target.rlTwoDimenOcean = null;
    target.rlAviationMapSatellite = null;
    target.rlAviationMapNormal = null;
    target.rlOceanMapSatellite = null;
    target.rlOceanMapNormal = null;
    target.rlOceanAreaEarth = null;
    target.rlOceanAreaShanghai = null;
    target.rlOceanAreaCoast = null;
    target.rlOceanTypeAll = null;
    target.rlOceanTypeBasic = null;
    target.rlOceanTypeStandard = null;
    target.rlOceanTypeStandardDusk = null;
    target.rlOceanTypeStandardNight = null;

    // Each listener was built from this binding and the activity; removing it cuts that link from
    // the view, and then the saved reference is dropped as well.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    threeDimenView.setOnClickListener(null);
    threeDimenView = null;
    twoDimenAviationView.setOnClickListener(null);
    twoDimenAviationView = null;
    twoDimenOceanView.setOnClickListener(null);
    twoDimenOceanView = null;
    aviationSatelliteView.setOnClickListener(null);
    aviationSatelliteView = null;
    aviationNormalView.setOnClickListener(null);
    aviationNormalView = null;
    oceanSatelliteView.setOnClickListener(null);
    oceanSatelliteView = null;
    oceanNormalView.setOnClickListener(null);
    oceanNormalView = null;
    oceanAreaEarthView.setOnClickListener(null);
    oceanAreaEarthView = null;
    oceanAreaShanghaiView.setOnClickListener(null);
    oceanAreaShanghaiView = null;
    oceanAreaCoastView.setOnClickListener(null);
    oceanAreaCoastView = null;
    oceanTypeAllView.setOnClickListener(null);
    oceanTypeAllView = null;
    oceanTypeBasicView.setOnClickListener(null);
    oceanTypeBasicView = null;
    oceanTypeStandardView.setOnClickListener(null);
    oceanTypeStandardView = null;
    oceanTypeStandardDuskView.setOnClickListener(null);
    oceanTypeStandardDuskView = null;
    oceanTypeStandardNightView.setOnClickListener(null);
    oceanTypeStandardNightView = null;

    // Cleared last; once null, the guard above rejects any further unbind.
    this.target = null;
  }
}
