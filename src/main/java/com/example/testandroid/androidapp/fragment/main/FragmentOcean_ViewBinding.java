/*
 * Binds a FragmentOcean's view fields to the views of an inflated layout, attaches click
 * listeners, and undoes both again on unbind. The constructor looks up each id under the source
 * view, casts it to the field's type and stores it on the target. For clickable views it also
 * keeps the raw View in a private field and installs a listener built from this binding and the
 * target. unbind nulls the target's fields, detaches every remembered listener and then drops the
 * target. The two calls pair up, and both are meant for the UI thread.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.view.LevelButtonView;
import com.example.testandroid.androidapp.view.RelativeLayoutChangeAlpha;

/**
 * The type bound lets one binding serve FragmentOcean or any subclass of it. The target reference
 * also acts as the "still bound" flag that unbind checks.
 */
public class FragmentOcean_ViewBinding<T extends FragmentOcean> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind. A null value means the bindings are
   * already gone, so a second unbind throws.
   */
  protected T target;

  /**
   * Raw reference to the control view, held apart from target.ivControl so unbind can still remove
   * its listener after the target's fields have been nulled.
   */
  private View ivControlView;

  private View ivSinglePointView;

  private View ivMultiPointView;

  private View ivTyphoonView;

  private View ivTyphoonHistoryView;

  private View ivTempView;

  /**
   * The five level-button views are remembered here for the same reason: their listeners are
   * detached through these references, not through the target.
   */
  private View lbv1View;

  private View lbv10View;

  private View lbv20View;

  private View lbv30View;

  private View lbv50View;

  private View ivSlatView;

  private View ivUView;

  private View ivVView;

  private View ivThView;

  private View ivTpView;

  private View ivHsView;

  private View ivTzView;

  private View ivWindxView;

  private View ivWindyView;

  private View ivPrView;

  private View ivWaveView;

  private View ivBarbView;

  private View ivGtsppView;

  private View ivSeaAreaView;

  /**
   * From clearView through imocView there is no matching field on the target, so these private
   * references are the only handle unbind has on those views.
   */
  private View clearView;

  private View changeMapView;

  private View timeRightView;

  private View timeLeftView;

  private View screenShotView;

  private View titleView;

  private View nmefcView;

  private View imocView;

  /**
   * source is the root of the inflated layout. Every lookup is required, so a layout that lacks
   * one of these ids, or holds a view of the wrong type, fails here instead of leaving a null
   * field to surface later.
   */
  @UiThread
  public FragmentOcean_ViewBinding(final T target, View source) {
    this.target = target;

    // The map view is bound as a field only and gets no listener; its id must resolve to a MapView
    // or the typed lookup rejects it.
    target.mapViewOcean = Utils.findRequiredViewAsType(source, R.id.mapView_ocean, "field 'mapViewOcean'", MapView.class);
    // One scratch variable is reused for each clickable view: find it, cast it into the target
    // field, remember it privately, then give it its listener.
    View view;
    // The description string only feeds the error raised when the id is missing or the cast fails.
    // It does not decide which handler runs.
    view = Utils.findRequiredView(source, R.id.iv_control, "field 'ivControl' and method 'panelControl'");
    target.ivControl = Utils.castView(view, R.id.iv_control, "field 'ivControl'", ImageView.class);
    ivControlView = view;
    // Every listener receives both this binding and the target. The class constructed differs per
    // view, so it is this class, not the description text, that decides what a click reaches.
    view.setOnClickListener(new PanelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_single_point, "field 'ivSinglePoint' and method 'onButtonClick'");
    target.ivSinglePoint = Utils.castView(view, R.id.iv_single_point, "field 'ivSinglePoint'", ImageView.class);
    ivSinglePointView = view;
    view.setOnClickListener(new OceanImageClickFourth(this, target));
    view = Utils.findRequiredView(source, R.id.iv_multi_point, "field 'ivMultiPoint' and method 'onButtonClick'");
    target.ivMultiPoint = Utils.castView(view, R.id.iv_multi_point, "field 'ivMultiPoint'", ImageView.class);
    ivMultiPointView = view;
    view.setOnClickListener(new OceanImageClickEleventh(this, target));
    view = Utils.findRequiredView(source, R.id.iv_typhoon, "field 'ivTyphoon' and method 'onButtonClick'");
    target.ivTyphoon = Utils.castView(view, R.id.iv_typhoon, "field 'ivTyphoon'", ImageView.class);
    ivTyphoonView = view;
    view.setOnClickListener(new OceanImageClickTwelfth(this, target));
    view = Utils.findRequiredView(source, R.id.iv_typhoon_history, "field 'ivTyphoonHistory' and method 'onButtonClick'");
    target.ivTyphoonHistory = Utils.castView(view, R.id.iv_typhoon_history, "field 'ivTyphoonHistory'", ImageView.class);
    ivTyphoonHistoryView = view;
    view.setOnClickListener(new OceanImageClickThirteenth(this, target));
    view = Utils.findRequiredView(source, R.id.iv_temp, "field 'ivTemp' and method 'onButtonClick'");
    target.ivTemp = Utils.castView(view, R.id.iv_temp, "field 'ivTemp'", ImageView.class);
    ivTempView = view;
    view.setOnClickListener(new OceanImageClickFourteenth(this, target));
    // Views from hsvItem through llTime are bound without listeners, so unbind only nulls their
    // target fields.
    target.hsvItem = Utils.findRequiredViewAsType(source, R.id.hsv_item, "field 'hsvItem'", HorizontalScrollView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.sbVti = Utils.findRequiredViewAsType(source, R.id.sb_vti, "field 'sbVti'", SeekBar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    // The level buttons are cast to LevelButtonView; a plain View at these ids would fail the
    // cast.
    view = Utils.findRequiredView(source, R.id.lbv_1, "field 'lbv1' and method 'onLevelButtonClick'");
    target.lbv1 = Utils.castView(view, R.id.lbv_1, "field 'lbv1'", LevelButtonView.class);
    lbv1View = view;
    view.setOnClickListener(new OceanLevelButtonFirstListener(this, target));
    view = Utils.findRequiredView(source, R.id.lbv_10, "field 'lbv10' and method 'onLevelButtonClick'");
    target.lbv10 = Utils.castView(view, R.id.lbv_10, "field 'lbv10'", LevelButtonView.class);
    lbv10View = view;
    view.setOnClickListener(new OceanLevelButtonSecondListener(this, target));
    view = Utils.findRequiredView(source, R.id.lbv_20, "field 'lbv20' and method 'onLevelButtonClick'");
    target.lbv20 = Utils.castView(view, R.id.lbv_20, "field 'lbv20'", LevelButtonView.class);
    lbv20View = view;
    view.setOnClickListener(new OceanLevelButtonThirdListener(this, target));
    view = Utils.findRequiredView(source, R.id.lbv_30, "field 'lbv30' and method 'onLevelButtonClick'");
    target.lbv30 = Utils.castView(view, R.id.lbv_30, "field 'lbv30'", LevelButtonView.class);
    lbv30View = view;
    // lbv30 and lbv50 get listener classes named differently from the first three level buttons.
    // Their description strings still cite the same method, so check the constructed class when
    // tracing a click.
    view.setOnClickListener(new LevelButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.lbv_50, "field 'lbv50' and method 'onLevelButtonClick'");
    target.lbv50 = Utils.castView(view, R.id.lbv_50, "field 'lbv50'", LevelButtonView.class);
    lbv50View = view;
    view.setOnClickListener(new LevelButtonAltClickListener(this, target));
    target.rlHpa = Utils.findRequiredViewAsType(source, R.id.rl_hpa, "field 'rlHpa'", RelativeLayout.class);
    target.svHpa = Utils.findRequiredViewAsType(source, R.id.sv_hpa, "field 'svHpa'", ScrollView.class);
    target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    target.lvRouteTyphoon = Utils.findRequiredViewAsType(source, R.id.lv_route_typhoon, "field 'lvRouteTyphoon'", ListView.class);
    target.lvTyphoonYear = Utils.findRequiredViewAsType(source, R.id.lv_typhoon_year, "field 'lvTyphoonYear'", ListView.class);
    // rlMenu must be the custom RelativeLayoutChangeAlpha type; an ordinary RelativeLayout at
    // rl_menu would fail the cast.
    target.rlMenu = Utils.findRequiredViewAsType(source, R.id.rl_menu, "field 'rlMenu'", RelativeLayoutChangeAlpha.class);
    target.llTitleParent = Utils.findRequiredViewAsType(source, R.id.ll_title_parent, "field 'llTitleParent'", LinearLayout.class);
    // The 14 buttons from ivSlat through ivSeaArea follow the same find, cast, remember and listen
    // pattern. ivFax sits among them but gets no listener.
    view = Utils.findRequiredView(source, R.id.iv_slat, "field 'ivSlat' and method 'onButtonClick'");
    target.ivSlat = Utils.castView(view, R.id.iv_slat, "field 'ivSlat'", ImageView.class);
    ivSlatView = view;
    view.setOnClickListener(new FirstImageButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_u, "field 'ivU' and method 'onButtonClick'");
    target.ivU = Utils.castView(view, R.id.iv_u, "field 'ivU'", ImageView.class);
    ivUView = view;
    view.setOnClickListener(new SecondImageButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_v, "field 'ivV' and method 'onButtonClick'");
    target.ivV = Utils.castView(view, R.id.iv_v, "field 'ivV'", ImageView.class);
    ivVView = view;
    view.setOnClickListener(new ThirdImageButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_th, "field 'ivTh' and method 'onButtonClick'");
    target.ivTh = Utils.castView(view, R.id.iv_th, "field 'ivTh'", ImageView.class);
    ivThView = view;
    view.setOnClickListener(new FourthImageButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_tp, "field 'ivTp' and method 'onButtonClick'");
    target.ivTp = Utils.castView(view, R.id.iv_tp, "field 'ivTp'", ImageView.class);
    ivTpView = view;
    view.setOnClickListener(new FifthImageButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_hs, "field 'ivHs' and method 'onButtonClick'");
    target.ivHs = Utils.castView(view, R.id.iv_hs, "field 'ivHs'", ImageView.class);
    ivHsView = view;
    view.setOnClickListener(new OceanImageClickFirst(this, target));
    view = Utils.findRequiredView(source, R.id.iv_tz, "field 'ivTz' and method 'onButtonClick'");
    target.ivTz = Utils.castView(view, R.id.iv_tz, "field 'ivTz'", ImageView.class);
    ivTzView = view;
    view.setOnClickListener(new OceanImageClickSecond(this, target));
    view = Utils.findRequiredView(source, R.id.iv_windx, "field 'ivWindx' and method 'onButtonClick'");
    target.ivWindx = Utils.castView(view, R.id.iv_windx, "field 'ivWindx'", ImageView.class);
    ivWindxView = view;
    view.setOnClickListener(new OceanImageClickThird(this, target));
    view = Utils.findRequiredView(source, R.id.iv_windy, "field 'ivWindy' and method 'onButtonClick'");
    target.ivWindy = Utils.castView(view, R.id.iv_windy, "field 'ivWindy'", ImageView.class);
    ivWindyView = view;
    view.setOnClickListener(new OceanImageClickFifth(this, target));
    // ivFax is bound as a field only, with no listener and no private reference, so unbind just
    // nulls target.ivFax.
    target.ivFax = Utils.findRequiredViewAsType(source, R.id.iv_fax, "field 'ivFax'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_pr, "field 'ivPr' and method 'onButtonClick'");
    target.ivPr = Utils.castView(view, R.id.iv_pr, "field 'ivPr'", ImageView.class);
    ivPrView = view;
    view.setOnClickListener(new OceanImageClickSixth(this, target));
    view = Utils.findRequiredView(source, R.id.iv_wave, "field 'ivWave' and method 'onButtonClick'");
    target.ivWave = Utils.castView(view, R.id.iv_wave, "field 'ivWave'", ImageView.class);
    ivWaveView = view;
    view.setOnClickListener(new OceanImageClickSeventh(this, target));
    view = Utils.findRequiredView(source, R.id.iv_barb, "field 'ivBarb' and method 'onButtonClick'");
    target.ivBarb = Utils.castView(view, R.id.iv_barb, "field 'ivBarb'", ImageView.class);
    ivBarbView = view;
    view.setOnClickListener(new OceanImageClickEighth(this, target));
    view = Utils.findRequiredView(source, R.id.iv_gtspp, "field 'ivGtspp' and method 'onButtonClick'");
    target.ivGtspp = Utils.castView(view, R.id.iv_gtspp, "field 'ivGtspp'", ImageView.class);
    ivGtsppView = view;
    view.setOnClickListener(new OceanImageClickNinth(this, target));
    view = Utils.findRequiredView(source, R.id.iv_sea_area, "field 'ivSeaArea' and method 'onButtonClick'");
    target.ivSeaArea = Utils.castView(view, R.id.iv_sea_area, "field 'ivSeaArea'", ImageView.class);
    ivSeaAreaView = view;
    view.setOnClickListener(new OceanImageClickTenth(this, target));
    // The field flLoading reads the id fl_pb_container; a rename on either side must keep this
    // pairing intact.
    target.flLoading = Utils.findRequiredViewAsType(source, R.id.fl_pb_container, "field 'flLoading'", FrameLayout.class);
    // From here on, views are found only for their click handlers and the target receives no field
    // for them.
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'clear'");
    clearView = view;
    view.setOnClickListener(new OceanClearListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_change_map, "method 'changeMap'");
    changeMapView = view;
    view.setOnClickListener(new OceanChangeMapListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_time_right, "method 'timeRightMove'");
    timeRightView = view;
    view.setOnClickListener(new OceanTimeRightListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_time_left, "method 'timeLeftMove'");
    timeLeftView = view;
    view.setOnClickListener(new OceanTimeLeftListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_screen_shot, "method 'screenShot'");
    screenShotView = view;
    view.setOnClickListener(new OceanScreenShotListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_title, "method 'onTitleClick'");
    titleView = view;
    view.setOnClickListener(new OceanTitleClickListener(this, target));
    // iv_nmefc and iv_imoc carry the same method in their descriptions, yet each gets its own
    // listener class.
    view = Utils.findRequiredView(source, R.id.iv_nmefc, "method 'gotoFc'");
    nmefcView = view;
    view.setOnClickListener(new OceanGotoFcFirstListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_imoc, "method 'gotoFc'");
    imocView = view;
    view.setOnClickListener(new OceanGotoFcSecondListener(this, target));
  }

  /**
   * The first call nulls 40 target fields, then detaches and drops 33 remembered views, then
   * clears target. A second call hits the null check and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the target at hand while its fields are cleared; this.target itself is
    // reset only at the end.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields lets the fragment drop its view references once the layout is
    // gone. The listeners are handled separately below through the private references.
    target.mapViewOcean = null;
    target.ivControl = null;
    target.ivSinglePoint = null;
    target.ivMultiPoint = null;
    target.ivTyphoon = null;
    target.ivTyphoonHistory = null;
    target.ivTemp = null;
    target.hsvItem = null;
    target.ivPlay = null;
    target.sbVti = null;
    target.tvDate = null;
    target.llTime = null;
    target.lbv1 = null;
    target.lbv10 = null;
    target.lbv20 = null;
    target.lbv30 = null;
    target.lbv50 = null;
    target.rlHpa = null;
    target.svHpa = null;
    target.ivSign = null;
    target.lvRouteTyphoon = null;
    target.lvTyphoonYear = null;
    target.rlMenu = null;
    target.llTitleParent = null;
    target.ivSlat = null;
    target.ivU = null;
    target.ivV = null;
    target.ivTh = null;
    target.ivTp = null;
    target.ivHs = null;
    target.ivTz = null;
    target.ivWindx = null;
    target.ivWindy = null;
    target.ivFax = null;
    target.ivPr = null;
    target.ivWave = null;
    target.ivBarb = null;
    target.ivGtspp = null;
    target.ivSeaArea = null;
    target.flLoading = null;

    // Setting a null listener means later clicks on these views no longer reach the listener built
    // in the constructor. Each reference is then dropped so the binding no longer holds the view.
    ivControlView.setOnClickListener(null);
    ivControlView = null;
    ivSinglePointView.setOnClickListener(null);
    ivSinglePointView = null;
    ivMultiPointView.setOnClickListener(null);
    ivMultiPointView = null;
    ivTyphoonView.setOnClickListener(null);
    ivTyphoonView = null;
    ivTyphoonHistoryView.setOnClickListener(null);
    ivTyphoonHistoryView = null;
    ivTempView.setOnClickListener(null);
    ivTempView = null;
    lbv1View.setOnClickListener(null);
    lbv1View = null;
    lbv10View.setOnClickListener(null);
    lbv10View = null;
    lbv20View.setOnClickListener(null);
    lbv20View = null;
    lbv30View.setOnClickListener(null);
    lbv30View = null;
    lbv50View.setOnClickListener(null);
    lbv50View = null;
    ivSlatView.setOnClickListener(null);
    ivSlatView = null;
    ivUView.setOnClickListener(null);
    ivUView = null;
    ivVView.setOnClickListener(null);
    ivVView = null;
    ivThView.setOnClickListener(null);
    ivThView = null;
    ivTpView.setOnClickListener(null);
    ivTpView = null;
    ivHsView.setOnClickListener(null);
    ivHsView = null;
    ivTzView.setOnClickListener(null);
    ivTzView = null;
    ivWindxView.setOnClickListener(null);
    ivWindxView = null;
    ivWindyView.setOnClickListener(null);
    ivWindyView = null;
    ivPrView.setOnClickListener(null);
    ivPrView = null;
    ivWaveView.setOnClickListener(null);
    ivWaveView = null;
    ivBarbView.setOnClickListener(null);
    ivBarbView = null;
    ivGtsppView.setOnClickListener(null);
    ivGtsppView = null;
    ivSeaAreaView.setOnClickListener(null);
    ivSeaAreaView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    changeMapView.setOnClickListener(null);
    changeMapView = null;
    timeRightView.setOnClickListener(null);
    timeRightView = null;
    timeLeftView.setOnClickListener(null);
    timeLeftView = null;
    screenShotView.setOnClickListener(null);
    screenShotView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    nmefcView.setOnClickListener(null);
    nmefcView = null;
    imocView.setOnClickListener(null);
    imocView = null;

    // Runs last. After this, any further unbind call fails the null check above.
    this.target = null;
  }
}
