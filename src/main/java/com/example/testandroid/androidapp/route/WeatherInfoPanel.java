/*
 * Fills one shared point-weather panel: a container view that holds a three-page ViewPager (ground
 * values, rows for levels 700 to 975, rows for levels 100 to 650), whose child views are looked up
 * once and rewritten on every bindPointData call. Data comes from a SinglePointData, whose
 * hmDanger and hmGFS maps are keyed by level (9999 feeds the ground page), plus optional satellite
 * values, coordinates and a forecast time. It ends up as text and icons, with -9999 (or -999999
 * for satellite values) shown as placeholders. Calls share the pinned flag, which stops the pager
 * from jumping back to page 0, and the timeInfo map that setTimeInfo fills before a binding.
 * getInstance creates the panel, and clearValues blanks most cells between points.
 */
package com.example.testandroid.androidapp.route;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.data.Himawari8SPData;
import com.example.testandroid.androidapp.data.PointDangerData;
import com.example.testandroid.androidapp.data.PointGFSData;
import com.example.testandroid.androidapp.data.SinglePointData;
import com.example.testandroid.androidapp.utils.BitmapUtil;
import com.example.testandroid.androidapp.utils.CoordinateFormat;
import com.example.testandroid.androidapp.utils.DateUtils;
import com.example.testandroid.androidapp.utils.NumberFormats;
import com.example.testandroid.androidapp.utils.RouteStates;
import com.example.testandroid.androidapp.utils.WeatherText;
import com.example.testandroid.androidapp.utils.WindUtils2;
import com.example.testandroid.androidapp.view.CustomHeightViewPager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All view references are kept as fields so each binding writes straight into them. The private
 * constructor and getInstance keep a single panel, and so a single view tree, in a static field.
 */
public  final class WeatherInfoPanel
{
  /**
   * Assigned only in getInstance, so the Context given on the first call stays referenced by the
   * panel and by every view it inflated.
   */
  private static WeatherInfoPanel instance;
  /**
   * Created together with the instance in getInstance. The pattern gives at least one integer
   * digit and exactly two decimals, e.g. 3.14159 becomes "3.14" and 0.5 becomes "0.50".
   */
  private static DecimalFormat decimalFormat;
  /**
   * Defaults to false, so until setPinned(true) every binding returns the pager to page 0.
   * setPinned is its only writer.
   */
  private boolean pinned;// 为true时显示新数据不重置到第一页
  PopupWindow popupWindow;
  /**
   * The Context used for the four View.inflate calls in the constructor.
   */
  Context context;
  /**
   * Null until setTimeInfo runs. bindPointData reads only its "hour" and "minute" entries, to
   * label the satellite observation time.
   */
  HashMap<String, String> timeInfo;
  /**
   * Root view that bindPointData returns. It holds the time label, the coordinates, the down
   * arrow, the page indicators and the ViewPager.
   */
  View singlePointView;
  List<View> pageViews; // 页面视图，存储三个页面
  /**
   * Found inside singlePointView. bindPointData moves it to item 0 unless pinned is set.
   */
  CustomHeightViewPager viewPager;
  /**
   * Page holding the 9999-entry values: satellite cloud values, thunderstorm, visibility and
   * cloud-base cells, the ice and turbulence summaries, and the ground model values.
   */
  View groundView;
  /**
   * Page holding the rows for levels 100 to 650. Each row has h, t and r from hmGFS, i, c and v
   * from hmDanger, and a wind arrow.
   */
  View highHighView;
  /**
   * Page holding the rows for levels 700 to 975, built the same way as highHighView.
   */
  View highLowView;

  /**
   * Shows DateUtils.formatTimeWithOffset of sp.time, or a fixed placeholder when sp or sp.time is
   * null.
   */
  private TextView routePointNumView;
  /**
   * Shows the satellite CT value minus 273.15, rounded and followed by ℃.
   */
  private TextView cttView;
  /**
   * Shows the satellite CH value times 1000, rounded and followed by 米.
   */
  private TextView cthView;
  /**
   * Shows WeatherText.getWeatherText of the satellite CP value.
   */
  private TextView ctpView;
  /**
   * Observation time built from the hour and minute in timeInfo, or --时--分.
   */
  private TextView timeH8View;
  
  /**
   * Summary text from describeLevel of the 850 danger entry's ice value. Its icon, iceIcon,
   * follows the 200 entry.
   */
  private TextView iceValueView;
  /**
   * Summary text from describeLevel of the 500 danger entry's turb value.
   */
  private TextView catValueView;
  /**
   * Summary text from describeLevel of the 300 danger entry's turb value.
   */
  private TextView turbValueView;
  /**
   * ts of the 9999 danger entry times 100, shown as a percentage.
   */
  private TextView scTsView;
  /**
   * cbh of the 9999 danger entry, rounded and shown in 米.
   */
  private TextView scCbhView;
  /**
   * vs of the 9999 danger entry in 千米: one decimal below 1, a whole number otherwise.
   */
  private TextView scVsView;
  

  /**
   * These eight cells show the 9999 hmGFS entry: TT and MXT in ℃, CN and CNL in 成, PR in 百帕, RH in
   * %, wind speed as a Beaufort level in 级, and RN in 毫米. Each shows "--" when its value is
   * missing.
   */
  private TextView cityPointTView;
  private TextView cityPointMxtView;
  private TextView cityPointCnView;
  private TextView cityPointCnlView;
  private TextView cityPointPrView;
  private TextView cityPointRhView;
  private TextView cityPointWsView;
  private TextView cityPointRnView;

  /**
   * Each level N from 100 to 975 has six cells. h, t and r show HH, TT and RH of hmGFS entry N,
   * rounded to whole numbers. i and c show ice and turb of hmDanger entry N with two decimals, and
   * v shows its vws rounded. Levels up to 650 live in highHighView, the rest in highLowView.
   */
  private TextView cityHigh100hView;
  private TextView cityHigh100tView;
  private TextView cityHigh100rView;
  private TextView cityHigh100iView;
  private TextView cityHigh100cView;
  private TextView cityHigh100vView;

  private TextView cityHigh200hView;
  private TextView cityHigh200tView;
  private TextView cityHigh200rView;
  private TextView cityHigh200iView;
  private TextView cityHigh200cView;
  private TextView cityHigh200vView;

  private TextView cityHigh300hView;
  private TextView cityHigh300tView;
  private TextView cityHigh300rView;
  private TextView cityHigh300iView;
  private TextView cityHigh300cView;
  private TextView cityHigh300vView;

  private TextView cityHigh400hView;
  private TextView cityHigh400tView;
  private TextView cityHigh400rView;
  private TextView cityHigh400iView;
  private TextView cityHigh400cView;
  private TextView cityHigh400vView;

  private TextView cityHigh500hView;
  private TextView cityHigh500tView;
  private TextView cityHigh500rView;
  private TextView cityHigh500iView;
  private TextView cityHigh500cView;
  private TextView cityHigh500vView;

  private TextView cityHigh600hView;
  private TextView cityHigh600tView;
  private TextView cityHigh600rView;
  private TextView cityHigh600iView;
  private TextView cityHigh600cView;
  private TextView cityHigh600vView;

  private TextView cityHigh650hView;
  private TextView cityHigh650tView;
  private TextView cityHigh650rView;
  private TextView cityHigh650iView;
  private TextView cityHigh650cView;
  private TextView cityHigh650vView;

  private TextView cityHigh700hView;
  private TextView cityHigh700tView;
  private TextView cityHigh700rView;
  private TextView cityHigh700iView;
  private TextView cityHigh700cView;
  private TextView cityHigh700vView;

  private TextView cityHigh750hView;
  private TextView cityHigh750tView;
  private TextView cityHigh750rView;
  private TextView cityHigh750iView;
  private TextView cityHigh750cView;
  private TextView cityHigh750vView;

  private TextView cityHigh800hView;
  private TextView cityHigh800tView;
  private TextView cityHigh800rView;
  private TextView cityHigh800iView;
  private TextView cityHigh800cView;
  private TextView cityHigh800vView;

  private TextView cityHigh850hView;
  private TextView cityHigh850tView;
  private TextView cityHigh850rView;
  private TextView cityHigh850iView;
  private TextView cityHigh850cView;
  private TextView cityHigh850vView;

  private TextView cityHigh900hView;
  private TextView cityHigh900tView;
  private TextView cityHigh900rView;
  private TextView cityHigh900iView;
  private TextView cityHigh900cView;
  private TextView cityHigh900vView;

  private TextView cityHigh925hView;
  private TextView cityHigh925tView;
  private TextView cityHigh925rView;
  private TextView cityHigh925iView;
  private TextView cityHigh925cView;
  private TextView cityHigh925vView;

  private TextView cityHigh950hView;
  private TextView cityHigh950tView;
  private TextView cityHigh950rView;
  private TextView cityHigh950iView;
  private TextView cityHigh950cView;
  private TextView cityHigh950vView;

  private TextView cityHigh975hView;
  private TextView cityHigh975tView;
  private TextView cityHigh975rView;
  private TextView cityHigh975iView;
  private TextView cityHigh975cView;
  private TextView cityHigh975vView;

  /**
   * liView, capeView, sunView and blhView show LI in ℃, CAPE in J/kg, SUN in 秒 and HPBL in 米 from
   * the 9999 hmGFS entry, each rounded.
   */
  private TextView liView;
  private TextView capeView;
  private TextView sunView;
  private TextView blhView;
  
  /**
   * Filled from CoordinateFormat.formatCoordinates, with latitude passed first and longitude
   * second.
   */
  private TextView lonLatView;// 经纬度文本显示
  /**
   * Visible only while bindPointData receives a non-null forecastTime.
   */
  private ImageView arrowDownIcon;
  /**
   * Image chosen from the 200 danger entry's ice value through RouteStates.getRouteStatus: ice3
   * for SEVERE, ice2 for MODERATE, ice1 for anything else.
   */
  private ImageView iceIcon;
  /**
   * Image chosen from the 200 danger entry's turb value through RouteStates.getRouteState.
   */
  private ImageView catIcon;
  /**
   * Image chosen from the 500 danger entry's turb value through RouteStates.getRouteState.
   */
  private ImageView turbIcon;
  /**
   * The thunderstorm, visibility and cloud-base icons come from BitmapUtil for the 9999 entry.
   * When a value is missing, only the text becomes "--" and the icon keeps its previous image.
   */
  private ImageView scTsIcon;
  private  ImageView scVsIcon;
  private ImageView scCbhIcon;
  /**
   * Rotated by the angle WindUtils2.getWindAngleText gives for UU and VV, or set back to 0 when
   * either component is missing.
   */
  private ImageView cityPointWdIcon;
  private ImageView sunIcon;
  private ImageView liIcon;
  private ImageView blhIcon;
  private ImageView capeIcon;
  /**
   * Every time iceIcon is given an image, highIcon gets the same one, both in bindPointData and in
   * clearValues.
   */
  private ImageView highIcon;
  /**
   * Wind arrows, one per level. WindUtils2.showWindArrow draws them, and they are cleared with a
   * null bitmap when UU or VV is missing.
   */
  private ImageView cityHigh100Icon;
  private ImageView cityHigh200Icon;
  private ImageView cityHigh300Icon;
  private ImageView cityHigh400Icon;
  private ImageView cityHigh500Icon;
  private ImageView cityHigh600Icon;
  private ImageView cityHigh650Icon;
  private ImageView cityHigh700Icon;
  private ImageView cityHigh750Icon;
  private ImageView cityHigh800Icon;
  private ImageView cityHigh850Icon;
  private ImageView cityHigh900Icon;
  private ImageView cityHigh925Icon;
  private ImageView cityHigh950Icon;
  private ImageView cityHigh975Icon;

  private LinearLayout cloudLayout;
  /**
   * Text from describeLevel of the 500 entry's ice value. The icon block may set it to "--" first,
   * but the text block that follows always rewrites it.
   */
  private TextView highView;

  /**
   * Built with the whole panel. bindPointData calls notifyDataSetChanged on it after each update.
   */
  private TabPagerAdapter pageAdapter;

  /**
   * Inflates the container and the three page layouts, caches every child view in fields, and
   * wires the pager and its listeners. getInstance calls it once.
   */
  private WeatherInfoPanel(Context context)
  {
    this.context = context;
    // Inflated with no parent, so nothing is attached yet; the caller of bindPointData places the
    // returned view.
    singlePointView = View.inflate(this.context,
        R.layout.single_point_route_info, null);

    // The page layouts are also inflated without a parent and are added to pageViews further down.
    groundView = View.inflate(
        this.context,
        R.layout.fragment_point_route_ground, null);
    highHighView = View.inflate(
        this.context,
        R.layout.fragment_point_route_high_high, null);
    highLowView = View.inflate(
        this.context,
        R.layout.fragment_point_route_high_low, null);
    // The 2 is only an initial capacity; the list grows to hold the three pages added below.
    pageViews = new ArrayList<View>(2);
    // The header views are searched in singlePointView and every other view inside its own page.
    // An id must exist in the layout it is searched in, or findViewById returns null and later
    // setText calls fail.
    routePointNumView = (TextView) singlePointView
        .findViewById(R.id.routePointNum);
    lonLatView = (TextView) singlePointView.findViewById(R.id.lonLat);
    arrowDownIcon = (ImageView) singlePointView
        .findViewById(R.id.iv_arrow_down);
    // The satellite time and cloud values live on the ground page.
    timeH8View=(TextView) groundView.findViewById(R.id.tv_time_h8);
    
    cthView=(TextView) groundView.findViewById(R.id.tv_cth);
    ctpView=(TextView) groundView.findViewById(R.id.tv_ctp);
    cttView=(TextView) groundView.findViewById(R.id.tv_ctt);
    cloudLayout=(LinearLayout)groundView.findViewById(R.id.ll_cloud);

    cityPointTView = (TextView) groundView.findViewById(R.id.tv_city_point_t);
    cityPointMxtView = (TextView) groundView.findViewById(R.id.tv_city_point_mxt);
    cityPointCnView = (TextView) groundView.findViewById(R.id.tv_city_point_cn);
    cityPointCnlView = (TextView) groundView.findViewById(R.id.tv_city_point_cnl);
    cityPointPrView = (TextView) groundView.findViewById(R.id.tv_city_point_pr);
    cityPointRhView = (TextView) groundView.findViewById(R.id.tv_city_point_rh);
    cityPointWsView = (TextView) groundView.findViewById(R.id.tv_city_point_ws);
    cityPointRnView = (TextView) groundView.findViewById(R.id.tv_city_point_rn);
    cityPointWdIcon=(ImageView)groundView.findViewById(R.id.iv_city_point_wd);
   
    // The danger summary texts and their icons are also looked up on the ground page.
    iceValueView=(TextView) groundView.findViewById(R.id.IceValue);
    iceIcon=(ImageView) groundView.findViewById(R.id.pop_icon_ice);
    catValueView=(TextView) groundView.findViewById(R.id.CatValue);
    catIcon=(ImageView) groundView.findViewById(R.id.pop_icon_cat);
    scTsView=(TextView) groundView.findViewById(R.id.tv_sc_ts);
    scTsIcon=(ImageView)groundView.findViewById(R.id.pop_icon_ts);  
    scVsView=(TextView) groundView.findViewById(R.id.tv_sc_vs);
    scVsIcon=(ImageView)groundView.findViewById(R.id.pop_icon_vis);  
    scCbhView=(TextView) groundView.findViewById(R.id.tv_sc_cbh);
    scCbhIcon=(ImageView)groundView.findViewById(R.id.pop_icon_cbh);
    turbValueView=(TextView) groundView.findViewById(R.id.TurbValue);
    turbIcon=(ImageView)groundView.findViewById(R.id.pop_icon_turb);
    sunView=(TextView) groundView.findViewById(R.id.tv_sun);
    liView=(TextView) groundView.findViewById(R.id.tv_li);
    blhView=(TextView) groundView.findViewById(R.id.tv_blh);
    capeView=(TextView) groundView.findViewById(R.id.tv_cape);
    sunIcon=(ImageView)groundView.findViewById(R.id.pop_icon_sun);
    liIcon=(ImageView)groundView.findViewById(R.id.pop_icon_li);
    blhIcon=(ImageView)groundView.findViewById(R.id.pop_icon_blh);
    capeIcon=(ImageView)groundView.findViewById(R.id.pop_icon_cape);
    highIcon=(ImageView)groundView.findViewById(R.id.pop_icon_hight);
    highView=(TextView) groundView.findViewById(R.id.tv_hight);
    
    // Rows for levels 100 to 650 are read from highHighView.
    cityHigh100hView = (TextView) highHighView.findViewById(R.id.tv_city_high_100h);
    cityHigh100tView = (TextView) highHighView.findViewById(R.id.tv_city_high_100t);
    cityHigh100rView = (TextView) highHighView.findViewById(R.id.tv_city_high_100r);
    cityHigh100Icon=(ImageView)highHighView.findViewById(R.id.iv_city_high_100);
    cityHigh100iView = (TextView) highHighView.findViewById(R.id.tv_city_high_100i);
    cityHigh100cView = (TextView) highHighView.findViewById(R.id.tv_city_high_100c);
    cityHigh100vView = (TextView) highHighView.findViewById(R.id.tv_city_high_100v);

    cityHigh200iView = (TextView) highHighView.findViewById(R.id.tv_city_high_200i);
    cityHigh200cView = (TextView) highHighView.findViewById(R.id.tv_city_high_200c);
    cityHigh200vView = (TextView) highHighView.findViewById(R.id.tv_city_high_200v);
    cityHigh200hView = (TextView) highHighView.findViewById(R.id.tv_city_high_200h);
    cityHigh200tView = (TextView) highHighView.findViewById(R.id.tv_city_high_200t);
    cityHigh200rView = (TextView) highHighView.findViewById(R.id.tv_city_high_200r);
    cityHigh200Icon=(ImageView) highHighView.findViewById(R.id.iv_city_high_200);

    cityHigh300iView = (TextView) highHighView.findViewById(R.id.tv_city_high_300i);
    cityHigh300cView = (TextView) highHighView.findViewById(R.id.tv_city_high_300c);
    cityHigh300vView = (TextView) highHighView.findViewById(R.id.tv_city_high_300v);
    cityHigh300hView = (TextView) highHighView.findViewById(R.id.tv_city_high_300h);
    cityHigh300tView = (TextView) highHighView.findViewById(R.id.tv_city_high_300t);
    cityHigh300rView = (TextView) highHighView.findViewById(R.id.tv_city_high_300r);
    cityHigh300Icon=(ImageView)highHighView.findViewById(R.id.iv_city_high_300);

    cityHigh400iView = (TextView) highHighView.findViewById(R.id.tv_city_high_400i);
    cityHigh400cView = (TextView) highHighView.findViewById(R.id.tv_city_high_400c);
    cityHigh400vView = (TextView) highHighView.findViewById(R.id.tv_city_high_400v);
    cityHigh400hView = (TextView) highHighView.findViewById(R.id.tv_city_high_400h);
    cityHigh400tView = (TextView) highHighView.findViewById(R.id.tv_city_high_400t);
    cityHigh400rView = (TextView) highHighView.findViewById(R.id.tv_city_high_400r);
    cityHigh400Icon=(ImageView)highHighView.findViewById(R.id.iv_city_high_400);

    cityHigh500iView = (TextView) highHighView.findViewById(R.id.tv_city_high_500i);
    cityHigh500cView = (TextView) highHighView.findViewById(R.id.tv_city_high_500c);
    cityHigh500vView = (TextView) highHighView.findViewById(R.id.tv_city_high_500v);
    cityHigh500hView = (TextView) highHighView.findViewById(R.id.tv_city_high_500h);
    cityHigh500tView = (TextView) highHighView.findViewById(R.id.tv_city_high_500t);
    cityHigh500rView = (TextView) highHighView.findViewById(R.id.tv_city_high_500r);
    cityHigh500Icon=(ImageView)highHighView.findViewById(R.id.iv_city_high_500);

    cityHigh600iView = (TextView) highHighView.findViewById(R.id.tv_city_high_600i);
    cityHigh600cView = (TextView) highHighView.findViewById(R.id.tv_city_high_600c);
    cityHigh600vView = (TextView) highHighView.findViewById(R.id.tv_city_high_600v);
    cityHigh600hView = (TextView) highHighView.findViewById(R.id.tv_city_high_600h);
    cityHigh600tView = (TextView) highHighView.findViewById(R.id.tv_city_high_600t);
    cityHigh600rView = (TextView) highHighView.findViewById(R.id.tv_city_high_600r);
    cityHigh600Icon=(ImageView)highHighView.findViewById(R.id.iv_city_high_600);

    cityHigh650iView = (TextView) highHighView.findViewById(R.id.tv_city_high_650i);
    cityHigh650cView = (TextView) highHighView.findViewById(R.id.tv_city_high_650c);
    cityHigh650vView = (TextView) highHighView.findViewById(R.id.tv_city_high_650v);
    cityHigh650hView = (TextView) highHighView.findViewById(R.id.tv_city_high_650h);
    cityHigh650tView = (TextView) highHighView.findViewById(R.id.tv_city_high_650t);
    cityHigh650rView = (TextView) highHighView.findViewById(R.id.tv_city_high_650r);
    cityHigh650Icon=(ImageView)highHighView.findViewById(R.id.iv_city_high_650);

    // Rows for levels 700 to 975 are read from highLowView, which pageViews places before
    // highHighView.
    cityHigh700iView = (TextView) highLowView.findViewById(R.id.tv_city_high_700i);
    cityHigh700cView = (TextView) highLowView.findViewById(R.id.tv_city_high_700c);
    cityHigh700vView = (TextView) highLowView.findViewById(R.id.tv_city_high_700v);
    cityHigh700hView = (TextView) highLowView.findViewById(R.id.tv_city_high_700h);
    cityHigh700tView = (TextView) highLowView.findViewById(R.id.tv_city_high_700t);
    cityHigh700rView = (TextView) highLowView.findViewById(R.id.tv_city_high_700r);
    cityHigh700Icon=(ImageView)highLowView.findViewById(R.id.iv_city_high_700);
    
    cityHigh750iView = (TextView) highLowView.findViewById(R.id.tv_city_high_750i);
    cityHigh750cView = (TextView) highLowView.findViewById(R.id.tv_city_high_750c);
    cityHigh750vView = (TextView) highLowView.findViewById(R.id.tv_city_high_750v);
    cityHigh750hView = (TextView) highLowView.findViewById(R.id.tv_city_high_750h);
    cityHigh750tView = (TextView) highLowView.findViewById(R.id.tv_city_high_750t);
    cityHigh750rView = (TextView) highLowView.findViewById(R.id.tv_city_high_750r);
    cityHigh750Icon=(ImageView)highLowView.findViewById(R.id.iv_city_high_750);

    cityHigh800iView = (TextView) highLowView.findViewById(R.id.tv_city_high_800i);
    cityHigh800cView = (TextView) highLowView.findViewById(R.id.tv_city_high_800c);
    cityHigh800vView = (TextView) highLowView.findViewById(R.id.tv_city_high_800v);
    cityHigh800hView = (TextView) highLowView.findViewById(R.id.tv_city_high_800h);
    cityHigh800tView = (TextView) highLowView.findViewById(R.id.tv_city_high_800t);
    cityHigh800rView = (TextView) highLowView.findViewById(R.id.tv_city_high_800r);
    cityHigh800Icon=(ImageView)highLowView.findViewById(R.id.iv_city_high_800);

    cityHigh850iView = (TextView) highLowView.findViewById(R.id.tv_city_high_850i);
    cityHigh850cView = (TextView) highLowView.findViewById(R.id.tv_city_high_850c);
    cityHigh850vView = (TextView) highLowView.findViewById(R.id.tv_city_high_850v);
    cityHigh850hView = (TextView) highLowView.findViewById(R.id.tv_city_high_850h);
    cityHigh850tView = (TextView) highLowView.findViewById(R.id.tv_city_high_850t);
    cityHigh850rView = (TextView) highLowView.findViewById(R.id.tv_city_high_850r);
    cityHigh850Icon=(ImageView)highLowView.findViewById(R.id.iv_city_high_850);

    cityHigh900iView = (TextView) highLowView.findViewById(R.id.tv_city_high_900i);
    cityHigh900cView = (TextView) highLowView.findViewById(R.id.tv_city_high_900c);
    cityHigh900vView = (TextView) highLowView.findViewById(R.id.tv_city_high_900v);
    cityHigh900hView = (TextView) highLowView.findViewById(R.id.tv_city_high_900h);
    cityHigh900tView = (TextView) highLowView.findViewById(R.id.tv_city_high_900t);
    cityHigh900rView = (TextView) highLowView.findViewById(R.id.tv_city_high_900r);
    cityHigh900Icon=(ImageView)highLowView.findViewById(R.id.iv_city_high_900);

    cityHigh925iView = (TextView) highLowView.findViewById(R.id.tv_city_high_925i);
    cityHigh925cView = (TextView) highLowView.findViewById(R.id.tv_city_high_925c);
    cityHigh925vView = (TextView) highLowView.findViewById(R.id.tv_city_high_925v);
    cityHigh925hView = (TextView) highLowView.findViewById(R.id.tv_city_high_925h);
    cityHigh925tView = (TextView) highLowView.findViewById(R.id.tv_city_high_925t);
    cityHigh925rView = (TextView) highLowView.findViewById(R.id.tv_city_high_925r);
    cityHigh925Icon=(ImageView)highLowView.findViewById(R.id.iv_city_high_925);

    cityHigh950iView = (TextView) highLowView.findViewById(R.id.tv_city_high_950i);
    cityHigh950cView = (TextView) highLowView.findViewById(R.id.tv_city_high_950c);
    cityHigh950vView = (TextView) highLowView.findViewById(R.id.tv_city_high_950v);
    cityHigh950hView = (TextView) highLowView.findViewById(R.id.tv_city_high_950h);
    cityHigh950tView = (TextView) highLowView.findViewById(R.id.tv_city_high_950t);
    cityHigh950rView = (TextView) highLowView.findViewById(R.id.tv_city_high_950r);
    cityHigh950Icon=(ImageView)highLowView.findViewById(R.id.iv_city_high_950);

    cityHigh975iView = (TextView) highLowView.findViewById(R.id.tv_city_high_975i);
    cityHigh975cView = (TextView) highLowView.findViewById(R.id.tv_city_high_975c);
    cityHigh975vView = (TextView) highLowView.findViewById(R.id.tv_city_high_975v);
    cityHigh975hView = (TextView) highLowView.findViewById(R.id.tv_city_high_975h);
    cityHigh975tView = (TextView) highLowView.findViewById(R.id.tv_city_high_975t);
    cityHigh975rView = (TextView) highLowView.findViewById(R.id.tv_city_high_975r);
    cityHigh975Icon=(ImageView)highLowView.findViewById(R.id.iv_city_high_975);

    // The indicator arrows are not kept as fields; only PageIndicatorListener receives them.
    ImageView leftIndicator = (ImageView) singlePointView
        .findViewById(R.id.iv_city_point_left);
    ImageView rightIndicator = (ImageView) singlePointView
        .findViewById(R.id.iv_city_point_right);
    // Added in the order ground page, 700 to 975 rows, 100 to 650 rows.
    pageViews.add(groundView);
    pageViews.add(highLowView);
    pageViews.add(highHighView);

    viewPager = (CustomHeightViewPager) singlePointView
        .findViewById(R.id.vp_info);

    // The adapter receives the whole panel rather than only the list of pages.
    pageAdapter = new TabPagerAdapter(this);

    viewPager.setAdapter(pageAdapter);
    // With three pages, a limit of 2 keeps both other pages alive from any position, so off-screen
    // pages stay attached while bindPointData rewrites them.
    viewPager.setOffscreenPageLimit(2); // 最大缓存三个
    // Page changes go to PageIndicatorListener together with the two indicator arrows, so it can
    // update them as the user swipes.
    viewPager.addOnPageChangeListener(new PageIndicatorListener(this,
        leftIndicator, rightIndicator));

    RelativeLayout rlViewPagerParent = (RelativeLayout) singlePointView
        .findViewById(R.id.rl_viewpager_parent);
    // No layout pass has run yet during construction, so viewPager.getHeight() returns 0 here and
    // the parent starts with zero height.
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT, viewPager.getHeight());

    rlViewPagerParent.setLayoutParams(layoutParams);

    // Registers LayoutSizeListener for global layout events on the parent. It receives the panel
    // and the parent, so it can act once real sizes exist.
    ViewTreeObserver vto = rlViewPagerParent.getViewTreeObserver();
    vto.addOnGlobalLayoutListener(new LayoutSizeListener(
        this, rlViewPagerParent));
  }


  /**
   * Turns a level value into a severity word by checking thresholds in order: 0 gives 无, up to 1
   * gives 轻度, up to 2 gives 轻到中度, below 3 gives 中度, below 4 gives 中到重度, and anything else gives
   * 重度. For example, 1.0 gives 轻度, 2.5 gives 中度, 3.0 gives 中到重度 and 7 gives 重度. A negative value
   * such as -0.3 also gives 轻度, which is why callers filter out -9999 first.
   */
  private static String describeLevel(double value) {
    if (value == 0) return "无";
    if (value <= 1) return "轻度";
    if (value <= 2) return "轻到中度";
    if (value < 3) return "中度";
    if (value < 4) return "中到重度";
    return "重度";
  }

  /**
   * Returns null when sp or its hmGFS map is null, and otherwise whatever get returns for that
   * level. Each caller then needs only one null check before reading fields.
   */
  private static PointGFSData gfsAt(SinglePointData sp, int level) {
    return (sp != null && sp.hmGFS != null) ? sp.hmGFS.get(level) : null;
  }

  
  /**
   * Writes one point's data into the panel and returns singlePointView for the caller to show.
   * Sections run in a fixed order: pager page, arrow, satellite values, time, coordinates, 9999
   * danger values, danger icons, danger summary texts and per-level danger rows, then model
   * values. A later section can overwrite cells that an earlier one set. A null sp,
   * himawari8SPData, latLng or forecastTime each leads to placeholders, not an exception.
   */
  public final View bindPointData(SinglePointData sp, Himawari8SPData himawari8SPData, LatLng latLng,
                          String forecastTime) {
    if (singlePointView == null) {
        return null;
    }

    if (viewPager != null) {
        // When not pinned, each new point returns the pager to item 0. When pinned, the page the
        // user is viewing stays.
        if (!pinned) {
            viewPager.setCurrentItem(0);
        }
    }

    // 控制箭头显示隐藏
    if (forecastTime == null) {
        // The arrow shows only when a forecast time is supplied. setVisibility is called only when
        // the state actually changes.
        if (arrowDownIcon.getVisibility() == View.VISIBLE) {
            arrowDownIcon.setVisibility(View.GONE);
        }
    } else if (arrowDownIcon.getVisibility() == View.GONE) {
        arrowDownIcon.setVisibility(View.VISIBLE);
    }

    // 找到TextView并设置内容
    if (himawari8SPData != null) {
        // If setTimeInfo was never called, timeH8View keeps whatever text it had, while the other
        // satellite cells are still updated.
        if (timeInfo != null) {
            String hour = timeInfo.get("hour");
            String minute = timeInfo.get("minute");
            if (hour != null && minute != null) {
                timeH8View.setText(hour + "时" + minute + "分");
            } else {
                timeH8View.setText("--时--分");
            }
        }

        // -999999 marks a missing satellite value. CP, CH and CT are checked separately, so one
        // gap does not blank the others.
        if (himawari8SPData.CP != -999999) {
            ctpView.setText(WeatherText.getWeatherText(himawari8SPData.CP));
        } else {
            ctpView.setText("--");
        }

        if (himawari8SPData.CH != -999999.0) {
            // For example, CH 3.4567 gives 3456.7, which rounds to 3457米.
            cthView.setText((int) Math.round(himawari8SPData.CH * 1000.0) + "米");
        } else {
            cthView.setText("--");
        }

        if (himawari8SPData.CT != -999999.0) {
            // Subtracting 273.15 converts Kelvin to Celsius. CT 250.4 gives -22.75, which rounds
            // to -23℃; a value ending in .5 rounds upward, so -22.5 gives -22.
            cttView.setText((int) Math.round(himawari8SPData.CT - 273.15) + "℃");
        } else {
            cttView.setText("--");
        }
    } else {
        // Without satellite data, all four satellite cells, the time included, show placeholders.
        ctpView.setText("--");
        cthView.setText("--");
        timeH8View.setText("--时--分");
        cttView.setText("--");
    }

    if (sp != null && sp.time != null) {
        routePointNumView.setText(DateUtils.formatTimeWithOffset(sp.time));
    } else {
        routePointNumView.setText(" --日--时 +--- ");
    }

    if (latLng != null) {
        lonLatView.setText(CoordinateFormat.formatCoordinates(latLng.latitude, latLng.longitude));
    } else {
        // With no coordinates the label gets a run of spaces rather than an empty string, which
        // leaves a blank stretch on the line.
        lonLatView.setText("                       ");
    }

    // 颠簸，结冰，可见度，雷暴云数据处理
    // 雷暴云数据描述
    if (sp != null && sp.hmDanger != null) {
        // The 9999 danger entry feeds the thunderstorm, visibility and cloud-base cells. get is
        // called twice, so pDataS comes from a second lookup of the same key.
        if (sp.hmDanger.get(9999) != null) {
            PointDangerData pDataS = sp.hmDanger.get(9999);
            // -9999 marks a missing danger value. On a miss only the text becomes "--", and the
            // icon keeps its earlier image.
            if (pDataS.cbh != -9999) {
                scCbhView.setText(Math.round(pDataS.cbh) + "米");
                // BitmapUtil picks the icon resource from the raw cbh value, before rounding.
                int rs = BitmapUtil.getCloudBaseIcon(pDataS.cbh);
                scCbhIcon.setImageResource(rs);
            } else {
                scCbhView.setText("--");
            }

            if (pDataS.vs != -9999) {
                // Below 1 the value keeps one decimal through formatOneDecimal; from 1 up it is
                // rounded, so 7.6 shows as 8千米.
                if (pDataS.vs < 1) {
                    scVsView.setText(NumberFormats.formatOneDecimal(pDataS.vs) + "千米");
                } else {
                    scVsView.setText(Math.round(pDataS.vs) + "千米");
                }
                int rs = BitmapUtil.getVisibilityIcon(pDataS.vs);
                scVsIcon.setImageResource(rs);
            } else {
                scVsView.setText("--");
            }

            if (pDataS.ts != -9999) {
                // ts is scaled by 100: 0.356 gives 35.6, which rounds to 36%.
                scTsView.setText(Math.round(pDataS.ts * 100) + "%");
                int rs = BitmapUtil.getThunderstormIcon(pDataS.ts);
                scTsIcon.setImageResource(rs);
            } else {
                scTsView.setText("--");
            }
        } else {
            // Without the 9999 entry, or without hmDanger at all, the three texts fall back to
            // "--" and their icons are left unchanged.
            scTsView.setText("--");
            scVsView.setText("--");
            scCbhView.setText("--");
        }
    } else {
        scTsView.setText("--");
        scVsView.setText("--");
        scCbhView.setText("--");
    }

    // The icon block runs only when hmDanger is non-empty. With no danger data, the three summary
    // icons and highIcon keep their previous images.
    if (sp != null && sp.hmDanger != null && sp.hmDanger.size() > 0) {
        HashMap<Integer, PointDangerData> hmd = sp.hmDanger;
        // Starting at -9999 makes an absent 200 or 500 entry count as a missing value in the
        // checks below.
        double iceValue = -9999;
        double catValue = -9999;
        double turbValue = -9999;
        // Only keys 200 and 500 are used: 200 supplies the ice and cat values, 500 the turb value.
        // Map keys are unique, so the iteration order does not change the result.
        for (int key : hmd.keySet()) {
            PointDangerData pData = hmd.get(key);
            if (key == 200) {
                iceValue = pData.ice;
                catValue = pData.turb;
            } else if (key == 500) {
                turbValue = pData.turb;
            }
        }
        // getRouteState sorts the value into a DangerLevel. SEVERE selects image 3, MODERATE image
        // 2, and any other level image 1.
        if (turbValue != -9999) {
            if (RouteStates.getRouteState(turbValue) == DangerLevel.SEVERE) {
                turbIcon.setImageResource(R.drawable.icon_point_turb3);
            } else if (RouteStates.getRouteState(turbValue) == DangerLevel.MODERATE) {
                turbIcon.setImageResource(R.drawable.icon_point_turb2);
            } else {
                turbIcon.setImageResource(R.drawable.icon_point_turb1);
            }
        } else {
            // This text is rewritten from the 300 entry in the text block right after, which runs
            // under the same condition, so its final value does not depend on this branch.
            turbValueView.setText("--");
            turbIcon.setImageResource(R.drawable.icon_point_turb1);
        }

        if (iceValue != -9999) {
            // Ice is classified by RouteStates.getRouteStatus, not getRouteState, and the ground
            // ice icon and highIcon receive the same image.
            if (RouteStates.getRouteStatus(iceValue) == DangerLevel.SEVERE) {
                iceIcon.setImageResource(R.drawable.icon_point_ice3);
                highIcon.setImageResource(R.drawable.icon_point_ice3);
            } else if (RouteStates.getRouteStatus(iceValue) == DangerLevel.MODERATE) {
                iceIcon.setImageResource(R.drawable.icon_point_ice2);
                highIcon.setImageResource(R.drawable.icon_point_ice2);
            } else {
                iceIcon.setImageResource(R.drawable.icon_point_ice1);
                highIcon.setImageResource(R.drawable.icon_point_ice1);
            }
        } else {
            // Both texts set here are overwritten right after, from the 850 and 500 entries.
            iceValueView.setText("--");
            highView.setText("--");
            iceIcon.setImageResource(R.drawable.icon_point_ice1);
            highIcon.setImageResource(R.drawable.icon_point_ice1);
        }

        if (catValue != -9999) {
            if (RouteStates.getRouteState(catValue) == DangerLevel.SEVERE) {
                catIcon.setImageResource(R.drawable.icon_point_cat3);
            } else if (RouteStates.getRouteState(catValue) == DangerLevel.MODERATE) {
                catIcon.setImageResource(R.drawable.icon_point_cat2);
            } else {
                catIcon.setImageResource(R.drawable.icon_point_cat1);
            }
        } else {
            // Like the turbulence text, this is replaced by the 500 entry's turb in the next
            // block.
            catValueView.setText("--");
            catIcon.setImageResource(R.drawable.icon_point_cat1);
        }
    }
    //结冰等级描述
    if (sp != null && sp.hmDanger != null) {
      // Runs under the same condition as the icon block and after it, so it decides the final text
      // of the four summary cells. With null or empty hmDanger these cells, and every per-level i,
      // c and v cell, keep the previous point's text.
      if (sp.hmDanger.size() > 0) {
          // For example, an 850 ice value of 1.5 shows 轻到中度, even if the 200 entry was missing in
          // the icon block.
          PointDangerData pData = sp.hmDanger.get(850);
          if (pData != null && pData.ice != -9999) {
              iceValueView.setText(describeLevel(pData.ice));
          } else {
              iceValueView.setText("--");
          }

          // The 500 entry is read twice: its ice value sets highView here, and its turb value sets
          // catValueView below.
          pData = sp.hmDanger.get(500);
          if (pData != null && pData.ice != -9999) {
              highView.setText(describeLevel(pData.ice));
          } else {
              highView.setText("--");
          }

          pData = sp.hmDanger.get(300);
          if (pData != null && pData.turb != -9999) {
              turbValueView.setText(describeLevel(pData.turb));
          } else {
              turbValueView.setText("--");
          }

          pData = sp.hmDanger.get(500);
          if (pData != null && pData.turb != -9999) {
              catValueView.setText(describeLevel(pData.turb));
          } else {
              catValueView.setText("--");
          }

          // 100
          pData = sp.hmDanger.get(100);
          // Each level row checks pData for null on every field, because a level may be absent
          // from hmDanger. Ice and turb keep two decimals through NumberFormats.formatTwoDecimal,
          // and "" + turns the result into a String.
          if (pData != null && pData.ice != -9999) {
              cityHigh100iView.setText("" + NumberFormats.formatTwoDecimal(pData.ice));
          } else {
              cityHigh100iView.setText("--");
          }

          if (pData != null && pData.turb != -9999) {
              cityHigh100cView.setText("" + NumberFormats.formatTwoDecimal(pData.turb));
          } else {
              cityHigh100cView.setText("--");
          }

          if (pData != null && pData.vws != -9999) {
              // vws is rounded to a whole number, e.g. 12.6 shows as 13.
              cityHigh100vView.setText("" + Math.round(pData.vws));
          } else {
              cityHigh100vView.setText("--");
          }

          // 200
          pData = sp.hmDanger.get(200);
          if (pData != null && pData.ice != -9999) {
              cityHigh200iView.setText("" + NumberFormats.formatTwoDecimal(pData.ice));
          } else {
              cityHigh200iView.setText("--");
          }

          if (pData != null && pData.turb != -9999) {
              cityHigh200cView.setText("" + NumberFormats.formatTwoDecimal(pData.turb));
          } else {
              cityHigh200cView.setText("--");
          }

          if (pData != null && pData.vws != -9999) {
              cityHigh200vView.setText("" + Math.round(pData.vws));
          } else {
              cityHigh200vView.setText("--");
          }

          // 300
          pData = sp.hmDanger.get(300);
          if (pData != null && pData.ice != -9999) {
              cityHigh300iView.setText("" + NumberFormats.formatTwoDecimal(pData.ice));
          } else {
              cityHigh300iView.setText("--");
          }

          if (pData != null && pData.turb != -9999) {
              cityHigh300cView.setText("" + NumberFormats.formatTwoDecimal(pData.turb));
          } else {
              cityHigh300cView.setText("--");
          }

          if (pData != null && pData.vws != -9999) {
              cityHigh300vView.setText("" + Math.round(pData.vws));
          } else {
              cityHigh300vView.setText("--");
          }

          // 400
          pData = sp.hmDanger.get(400);
          if (pData != null && pData.ice != -9999) {
              cityHigh400iView.setText("" + NumberFormats.formatTwoDecimal(pData.ice));
          } else {
              cityHigh400iView.setText("--");
          }

          if (pData != null && pData.turb != -9999) {
              cityHigh400cView.setText("" + NumberFormats.formatTwoDecimal(pData.turb));
          } else {
              cityHigh400cView.setText("--");
          }

          if (pData != null && pData.vws != -9999) {
              cityHigh400vView.setText("" + Math.round(pData.vws));
          } else {
              cityHigh400vView.setText("--");
          }

          // 500
          pData = sp.hmDanger.get(500);
          if (pData != null && pData.ice != -9999) {
              cityHigh500iView.setText("" + NumberFormats.formatTwoDecimal(pData.ice));
          } else {
              cityHigh500iView.setText("--");
          }

          if (pData != null && pData.turb != -9999) {
              cityHigh500cView.setText("" + NumberFormats.formatTwoDecimal(pData.turb));
          } else {
              cityHigh500cView.setText("--");
          }

          if (pData != null && pData.vws != -9999) {
              cityHigh500vView.setText("" + Math.round(pData.vws));
          } else {
              cityHigh500vView.setText("--");
          }

          // 600
          pData = sp.hmDanger.get(600);
          if (pData != null && pData.ice != -9999) {
              cityHigh600iView.setText("" + NumberFormats.formatTwoDecimal(pData.ice));
          } else {
              cityHigh600iView.setText("--");
          }

          if (pData != null && pData.turb != -9999) {
              cityHigh600cView.setText("" + NumberFormats.formatTwoDecimal(pData.turb));
          } else {
              cityHigh600cView.setText("--");
          }

          if (pData != null && pData.vws != -9999) {
              cityHigh600vView.setText("" + Math.round(pData.vws));
          } else {
              cityHigh600vView.setText("--");
          }

          // 650
          pData = sp.hmDanger.get(650);
          if (pData != null && pData.ice != -9999) {
              cityHigh650iView.setText("" + NumberFormats.formatTwoDecimal(pData.ice));
          } else {
              cityHigh650iView.setText("--");
          }

          // For 650, and later 925, vws is written before turb. The cells are independent, so the
          // order has no effect.
          if (pData != null && pData.vws != -9999) {
              cityHigh650vView.setText("" + Math.round(pData.vws));
          } else {
              cityHigh650vView.setText("--");
          }

          if (pData != null && pData.turb != -9999) {
              cityHigh650cView.setText("" + NumberFormats.formatTwoDecimal(pData.turb));
          } else {
              cityHigh650cView.setText("--");
          }


          // 700
          pData = sp.hmDanger.get(700);
          if (pData != null && pData.ice != -9999) {
              cityHigh700iView.setText("" + NumberFormats.formatTwoDecimal(pData.ice));
          } else {
              cityHigh700iView.setText("--");
          }

          if (pData != null && pData.turb != -9999) {
              cityHigh700cView.setText("" + NumberFormats.formatTwoDecimal(pData.turb));
          } else {
              cityHigh700cView.setText("--");
          }

          if (pData != null && pData.vws != -9999) {
              cityHigh700vView.setText("" + Math.round(pData.vws));
          } else {
              cityHigh700vView.setText("--");
          }

          // 750
          pData = sp.hmDanger.get(750);
          if (pData != null && pData.ice != -9999) {
              cityHigh750iView.setText("" + NumberFormats.formatTwoDecimal(pData.ice));
          } else {
              cityHigh750iView.setText("--");
          }

          if (pData != null && pData.turb != -9999) {
              cityHigh750cView.setText("" + NumberFormats.formatTwoDecimal(pData.turb));
          } else {
              cityHigh750cView.setText("--");
          }

          if (pData != null && pData.vws != -9999) {
              cityHigh750vView.setText("" + Math.round(pData.vws));
          } else {
              cityHigh750vView.setText("--");
          }

          // 800
          pData = sp.hmDanger.get(800);
          if (pData != null && pData.ice != -9999) {
              cityHigh800iView.setText("" + NumberFormats.formatTwoDecimal(pData.ice));
          } else {
              cityHigh800iView.setText("--");
          }

          if (pData != null && pData.turb != -9999) {
              cityHigh800cView.setText("" + NumberFormats.formatTwoDecimal(pData.turb));
          } else {
              cityHigh800cView.setText("--");
          }

          if (pData != null && pData.vws != -9999) {
              cityHigh800vView.setText("" + Math.round(pData.vws));
          } else {
              cityHigh800vView.setText("--");
          }

          // 850
          pData = sp.hmDanger.get(850);
          if (pData != null && pData.ice != -9999) {
              cityHigh850iView.setText("" + NumberFormats.formatTwoDecimal(pData.ice));
          } else {
              cityHigh850iView.setText("--");
          }

          if (pData != null && pData.turb != -9999) {
              cityHigh850cView.setText("" + NumberFormats.formatTwoDecimal(pData.turb));
          } else {
              cityHigh850cView.setText("--");
          }

          if (pData != null && pData.vws != -9999) {
              cityHigh850vView.setText("" + Math.round(pData.vws));
          } else {
              cityHigh850vView.setText("--");
          }

          // 900
          pData = sp.hmDanger.get(900);
          if (pData != null && pData.ice != -9999) {
              cityHigh900iView.setText("" + NumberFormats.formatTwoDecimal(pData.ice));
          } else {
              cityHigh900iView.setText("--");
          }

          if (pData != null && pData.turb != -9999) {
              cityHigh900cView.setText("" + NumberFormats.formatTwoDecimal(pData.turb));
          } else {
              cityHigh900cView.setText("--");
          }

          if (pData != null && pData.vws != -9999) {
              cityHigh900vView.setText("" + Math.round(pData.vws));
          } else {
              cityHigh900vView.setText("--");
          }

          // 925
          pData = sp.hmDanger.get(925);
          if (pData != null && pData.ice != -9999) {
              cityHigh925iView.setText("" + NumberFormats.formatTwoDecimal(pData.ice));
          } else {
              cityHigh925iView.setText("--");
          }

          if (pData != null && pData.vws != -9999) {
              cityHigh925vView.setText("" + Math.round(pData.vws));
          } else {
              cityHigh925vView.setText("--");
          }

          if (pData != null && pData.turb != -9999) {
              cityHigh925cView.setText("" + NumberFormats.formatTwoDecimal(pData.turb));
          } else {
              cityHigh925cView.setText("--");
          }

          // 950
          pData = sp.hmDanger.get(950);
          if (pData != null && pData.ice != -9999) {
              cityHigh950iView.setText("" + NumberFormats.formatTwoDecimal(pData.ice));
          } else {
              cityHigh950iView.setText("--");
          }

          if (pData != null && pData.turb != -9999) {
              cityHigh950cView.setText("" + NumberFormats.formatTwoDecimal(pData.turb));
          } else {
              cityHigh950cView.setText("--");
          }

          if (pData != null && pData.vws != -9999) {
              cityHigh950vView.setText("" + Math.round(pData.vws));
          } else {
              cityHigh950vView.setText("--");
          }

          // 975
          pData = sp.hmDanger.get(975);
          if (pData != null && pData.ice != -9999) {
              cityHigh975iView.setText("" + NumberFormats.formatTwoDecimal(pData.ice));
          } else {
              cityHigh975iView.setText("--");
          }

          if (pData != null && pData.turb != -9999) {
              cityHigh975cView.setText("" + NumberFormats.formatTwoDecimal(pData.turb));
          } else {
              cityHigh975cView.setText("--");
          }

          if (pData != null && pData.vws != -9999) {
              cityHigh975vView.setText("" + Math.round(pData.vws));
          } else {
              cityHigh975vView.setText("--");
          }
      }
  }

    // 常规天气数据
    {
        // The model section runs even when sp is null: gfsAt then returns null and every cell gets
        // its placeholder.
        PointGFSData pGFSData = gfsAt(sp, 9999);

        // -9999 is the missing marker here too, and each field is checked on its own.
        if (pGFSData != null && pGFSData.TT != -9999) {
            cityPointTView.setText(Math.round(pGFSData.TT) + "℃");
        } else {
            cityPointTView.setText("--");
        }

        if (pGFSData != null && pGFSData.MXT != -9999) {
            cityPointMxtView.setText(Math.round(pGFSData.MXT) + "℃");
        } else {
            cityPointMxtView.setText("--");
        }

        if (pGFSData != null && pGFSData.CN != -9999) {
            // CN and CNL are rounded and shown in 成, e.g. 6.4 gives 6成.
            cityPointCnView.setText(Math.round(pGFSData.CN) + "成");
        } else {
            cityPointCnView.setText("--");
        }
        if (pGFSData != null && pGFSData.CNL != -9999) {
            cityPointCnlView.setText(Math.round(pGFSData.CNL) + "成");
        } else {
            cityPointCnlView.setText("--");
        }

        if (pGFSData != null && pGFSData.PR != -9999) {
            cityPointPrView.setText(Math.round(pGFSData.PR) + "百帕");
        } else {
            cityPointPrView.setText("--");
        }

        if (pGFSData != null && pGFSData.RH != -9999) {
            cityPointRhView.setText(Math.round(pGFSData.RH) + "%");
        } else {
            cityPointRhView.setText("--");
        }

        if (pGFSData != null && pGFSData.UU != -9999 && pGFSData.VV != -9999) {
            // Speed is computed from the two wind components, and the result is checked against
            // -9999 again before it becomes a Beaufort level.
            double ws = WindUtils2.getWindSpeedValue(pGFSData.UU, pGFSData.VV);
            if (ws != -9999) {
                cityPointWsView.setText(WindUtils2.getBeaufortLevel(ws) + "级");
            } else {
                cityPointWsView.setText("--");
            }

            // UU and VV are passed as strings built by concatenation, e.g. 3.0 becomes "3.0". The
            // returned text is parsed as degrees for setRotation, and Float.parseFloat throws
            // NumberFormatException if the text is not a number.
            String wangleStr = WindUtils2.getWindAngleText("" + pGFSData.UU, "" + pGFSData.VV);
            cityPointWdIcon.setRotation(Float.parseFloat(wangleStr));
        } else {
            cityPointWsView.setText("--");
            // Resetting the rotation to 0 keeps an earlier point's wind direction from staying on
            // screen.
            cityPointWdIcon.setRotation(0);
        }

        if (pGFSData != null && pGFSData.RN != -9999) {
            // RN goes through NumberFormats.formatOneDecimal and is followed by 毫米.
            cityPointRnView.setText(NumberFormats.formatOneDecimal(pGFSData.RN) + "毫米");
        } else {
            cityPointRnView.setText("--");
        }
        if (pGFSData != null && pGFSData.CAPE != -9999) {
            capeView.setText(Math.round(pGFSData.CAPE) + "J/kg");
        } else {
            capeView.setText("--");
        }
        if (pGFSData != null && pGFSData.LI != -9999) {
            liView.setText(Math.round(pGFSData.LI) + "℃");
        } else {
            liView.setText("--");
        }
        if (pGFSData != null && pGFSData.SUN != -9999) {
            sunView.setText(Math.round(pGFSData.SUN) + "秒");
        } else {
            sunView.setText("--");
        }
        if (pGFSData != null && pGFSData.HPBL != -9999) {
            blhView.setText(Math.round(pGFSData.HPBL) + "米");
        } else {
            blhView.setText("--");
        }

        // 高空100
        pGFSData = gfsAt(sp, 100);

        // Upper-level h, t and r cells get an empty string when a value is missing, while
        // clearValues writes "--". A cleared panel and a bound cell with missing data therefore
        // look different.
        if (pGFSData != null && pGFSData.HH != -9999) {
            // HH is rounded to a whole number, e.g. 16543.7 shows as 16544.
            cityHigh100hView.setText("" + Math.round(pGFSData.HH));
        } else {
            cityHigh100hView.setText("");
        }

        if (pGFSData != null && pGFSData.RH != -9999) {
            cityHigh100rView.setText("" + Math.round(pGFSData.RH));
        } else {
            cityHigh100rView.setText("");
        }

        if (pGFSData != null && pGFSData.TT != -9999) {
            cityHigh100tView.setText("" + Math.round(pGFSData.TT));
        } else {
            cityHigh100tView.setText("");
        }

        // When wind is missing, the arrow is cleared as clearValues does, so no earlier point's
        // wind stays on screen.
        if (pGFSData != null && pGFSData.UU != -9999 && pGFSData.VV != -9999) {
            WindUtils2.showWindArrow(cityHigh100Icon, pGFSData.UU, pGFSData.VV);
        } else {
            cityHigh100Icon.setImageBitmap(null);
        }

        // 200
        pGFSData = gfsAt(sp, 200);

        if (pGFSData != null && pGFSData.HH != -9999) {
            cityHigh200hView.setText("" + Math.round(pGFSData.HH));
        } else {
            cityHigh200hView.setText("");
        }

        if (pGFSData != null && pGFSData.RH != -9999) {
            cityHigh200rView.setText("" + Math.round(pGFSData.RH));
        } else {
            cityHigh200rView.setText("");
        }

        if (pGFSData != null && pGFSData.TT != -9999) {
            cityHigh200tView.setText("" + Math.round(pGFSData.TT));
        } else {
            cityHigh200tView.setText("");
        }


        if (pGFSData != null && pGFSData.UU != -9999 && pGFSData.VV != -9999) {
            WindUtils2.showWindArrow(cityHigh200Icon, pGFSData.UU, pGFSData.VV);
        } else {
            cityHigh200Icon.setImageBitmap(null);
        }

        // 300
        pGFSData = gfsAt(sp, 300);

        if (pGFSData != null && pGFSData.HH != -9999) {
            cityHigh300hView.setText("" + Math.round(pGFSData.HH));
        } else {
            cityHigh300hView.setText("");
        }

        if (pGFSData != null && pGFSData.RH != -9999) {
            cityHigh300rView.setText("" + Math.round(pGFSData.RH));
        } else {
            cityHigh300rView.setText("");
        }

        if (pGFSData != null && pGFSData.TT != -9999) {
            cityHigh300tView.setText("" + Math.round(pGFSData.TT));
        } else {
            cityHigh300tView.setText("");
        }


        if (pGFSData != null && pGFSData.UU != -9999 && pGFSData.VV != -9999) {
            WindUtils2.showWindArrow(cityHigh300Icon, pGFSData.UU, pGFSData.VV);
        } else {
            cityHigh300Icon.setImageBitmap(null);
        }

        // 400
        pGFSData = gfsAt(sp, 400);

        if (pGFSData != null && pGFSData.HH != -9999) {
            cityHigh400hView.setText("" + Math.round(pGFSData.HH));
        } else {
            cityHigh400hView.setText("");
        }

        if (pGFSData != null && pGFSData.RH != -9999) {
            cityHigh400rView.setText("" + Math.round(pGFSData.RH));
        } else {
            cityHigh400rView.setText("");
        }

        if (pGFSData != null && pGFSData.TT != -9999) {
            cityHigh400tView.setText("" + Math.round(pGFSData.TT));
        } else {
            cityHigh400tView.setText("");
        }

        if (pGFSData != null && pGFSData.UU != -9999 && pGFSData.VV != -9999) {
            WindUtils2.showWindArrow(cityHigh400Icon, pGFSData.UU, pGFSData.VV);
        } else {
            cityHigh400Icon.setImageBitmap(null);
        }

        // 500
        pGFSData = gfsAt(sp, 500);

        if (pGFSData != null && pGFSData.HH != -9999) {
            cityHigh500hView.setText("" + Math.round(pGFSData.HH));
        } else {
            cityHigh500hView.setText("");
        }

        if (pGFSData != null && pGFSData.RH != -9999) {
            cityHigh500rView.setText("" + Math.round(pGFSData.RH));
        } else {
            cityHigh500rView.setText("");
        }

        if (pGFSData != null && pGFSData.TT != -9999) {
            cityHigh500tView.setText("" + Math.round(pGFSData.TT));
        } else {
            cityHigh500tView.setText("");
        }

        if (pGFSData != null && pGFSData.UU != -9999 && pGFSData.VV != -9999) {
            WindUtils2.showWindArrow(cityHigh500Icon, pGFSData.UU, pGFSData.VV);
        } else {
            cityHigh500Icon.setImageBitmap(null);
        }

// 600
        pGFSData = gfsAt(sp, 600);

        if (pGFSData != null && pGFSData.HH != -9999) {
            cityHigh600hView.setText("" + Math.round(pGFSData.HH));
        } else {
            cityHigh600hView.setText("");
        }

        if (pGFSData != null && pGFSData.RH != -9999) {
            cityHigh600rView.setText("" + Math.round(pGFSData.RH));
        } else {
            cityHigh600rView.setText("");
        }

        if (pGFSData != null && pGFSData.TT != -9999) {
            cityHigh600tView.setText("" + Math.round(pGFSData.TT));
        } else {
            cityHigh600tView.setText("");
        }

        if (pGFSData != null && pGFSData.UU != -9999 && pGFSData.VV != -9999) {
            WindUtils2.showWindArrow(cityHigh600Icon, pGFSData.UU, pGFSData.VV);
        } else {
            cityHigh600Icon.setImageBitmap(null);
        }

// 650
        pGFSData = gfsAt(sp, 650);

        if (pGFSData != null && pGFSData.HH != -9999) {
            cityHigh650hView.setText("" + Math.round(pGFSData.HH));
        } else {
            cityHigh650hView.setText("");
        }

        if (pGFSData != null && pGFSData.RH != -9999) {
            cityHigh650rView.setText("" + Math.round(pGFSData.RH));
        } else {
            cityHigh650rView.setText("");
        }

        if (pGFSData != null && pGFSData.TT != -9999) {
            cityHigh650tView.setText("" + Math.round(pGFSData.TT));
        } else {
            cityHigh650tView.setText("");
        }

        if (pGFSData != null && pGFSData.UU != -9999 && pGFSData.VV != -9999) {
            WindUtils2.showWindArrow(cityHigh650Icon, pGFSData.UU, pGFSData.VV);
        } else {
            cityHigh650Icon.setImageBitmap(null);
        }


        // 700
        pGFSData = gfsAt(sp, 700);

        if (pGFSData != null && pGFSData.HH != -9999) {
            cityHigh700hView.setText("" + Math.round(pGFSData.HH));
        } else {
            cityHigh700hView.setText("");
        }

        if (pGFSData != null && pGFSData.RH != -9999) {
            cityHigh700rView.setText("" + Math.round(pGFSData.RH));
        } else {
            cityHigh700rView.setText("");
        }

        if (pGFSData != null && pGFSData.TT != -9999) {
            cityHigh700tView.setText("" + Math.round(pGFSData.TT));
        } else {
            cityHigh700tView.setText("");
        }

        if (pGFSData != null && pGFSData.UU != -9999 && pGFSData.VV != -9999) {
            WindUtils2.showWindArrow(cityHigh700Icon, pGFSData.UU, pGFSData.VV);
        } else {
            cityHigh700Icon.setImageBitmap(null);
        }


// 750
        pGFSData = gfsAt(sp, 750);

        if (pGFSData != null && pGFSData.HH != -9999) {
            cityHigh750hView.setText("" + Math.round(pGFSData.HH));
        } else {
            cityHigh750hView.setText("");
        }

        if (pGFSData != null && pGFSData.RH != -9999) {
            cityHigh750rView.setText("" + Math.round(pGFSData.RH));
        } else {
            cityHigh750rView.setText("");
        }

        if (pGFSData != null && pGFSData.TT != -9999) {
            cityHigh750tView.setText("" + Math.round(pGFSData.TT));
        } else {
            cityHigh750tView.setText("");
        }

        if (pGFSData != null && pGFSData.UU != -9999 && pGFSData.VV != -9999) {
            WindUtils2.showWindArrow(cityHigh750Icon, pGFSData.UU, pGFSData.VV);
        } else {
            cityHigh750Icon.setImageBitmap(null);
        }


// 800
        pGFSData = gfsAt(sp, 800);

        if (pGFSData != null && pGFSData.HH != -9999) {
            cityHigh800hView.setText("" + Math.round(pGFSData.HH));
        } else {
            cityHigh800hView.setText("");
        }

        if (pGFSData != null && pGFSData.RH != -9999) {
            cityHigh800rView.setText("" + Math.round(pGFSData.RH));
        } else {
            cityHigh800rView.setText("");
        }

        if (pGFSData != null && pGFSData.TT != -9999) {
            cityHigh800tView.setText("" + Math.round(pGFSData.TT));
        } else {
            cityHigh800tView.setText("");
        }

        if (pGFSData != null && pGFSData.UU != -9999 && pGFSData.VV != -9999) {
            WindUtils2.showWindArrow(cityHigh800Icon, pGFSData.UU, pGFSData.VV);
        } else {
            cityHigh800Icon.setImageBitmap(null);
        }


// 850
        pGFSData = gfsAt(sp, 850);

        if (pGFSData != null && pGFSData.HH != -9999) {
            cityHigh850hView.setText("" + Math.round(pGFSData.HH));
        } else {
            cityHigh850hView.setText("");
        }

        if (pGFSData != null && pGFSData.RH != -9999) {
            cityHigh850rView.setText("" + Math.round(pGFSData.RH));
        } else {
            cityHigh850rView.setText("");
        }

        if (pGFSData != null && pGFSData.TT != -9999) {
            cityHigh850tView.setText("" + Math.round(pGFSData.TT));
        } else {
            cityHigh850tView.setText("");
        }

        if (pGFSData != null && pGFSData.UU != -9999 && pGFSData.VV != -9999) {
            WindUtils2.showWindArrow(cityHigh850Icon, pGFSData.UU, pGFSData.VV);
        } else {
            cityHigh850Icon.setImageBitmap(null);
        }


// 900
        pGFSData = gfsAt(sp, 900);

        if (pGFSData != null && pGFSData.HH != -9999) {
            cityHigh900hView.setText("" + Math.round(pGFSData.HH));
        } else {
            cityHigh900hView.setText("");
        }

        if (pGFSData != null && pGFSData.RH != -9999) {
            cityHigh900rView.setText("" + Math.round(pGFSData.RH));
        } else {
            cityHigh900rView.setText("");
        }

        if (pGFSData != null && pGFSData.TT != -9999) {
            cityHigh900tView.setText("" + Math.round(pGFSData.TT));
        } else {
            cityHigh900tView.setText("");
        }

        if (pGFSData != null && pGFSData.UU != -9999 && pGFSData.VV != -9999) {
            WindUtils2.showWindArrow(cityHigh900Icon, pGFSData.UU, pGFSData.VV);
        } else {
            cityHigh900Icon.setImageBitmap(null);
        }


// 925
        pGFSData = gfsAt(sp, 925);

        if (pGFSData != null && pGFSData.HH != -9999) {
            cityHigh925hView.setText("" + Math.round(pGFSData.HH));
        } else {
            cityHigh925hView.setText("");
        }

        if (pGFSData != null && pGFSData.RH != -9999) {
            cityHigh925rView.setText("" + Math.round(pGFSData.RH));
        } else {
            cityHigh925rView.setText("");
        }

        if (pGFSData != null && pGFSData.TT != -9999) {
            cityHigh925tView.setText("" + Math.round(pGFSData.TT));
        } else {
            cityHigh925tView.setText("");
        }

        if (pGFSData != null && pGFSData.UU != -9999 && pGFSData.VV != -9999) {
            WindUtils2.showWindArrow(cityHigh925Icon, pGFSData.UU, pGFSData.VV);
        } else {
            cityHigh925Icon.setImageBitmap(null);
        }


// 950
        pGFSData = gfsAt(sp, 950);

        if (pGFSData != null && pGFSData.HH != -9999) {
            cityHigh950hView.setText("" + Math.round(pGFSData.HH));
        } else {
            cityHigh950hView.setText("");
        }

        if (pGFSData != null && pGFSData.RH != -9999) {
            cityHigh950rView.setText("" + Math.round(pGFSData.RH));
        } else {
            cityHigh950rView.setText("");
        }

        if (pGFSData != null && pGFSData.TT != -9999) {
            cityHigh950tView.setText("" + Math.round(pGFSData.TT));
        } else {
            cityHigh950tView.setText("");
        }

        if (pGFSData != null && pGFSData.UU != -9999 && pGFSData.VV != -9999) {
            WindUtils2.showWindArrow(cityHigh950Icon, pGFSData.UU, pGFSData.VV);
        } else {
            cityHigh950Icon.setImageBitmap(null);
        }


// 975
        pGFSData = gfsAt(sp, 975);

        if (pGFSData != null && pGFSData.HH != -9999) {
            cityHigh975hView.setText("" + Math.round(pGFSData.HH));
        } else {
            cityHigh975hView.setText("");
        }

        if (pGFSData != null && pGFSData.RH != -9999) {
            cityHigh975rView.setText("" + Math.round(pGFSData.RH));
        } else {
            cityHigh975rView.setText("");
        }

        if (pGFSData != null && pGFSData.TT != -9999) {
            cityHigh975tView.setText("" + Math.round(pGFSData.TT));
        } else {
            cityHigh975tView.setText("");
        }

        if (pGFSData != null && pGFSData.UU != -9999 && pGFSData.VV != -9999) {
            WindUtils2.showWindArrow(cityHigh975Icon, pGFSData.UU, pGFSData.VV);
        } else {
            cityHigh975Icon.setImageBitmap(null);
        }
      }


    // Tells the adapter its data changed, so the pager can check its pages again after the cells
    // were rewritten.
    pageAdapter.notifyDataSetChanged();
    // Returns the same view on every call, so a caller that shows it must first remove it from any
    // earlier parent; Android throws IllegalStateException when a view that already has a parent
    // is added again.
    return singlePointView;
}

  
  
  
  /**
   * The first call builds the panel with its Context. Later calls return that same panel and
   * ignore their Context argument.
   */
  public static WeatherInfoPanel getInstance(Context context)
  {
    if (instance == null)
    { 

      instance = new WeatherInfoPanel(context);
      // decimalFormat is created only together with the first instance.
      decimalFormat = new DecimalFormat("#0.00");
     
    }

    return instance;
  }
  
  /**
   * Replaces timeInfo with a new map on each call. bindPointData reads only hour and minute, and
   * shows --时--分 if either is null. The new values take effect at the next binding.
   */
  public final void setTimeInfo(String year, String month, String day, String hour, String minute) {
    timeInfo = new HashMap<>();
    timeInfo.put("year", year);
    timeInfo.put("month", month);
    timeInfo.put("day", day);
    timeInfo.put("hour", hour);
    timeInfo.put("minute", minute);
}
  
  /**
   * Resets most text cells to "--" and the summary icons to their level-1 images, and clears the
   * per-level wind arrows. It leaves the pager page and the pinned flag alone. The per-level v
   * cells, the wind-direction rotation and the satellite cells keep their last bound values until
   * the next bindPointData.
   */
  public final void clearValues() {
    // 清空 TextView
    routePointNumView.setText("----"); // 重置时间
    lonLatView.setText(" --°N --°E"); // 重置经纬度文本
    iceValueView.setText("--"); // 清空结冰等级
    catValueView.setText("--"); // 清空晴空湍流等级
    turbValueView.setText("--"); // 清空湍流等级
    scTsView.setText("--"); // 清空雷暴（百分比）
    scCbhView.setText("--"); // 清空云底高
    scVsView.setText("--"); // 清空能见度
    liView.setText("--"); // 清空抬升指数
    sunView.setText("--"); // 清空日照
    blhView.setText("--"); // 清空边界层高度
    capeView.setText("--"); // 清空 CAPE

    // 重置图标
    iceIcon.setImageResource(R.drawable.icon_point_ice1);
    catIcon.setImageResource(R.drawable.icon_point_cat1);
    turbIcon.setImageResource(R.drawable.icon_point_turb1);
    highIcon.setImageResource(R.drawable.icon_point_ice1);
    scCbhIcon.setImageResource(R.drawable.icon_point_cb1);
    scVsIcon.setImageResource(R.drawable.icon_point_vis1);
    scVsIcon.setImageResource(R.drawable.icon_point_vis1);

    // 清空其他天气数据
    cityPointTView.setText("--");
    cityPointMxtView.setText("--");
    cityPointCnView.setText("--");
    cityPointCnlView.setText("--");
    cityPointPrView.setText("--");
    cityPointRhView.setText("--");
    cityPointWsView.setText("--");
    cityPointRnView.setText("--");

    // 高空数据
    cityHigh100hView.setText("--");
    cityHigh100tView.setText("--");
    cityHigh100rView.setText("--");
    cityHigh100Icon.setImageBitmap(null); // 清空图标
    cityHigh100iView.setText("--");
    cityHigh100cView.setText("--");

    cityHigh200hView.setText("--");
    cityHigh200tView.setText("--");
    cityHigh200rView.setText("--");
    cityHigh200Icon.setImageBitmap(null);
    cityHigh200iView.setText("--");
    cityHigh200cView.setText("--");

    cityHigh300hView.setText("--");
    cityHigh300tView.setText("--");
    cityHigh300rView.setText("--");
    cityHigh300Icon.setImageBitmap(null);
    cityHigh300iView.setText("--");
    cityHigh300cView.setText("--");

    cityHigh400hView.setText("--");
    cityHigh400tView.setText("--");
    cityHigh400rView.setText("--");
    cityHigh400Icon.setImageBitmap(null);
    cityHigh400iView.setText("--");
    cityHigh400cView.setText("--");

    cityHigh500hView.setText("--");
    cityHigh500tView.setText("--");
    cityHigh500rView.setText("--");
    cityHigh500Icon.setImageBitmap(null);
    cityHigh500iView.setText("--");
    cityHigh500cView.setText("--");

    cityHigh600hView.setText("--");
    cityHigh600tView.setText("--");
    cityHigh600rView.setText("--");
    cityHigh600Icon.setImageBitmap(null);
    cityHigh600iView.setText("--");
    cityHigh600cView.setText("--");

    cityHigh650hView.setText("--");
    cityHigh650tView.setText("--");
    cityHigh650rView.setText("--");
    cityHigh650Icon.setImageBitmap(null);
    cityHigh650iView.setText("--");
    cityHigh650cView.setText("--");

    cityHigh700hView.setText("--");
    cityHigh700tView.setText("--");
    cityHigh700rView.setText("--");
    cityHigh700Icon.setImageBitmap(null);
    cityHigh700iView.setText("--");
    cityHigh700cView.setText("--");

    cityHigh750hView.setText("--");
    cityHigh750tView.setText("--");
    cityHigh750rView.setText("--");
    cityHigh750Icon.setImageBitmap(null);
    cityHigh750iView.setText("--");
    cityHigh750cView.setText("--");

    cityHigh800hView.setText("--");
    cityHigh800tView.setText("--");
    cityHigh800rView.setText("--");
    cityHigh800Icon.setImageBitmap(null);
    cityHigh800iView.setText("--");
    cityHigh800cView.setText("--");

    cityHigh850hView.setText("--");
    cityHigh850tView.setText("--");
    cityHigh850rView.setText("--");
    cityHigh850Icon.setImageBitmap(null);
    cityHigh850iView.setText("--");
    cityHigh850cView.setText("--");

    cityHigh900hView.setText("--");
    cityHigh900tView.setText("--");
    cityHigh900rView.setText("--");
    cityHigh900Icon.setImageBitmap(null);
    cityHigh900iView.setText("--");
    cityHigh900cView.setText("--");

    cityHigh925hView.setText("--");
    cityHigh925tView.setText("--");
    cityHigh925rView.setText("--");
    cityHigh925Icon.setImageBitmap(null);
    cityHigh925iView.setText("--");
    cityHigh925cView.setText("--");

    cityHigh950hView.setText("--");
    cityHigh950tView.setText("--");
    cityHigh950rView.setText("--");
    cityHigh950Icon.setImageBitmap(null);
    cityHigh950iView.setText("--");
    cityHigh950cView.setText("--");

    cityHigh975hView.setText("--");
    cityHigh975tView.setText("--");
    cityHigh975rView.setText("--");
    cityHigh975Icon.setImageBitmap(null);
    cityHigh975iView.setText("--");
    cityHigh975cView.setText("--");
  
  }
  /**
   * As a field initializer it runs before the constructor body, so the handler is built with this
   * panel before any view is inflated.
   */
  private Handler panelHandler=new TimePointPopupHandler(this);
  
  /**
   * Controls whether later bindPointData calls keep the current pager page. It takes effect only
   * at the next binding and does not move the pager itself.
   */
  public final void setPinned(boolean pinned) {
    this.pinned = pinned;
}
  

}
