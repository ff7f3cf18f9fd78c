/*
 * Builds a centered, swipeable popup of weather details for either a surface station or an
 * airport, and shows it as soon as it is constructed. Each constructor fills pageViews in a fixed
 * order: the observation page, then optional upper-air table and chart pages, a cross-section
 * page, and an index page for stations only. addPageIndicator then adds one dot per page over the
 * pager, and the pager reports page changes back to this object through onPageSelected. The
 * table-binding methods share pageViews and expect the table at index 1.
 */
package com.example.testandroid.androidapp.city;

import com.example.testandroid.androidapp.utils.WeatherIconUtils;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.data.Ariport;
import com.example.testandroid.androidapp.data.HighStation;
import com.example.testandroid.androidapp.data.HighStation.HighStationData;
import com.example.testandroid.androidapp.data.Station;
import com.example.testandroid.androidapp.data.StationTransmit;
import com.example.testandroid.androidapp.data.WeatherIndexData;
import com.example.testandroid.androidapp.utils.CloudUtils;
import com.example.testandroid.androidapp.utils.DateUtils;
import com.example.testandroid.androidapp.utils.DisplayUtils;
import com.example.testandroid.androidapp.utils.DistanceUtils;
import com.example.testandroid.androidapp.utils.SafeNumbers;
import com.example.testandroid.androidapp.utils.TextSizeUtils;
import com.example.testandroid.androidapp.utils.WindUtils;
import com.example.testandroid.androidapp.utils.WindUtils2;
import com.example.testandroid.androidapp.view.SkewTRenderer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as the ViewPager's page-change listener so it can repaint the dot indicator. The
 * constructors do all setup and call showAtLocation themselves, so a caller only needs to
 * construct the object.
 */
public final class WeatherPopup implements OnPageChangeListener {

    /**
     * Used for inflating layouts, creating views and converting dp to pixels for every page.
     */
    private Context           context 	= null;
    /**
     * View whose window the popup is centered in by showAtLocation.
     */
    private View              anchor  	= null;
    /**
     * Surface-station source, set only by the first constructor; the airport constructor leaves it
     * null.
     */
    private Station           station	= null;
    /**
     * Airport source, set only by the second constructor; the station constructor leaves it null.
     */
    private Ariport           airport       = null;
    /**
     * Upper-air sounding. When non-null it adds two pages: a per-level table and a rendered chart.
     */
    private HighStation       highStation;
    /**
     * Created at the end of a constructor, and only when that constructor's data check passes.
     */
    private PopupWindow       popup 	= null;
    /**
     * Pages in display order. Index 0 is the observation page and, when upper-air data exists,
     * index 1 is the table that bindHighInfo and bindHighRow write into. The field is
     * package-private, so other classes in this package can reach it, including the adapter and
     * touch listener that receive this object.
     */
    List<View>                pageViews;
    /**
     * Holds one indicator dot per page, in the same order as pageViews, so a pager position
     * indexes both lists.
     */
    private List<View>        dotViews;
    /**
     * Supplies the city names and coordinates for page titles and the distance note. It is
     * dereferenced without a null check whenever highStation is non-null.
     */
    private StationTransmit   stationTransmit;
    /**
     * Three-level map handed as a whole to CrossSectionTimeView; null means no cross-section page.
     */
    Map<String, Map<String, Map<String, String>>> crossSectionData;
    /**
     * Source for the convective index page; null means that page is left out. Only the station
     * constructor reads it.
     */
    private WeatherIndexData indexData;

    /**
     * Builds pages only when the station is non-null and its status_code is exactly "0". Otherwise
     * no view or popup is created and pageViews stays null. The page order is observation, table,
     * chart, cross section, then index, and every page after the first is optional. For example,
     * with highStation and indexData but no cross-section data, the pager has four pages.
     */
    public WeatherPopup(Context context, View anchor, Station s, HighStation highStation, StationTransmit stationTransmit, Map<String, Map<String, Map<String, String>>> crossSectionData, WeatherIndexData indexData) {
        this.context = context;
        this.anchor = anchor;
        this.station = s;
        this.highStation = highStation;
        this.stationTransmit = stationTransmit;
        this.crossSectionData = crossSectionData;
        this.indexData = indexData;
        if (this.station != null && this.station.status_code != null
            && this.station.status_code.equals("0")) {
            this.pageViews = new ArrayList<View>();
            View view = View.inflate(context, R.layout.pop_weather_info1, null);
            this.pageViews.add(view);

            // Reads back the page just added; index 0 is the view inflated above.
            View pageView = this.pageViews.get(0);
            if (this.station != null) {
                // 当前天气
                if (this.station.getValueWTHC() != null && !"".equals(this.station.getValueWTHC())) {
                    TextView textWeather1C = (TextView)pageView.findViewById(R.id.weather1);
                    textWeather1C.setText(this.station.getValueWTHC());
                    TextSizeUtils.setTextSizeByLength(textWeather1C, this.station.getValueWTHC());
                }
                ImageView imgViewWTH = (ImageView)pageView.findViewById(R.id.iv_weather1);
                // Code 9999 is treated as having no weather code. Both it and a code with no icon
                // (lookup result -1) hide the image instead of leaving it visible.
                if (this.station.getValueWTH() != 9999) {
                    int weatherResId = WeatherIconUtils.getIconResId(this.station.getValueWTH());
                    if (weatherResId != -1) {
                        imgViewWTH.setVisibility(View.VISIBLE);
                        imgViewWTH.setImageResource(weatherResId);
                    } else {
                        imgViewWTH.setVisibility(View.GONE);
                    }
                } else {
                    imgViewWTH.setVisibility(View.GONE);
                }
                if(this.station.valueWTHP1C != null && !"".equals(this.station.valueWTHP1C)){
                    TextView textViewWTHP1C = (TextView)pageView.findViewById(R.id.weather2);
                    textViewWTHP1C.setText(this.station.getValueWTHP1C());
                    TextSizeUtils.setTextSizeByLength(textViewWTHP1C, this.station.getValueWTHP1C());
                }
                ImageView imgViewWTHP1 = (ImageView)pageView.findViewById(R.id.iv_weather2);
                if (this.station.getValueWTHP1() != 9999) {
                    // The two past-weather codes use getPastIconResId, a separate lookup from the
                    // one used for the current code.
                    int weatherResId = WeatherIconUtils.getPastIconResId(this.station.getValueWTHP1());
                    if (weatherResId != -1) {
                        imgViewWTHP1.setVisibility(View.VISIBLE);
                        imgViewWTHP1.setImageResource(weatherResId);
                    } else {
                        imgViewWTHP1.setVisibility(View.GONE);
                    }
                } else {
                    imgViewWTHP1.setVisibility(View.GONE);
                }
                if (this.station.valueWTHP2C!= null && !"".equals(this.station.valueWTHP2C)){
                    TextView textViewWTHP2C = (TextView)pageView.findViewById(R.id.weather3);
                    textViewWTHP2C.setText(this.station.getValueWTHP2C());
                    TextSizeUtils.setTextSizeByLength(textViewWTHP2C, this.station.getValueWTHP2C());
                }
                ImageView imgViewWTHP2 = (ImageView)pageView.findViewById(R.id.iv_weather3);
                if (this.station.getValueWTHP2() != 9999) {
                    int weatherResId = WeatherIconUtils.getPastIconResId(this.station.getValueWTHP2());
                    if (weatherResId != -1) {
                        imgViewWTHP2.setVisibility(View.VISIBLE);
                        imgViewWTHP2.setImageResource(weatherResId);
                    } else {
                        imgViewWTHP2.setVisibility(View.GONE);
                    }
                } else {
                    imgViewWTHP2.setVisibility(View.GONE);
                }

                // The time must be exactly 14 characters. Substrings 4-6, 6-8 and 8-10 are labeled
                // month, day and hour in the title. Any other length leaves the layout's title and
                // subtitle untouched.
                if (this.station.getTime() != null && this.station.getTime().length() == 14) {
                    TextView textDate = (TextView)pageView.findViewById(R.id.pop_weather_title);
                    TextView textDateDesc = (TextView)pageView.findViewById(R.id.pop_weather_title2);
                    textDate.setText(this.station.getTime().substring(4, 6) + "月"
                        + this.station.getTime().substring(6, 8) + "日 "
                        + this.station.getTime().substring(8, 10) + "时观测");
                    textDateDesc.setText("");
                }

                // Wind text joins a direction part and a speed part with no separator. WDF text is
                // used first; otherwise the numeric WD is parsed and named through WindUtils.
                // Speed gets an m/s suffix. With WDF empty and WS "3", the text is the WD name
                // followed by "3米/秒". With both parts empty, the view is set to an empty string.
                String wdfString = "";
                String wsString = "";
                if (this.station.getValueWDF() != null && !"".equals(this.station.getValueWDF())) {
                    wdfString = this.station.getValueWDF();
                } else if (this.station.getValueWD() != null && !"".equals(this.station.getValueWD())) {
                    // Float.parseFloat throws on non-numeric text, so WD must be numeric whenever
                    // WDF is empty.
                    wdfString =  WindUtils.getWindLevelName(Float.parseFloat(this.station.getValueWD()));
                }
                if (this.station.getValueWS() != null && !"".equals(this.station.getValueWS())) {
                    wsString =  this.station.getValueWS() + "米/秒";
                }
                TextView textViewWind = (TextView)pageView.findViewById(R.id.windValue);
                textViewWind.setText(wdfString + wsString);
                // The short-length sizing variant is used here, while the weather texts above use
                // setTextSizeByLength.
                TextSizeUtils.setTextSizeByShortLength(textViewWind, wdfString + wsString);

                // Numeric fields are parsed and rounded to whole numbers before the unit is
                // appended. For example, TD "23.6" becomes "24℃". A non-numeric value throws
                // NumberFormatException and stops the constructor before the popup is shown.
                if (this.station.getValueTD() != null && !this.station.getValueTD().equals("")) {
                    ((TextView)pageView.findViewById(R.id.TDValue)).setText(Math.round(Float.parseFloat(this.station.getValueTD()))+"℃");
                }

                if (this.station.getValueTT() != null && !this.station.getValueTT().equals("")) {
                    ((TextView)pageView.findViewById(R.id.TTValue)).setText(Math.round(Float.parseFloat(this.station.getValueTT()))+"℃");
                }

                if (this.station.getValuePR() != null && !this.station.getValuePR().equals("")) {
                    ((TextView)pageView.findViewById(R.id.PRValue)).setText(Math.round(Float.parseFloat(this.station.getValuePR()))+"百帕");
                }

                // Visibility is rounded, then integer-divided by 1000, which truncates. "2500"
                // shows "2千米", and any value below 1000 shows "0千米".
                if (this.station.getValueVIS() != null && !this.station.getValueVIS().equals("")) {
                    ((TextView)pageView.findViewById(R.id.VTS)).setText((Math.round(Float.parseFloat(this.station.getValueVIS())) / 1000) + "千米");
                }

                if (this.station.getValueRH() != null && !this.station.getValueRH().equals("")) {
                    ((TextView)pageView.findViewById(R.id.RHValue)).setText(Math.round(Float.parseFloat(this.station.getValueRH()))+"%");
                }

                // "-1" is treated like a missing rainfall value and leaves the field unchanged.
                // Rainfall strings are shown as received, without rounding.
                if (this.station.getValueRN06() != null && !this.station.getValueRN06().equals("") && !"-1".equals(this.station.getValueRN06())) {
                    ((TextView)pageView.findViewById(R.id.RN06Value)).setText(this.station.getValueRN06()+"毫米");
                }

                if (this.station.getValueRN12() != null && !this.station.getValueRN12().equals("") && !"-1".equals(this.station.getValueRN12())) {
                    ((TextView)pageView.findViewById(R.id.RN12Value)).setText(this.station.getValueRN12()+"毫米");
                }

                if (this.station.getValueRN24() != null && !this.station.getValueRN24().equals("") && !"-1".equals(this.station.getValueRN24())) {
                    ((TextView)pageView.findViewById(R.id.RN24Value)).setText(this.station.getValueRN24()+"毫米");
                }

                // The 24-hour and pressure change values are shown verbatim, with no parsing, so
                // they cannot throw.
                if (this.station.getValueDT24() != null && !this.station.getValueDT24().equals("")) {
                    ((TextView)pageView.findViewById(R.id.DT24Value)).setText(this.station.getValueDT24()+"℃");
                }

                if (this.station.getValueDP03() != null && !this.station.getValueDP03().equals("")) {
                    ((TextView)pageView.findViewById(R.id.DP03Value)).setText(this.station.getValueDP03()+"百帕");
                }

                if (this.station.getValueDP24() != null && !this.station.getValueDP24().equals("")) {
                    ((TextView)pageView.findViewById(R.id.DP24Value)).setText(this.station.getValueDP24()+"百帕");
                }

                // Cloud amount is rounded to an int, then mapped to one of three displays. Values
                // 0-8 get the CloudUtils text plus the 成 suffix and an icon. Values 9 and 10 get
                // the text and icon without the suffix. Anything else shows "--" and hides the
                // icon. For example, "6.4" rounds to 6 and takes the first branch.
                if (this.station.getValueCN() != null && !this.station.getValueCN().equals("")) {
                    TextView textViewCN = ((TextView)pageView.findViewById(R.id.CNValue));
                    ImageView imageViewCN = (ImageView)pageView.findViewById(R.id.iv_cn);
                    int cnValue = Math.round(Float.parseFloat(this.station.getValueCN()));
                    if (cnValue>= 0 && cnValue <= 8) {
                        textViewCN.setText(CloudUtils.getCloudText(cnValue) + "成");
                        imageViewCN.setVisibility(View.VISIBLE);
                        imageViewCN.setImageResource(CloudUtils.getCloudIcon(cnValue));
                    } else if (cnValue == 9 || cnValue == 10)   {
                        textViewCN.setText(CloudUtils.getCloudText(cnValue));
                        imageViewCN.setVisibility(View.VISIBLE);
                        imageViewCN.setImageResource(CloudUtils.getCloudIcon(cnValue));
                    } else {
                        textViewCN.setText("--");
                        imageViewCN.setVisibility(View.GONE);
                    }
                }

                // Applies the same three-way cloud mapping as the total amount above, for the CNML
                // value.
                if (this.station.getValueCNML() != null && !this.station.getValueCNML().equals("")) {
                    TextView textViewCNML = ((TextView)pageView.findViewById(R.id.CNMLValue));
                    ImageView imageViewCNML = (ImageView)pageView.findViewById(R.id.iv_cnml);
                    int cnmlValue = Math.round(Float.parseFloat(this.station.getValueCNML()));
                    if (cnmlValue>= 0 && cnmlValue <= 8) {
                        textViewCNML.setText(CloudUtils.getCloudText(cnmlValue) + "成");
                        imageViewCNML.setVisibility(View.VISIBLE);
                        imageViewCNML.setImageResource(CloudUtils.getCloudIcon(cnmlValue));
                    } else if (cnmlValue == 9 || cnmlValue == 10)   {
                        textViewCNML.setText(CloudUtils.getCloudText(cnmlValue));
                        imageViewCNML.setVisibility(View.VISIBLE);
                        imageViewCNML.setImageResource(CloudUtils.getCloudIcon(cnmlValue));
                    } else {
                        imageViewCNML.setVisibility(View.GONE);
                        textViewCNML.setText("--");
                    }
                }

                // Cloud height is rounded to whole meters; for example, "1234.5" becomes "1235米".
                if (this.station.getValueCH() != null && !this.station.getValueCH().equals("")) {
                    ((TextView)pageView.findViewById(R.id.CHValue)).setText(Math.round(Float.parseFloat(this.station.getValueCH()))+ "米");
                }

                // The three cloud-form texts are shown unchanged, each sized with the short-length
                // helper.
                if (this.station.getValueCFLD() != null && !this.station.getValueCFLD().equals("")) {
                    TextView textCFL = (TextView)pageView.findViewById(R.id.CFLValue);
                    textCFL.setText(this.station.getValueCFLD());
                    TextSizeUtils.setTextSizeByShortLength(textCFL, this.station.getValueCFLD());
                }

                if (this.station.getValueCFMD() != null && !this.station.getValueCFMD().equals("")) {
                    TextView textCFM = (TextView)pageView.findViewById(R.id.CFMValue);
                    textCFM.setText(this.station.getValueCFMD());
                    TextSizeUtils.setTextSizeByShortLength(textCFM, this.station.getValueCFMD());
                }

                if (this.station.getValueCFHD() != null && !this.station.getValueCFHD().equals("")) {
                    TextView textCFH = (TextView)pageView.findViewById(R.id.CFHValue);
                    textCFH.setText(this.station.getValueCFHD());
                    TextSizeUtils.setTextSizeByShortLength(textCFH, this.station.getValueCFHD());
                }
            }

            // Init High StationData.
            if (this.highStation != null) {
                // Adding the table page right after page 0 puts it at index 1, the position
                // bindHighInfo reads, so this add must come before that call.
                View details = View.inflate(this.context, R.layout.pop_weather_info2, null);
                this.pageViews.add(details);

                this.bindHighInfo();

                // The chart page is a plain ImageView holding a bitmap rendered once here. In this
                // constructor the chart size is fixed at 500 by 600 pixels, not converted from dp.
                ImageView contentView = new ImageView(this.context);
                String stationName;
                contentView.setBackgroundResource(R.drawable.bg_shape_corner_white);
                int width = 500;
                int height = 600;
                // Uses the nearby city's name when set, otherwise cityName.
                stationName = this.stationTransmit.nearCityName == null ? this.stationTransmit.cityName : this.stationTransmit.nearCityName;
                contentView.setImageBitmap(
                    SkewTRenderer.renderStationChart(
                        width, height,
                        this.highStation.highStationDatas, this.highStation.time,
                        stationName
                    )
                );
                this.pageViews.add(contentView);
            }

            // 垂直剖面
            if (this.crossSectionData != null) {
                // The cross-section page is a custom view fed the whole map. Its name falls back
                // from nearCityName to cityName, and stays null when stationTransmit is null or
                // both names are null.
                CrossSectionTimeView mScrollableView = new CrossSectionTimeView(context);
                String stationName = null;
                if (this.stationTransmit != null) {
                    if (this.stationTransmit.nearCityName != null) {
                        stationName = this.stationTransmit.nearCityName;
                    } else if (this.stationTransmit.cityName != null) {
                        stationName = this.stationTransmit.cityName;
                    }
                }
                mScrollableView.setTimeData(this.crossSectionData, stationName);
                this.pageViews.add(mScrollableView);
            }

            // The index page title joins the station name (empty if unknown), the indexData time
            // formatted by DateUtils, and a fixed suffix.
            if (this.indexData != null) {
                View view4 = View.inflate(this.context, R.layout.pop_weather_info4, null);
                this.pageViews.add(view4);

                TextView tvTitle = (TextView)view4.findViewById(R.id.tv_info4_title);
                TextView tvSSI = (TextView)view4.findViewById(R.id.tv_info4_ssi);
                TextView tvK = (TextView)view4.findViewById(R.id.tv_info4_k);
                TextView tvCI = (TextView)view4.findViewById(R.id.tv_info4_ci);
                TextView tvRI = (TextView)view4.findViewById(R.id.tv_info4_ri);
                TextView tvSW = (TextView)view4.findViewById(R.id.tv_info4_sw);
                TextView tvWindShearWS5030 = (TextView)view4.findViewById(R.id.tv_info4_ws5030);
                TextView tvWindShearWD5030 = (TextView)view4.findViewById(R.id.tv_info4_wd5030);
                TextView tvWindShearWS7030 = (TextView)view4.findViewById(R.id.tv_info4_ws7030);
                TextView tvWindShearWD7030 = (TextView)view4.findViewById(R.id.tv_info4_wd7030);

                String stationName = "";
                if (this.stationTransmit != null) {
                    if (this.stationTransmit.nearCityName != null) {
                        stationName = this.stationTransmit.nearCityName;
                    } else if (this.stationTransmit.cityName != null) {
                        stationName = this.stationTransmit.cityName;
                    }
                }
                tvTitle.setText(
                    stationName +
                    DateUtils.formatMonthDayHour(this.indexData.time) +
                    "强对流天气指数"
                );

                // Each index value passes through SafeNumbers.roundToOneDecimal before display.
                // indexData.data is dereferenced directly, so it must be non-null whenever
                // indexData is.
                tvSSI.setText(SafeNumbers.roundToOneDecimal(this.indexData.data.SSI));
                tvK.setText(SafeNumbers.roundToOneDecimal(this.indexData.data.K));
                tvCI.setText(SafeNumbers.roundToOneDecimal(this.indexData.data.CI));
                tvRI.setText(SafeNumbers.roundToOneDecimal(this.indexData.data.RI8550));
                tvSW.setText(SafeNumbers.roundToOneDecimal(this.indexData.data.SW));
                tvWindShearWS5030.setText(SafeNumbers.roundToOneDecimal(this.indexData.data.WindShearWS5030));
                tvWindShearWD5030.setText(SafeNumbers.roundToOneDecimal(this.indexData.data.WindShearWD5030));
                tvWindShearWS7030.setText(SafeNumbers.roundToOneDecimal(this.indexData.data.WindShearWS7030));
                tvWindShearWD7030.setText(SafeNumbers.roundToOneDecimal(this.indexData.data.WindShearWD7030));
            }

            // The outer layout holds the pager and the frame that receives the dot row.
            View popupView = View.inflate(context, R.layout.pop_weather_info, null);

            // Must run after every page is added, because it creates one dot per entry in
            // pageViews.
            this.addPageIndicator(popupView);

            ViewPager viewPager = (ViewPager)popupView.findViewById(R.id.pop_weather_vp);
            viewPager.setAdapter(new CityPagerAdapter(this));
            // Registering this object lets onPageSelected move the filled dot as the user swipes.
            viewPager.addOnPageChangeListener(this);

            // The last argument makes the popup focusable, so it receives key events such as back
            // while shown.
            this.popup = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);

            this.popup.setAnimationStyle(R.style.pop_animation_style);
            this.popup.setTouchable(true);
            // Fully transparent background. PopupWindow needs a non-null background drawable for
            // outside touches and back to dismiss it on older Android releases.
            ColorDrawable dw = new ColorDrawable(0x00000000);
            this.popup.setBackgroundDrawable(dw);
            this.popup.setTouchInterceptor(new CityPageTouchListener(this));

            // Shown centered in the anchor's window, with no offset.
            this.popup.showAtLocation(this.anchor, Gravity.CENTER, 0, 0);
        }
    }

    // Bind High Station Data.
    private void bindHighInfo() {
        // Writes the title and the per-level rows into the table page at index 1, so the caller
        // must have added that page there. When the time is missing or not 14 characters, a fixed
        // notice replaces the title. Otherwise a month-day-hour title is built as for surface
        // observations.
        View pageView = this.pageViews.get(1);

        TextView textDate = (TextView)pageView.findViewById(R.id.pop_weather_title);
        TextView textDateDesc = (TextView)pageView.findViewById(R.id.pop_weather_title2);

        if (this.highStation == null || this.highStation.time == null ||
            this.highStation.time.length() != 14) {
            textDate.setText("没有该区域或附近区域的高空信息");
            textDateDesc.setText("");
        } else {
            // A non-null nearStationCode means the sounding came from a neighboring station. The
            // subtitle then names that station and the requested city, gives the haversine
            // distance in km from (lng, lat) to (nearLng, nearLat), and is made visible. Without
            // it, the subtitle is cleared and hidden.
            if (this.stationTransmit.nearStationCode != null) {
                textDate.setText(this.highStation.time.substring(4, 6) + "月" +
                    this.highStation.time.substring(6, 8) + "日 " +
                    this.highStation.time.substring(8, 10) + "时观测");
                textDateDesc.setText("数据来自" + this.stationTransmit.nearCityName +
                    "站，距离" + this.stationTransmit.cityName +
                    "约" + DistanceUtils.haversineDistance(
                    this.stationTransmit.lng, this.stationTransmit.lat,
                    this.stationTransmit.nearLng, this.stationTransmit.nearLat
                ) + "km");
                textDateDesc.setVisibility(View.VISIBLE);
            } else {

                textDate.setText(this.highStation.time.substring(4, 6) + "月" +
                    this.highStation.time.substring(6, 8) + "日 " +
                    this.highStation.time.substring(8, 10) + "时观测");
                textDateDesc.setText("");
                textDateDesc.setVisibility(View.GONE);
            }
        }
        // 最多支持8个数据 100 200 300 400 500 700 850 925
        for (int i = 0; i < this.highStation.highStationDatas.size(); i++) {
            final HighStationData data = this.highStation.highStationDatas.get(i);
            int pr, hh, rh, tt, wind;
            switch (i) {
                case 0: // 100H
                    pr = R.id.high_100_pr;
                    hh = R.id.high_100_hh;
                    rh = R.id.high_100_rh;
                    tt = R.id.high_100_tt;
                    wind = R.id.high_100_wind;
                    this.bindHighRow(data, pr, hh, rh, tt, wind);
                    break;
                case 1: // 200H
                    pr = R.id.high_200_pr;
                    hh = R.id.high_200_hh;
                    rh = R.id.high_200_rh;
                    tt = R.id.high_200_tt;
                    wind = R.id.high_200_wind;
                    this.bindHighRow(data, pr, hh, rh, tt, wind);
                    break;
                case 2: // 300H
                    pr = R.id.high_300_pr;
                    hh = R.id.high_300_hh;
                    rh = R.id.high_300_rh;
                    tt = R.id.high_300_tt;
                    wind = R.id.high_300_wind;
                    this.bindHighRow(data, pr, hh, rh, tt, wind);
                    break;
                case 3: // 400H
                    pr = R.id.high_400_pr;
                    hh = R.id.high_400_hh;
                    rh = R.id.high_400_rh;
                    tt = R.id.high_400_tt;
                    wind = R.id.high_400_wind;
                    this.bindHighRow(data, pr, hh, rh, tt, wind);
                    break;
                case 4: // 500H
                    pr = R.id.high_500_pr;
                    hh = R.id.high_500_hh;
                    rh = R.id.high_500_rh;
                    tt = R.id.high_500_tt;
                    wind = R.id.high_500_wind;
                    this.bindHighRow(data, pr, hh, rh, tt, wind);
                    break;
                case 5: // 700H
                    pr = R.id.high_700_pr;
                    hh = R.id.high_700_hh;
                    rh = R.id.high_700_rh;
                    tt = R.id.high_700_tt;
                    wind = R.id.high_700_wind;
                    this.bindHighRow(data, pr, hh, rh, tt, wind);
                    break;
                case 6: // 850H
                    pr = R.id.high_850_pr;
                    hh = R.id.high_850_hh;
                    rh = R.id.high_850_rh;
                    tt = R.id.high_850_tt;
                    wind = R.id.high_850_wind;
                    this.bindHighRow(data, pr, hh, rh, tt, wind);
                    break;
                case 7:// 925H
                    pr = R.id.high_925_pr;
                    hh = R.id.high_925_hh;
                    rh = R.id.high_925_rh;
                    tt = R.id.high_925_tt;
                    wind = R.id.high_925_wind;
                    this.bindHighRow(data, pr, hh, rh, tt, wind);
                    break;

            }
        }
    }

    /**
     * Adds a horizontal row of 6dp dots, one per page, over the bottom of the fl_city_info frame
     * in the given popup view. The first dot starts filled to match page 0, and the others start
     * outlined.
     */
    private void addPageIndicator(View vpView) {
        FrameLayout viewPagerLayout = (FrameLayout)vpView.findViewById(R.id.fl_city_info);
        LinearLayout indicatorList = new LinearLayout(this.context);
        indicatorList.setOrientation(LinearLayout.HORIZONTAL);
        this.dotViews = new ArrayList<View>(this.pageViews.size());
        for (int i = 0; i < this.pageViews.size(); i++) {
            View imageView = new View(this.context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtils.dpToPx(this.context, 6), DisplayUtils.dpToPx(this.context, 6));
            // Every dot after the first gets a 6dp left gap, so the row is 12n-6 dp wide for n
            // pages.
            if (i != 0) {
                params.leftMargin = DisplayUtils.dpToPx(this.context, 6);
                imageView.setBackgroundResource(R.drawable.stroke_circle_city);
            } else {
                imageView.setBackgroundResource(R.drawable.fill_circle);
            }

            this.dotViews.add(imageView);
            indicatorList.addView(imageView, params);
        }

        FrameLayout.LayoutParams indicatorListParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        indicatorListParams.gravity = Gravity.BOTTOM; // 底部居中 标识圆点的指示器
        // Centers the row within a 300dp width by taking half of 300dp minus half the row width.
        // At density 1 with 4 pages, that is 150 - (48 - 6) / 2 = 129 px. Integer division can
        // drop a pixel at other densities.
        indicatorListParams.leftMargin =  DisplayUtils.dpToPx(this.context, 300) / 2 - (DisplayUtils.dpToPx(this.context, 12) * this.dotViews.size() - DisplayUtils.dpToPx(this.context, 6)) / 2;
        indicatorListParams.bottomMargin = DisplayUtils.dpToPx(this.context, 3);
        viewPagerLayout.addView(indicatorList, indicatorListParams);
    }

    /**
     * Fills one pressure-level row of the table page from a single sounding entry, using the five
     * view ids chosen by bindHighInfo. PR is parsed without an empty check, so each entry needs a
     * numeric PR. HH, TT and RH are rounded to whole numbers when present; for example, TT "-12.5"
     * becomes "-12", because Math.round rounds halves upward.
     */
    private void bindHighRow(final HighStationData data, int pr, int hh, int rh, int tt, int wind) {
        View pageView = this.pageViews.get(1);

        TextView textPR = (TextView)pageView.findViewById(pr);
        textPR.setText(Math.round(Float.parseFloat(data.PR)) + "");
        if (data.HH != null && !data.HH.equals("")) {
            TextView textHH = (TextView)pageView.findViewById(hh);
            textHH.setText(Math.round(Float.parseFloat(data.HH)) + "");
        }

        if (data.TT != null && !data.TT.equals("")) {
            TextView textTT = (TextView)pageView.findViewById(tt);
            textTT.setText(Math.round(Float.parseFloat(data.TT)) + "");
        }

        if (data.RH != null && !data.RH.equals("")) {
            TextView textRH = (TextView)pageView.findViewById(rh);
            textRH.setText(Math.round(Float.parseFloat(data.RH)) + "");
        }

        // The wind icon needs both speed and direction. WS selects the image through WindUtils2,
        // and WD, parsed as degrees, rotates it clockwise about its center. If either is empty,
        // the icon keeps its layout default.
        if (data.WS != null && !data.WS.equals("") && data.WD != null && !data.WD.equals("")) {
            ImageView wsImageView = (ImageView)pageView.findViewById(wind);
            wsImageView.setImageResource(WindUtils2.getWindIconFromString(data.WS));
            wsImageView.setRotation(Float.parseFloat(data.WD));
        }
    }

    /**
     * The scroll-state and scroll-progress callbacks are left empty; only page selection updates
     * the indicator.
     */
    @Override
    public final void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public final void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    /**
     * Outlines every dot, then fills the one at the selected position. The positions line up
     * because dotViews was built in pageViews order.
     */
    @Override
    public final void onPageSelected(int position) {
        for (View dotView : this.dotViews) {
            dotView.setBackgroundResource(R.drawable.stroke_circle_city);
        }
        this.dotViews.get(position).setBackgroundResource(R.drawable.fill_circle);
    }
    /**
     * Airport variant: builds pages whenever the airport is non-null, with no status check, and
     * adds no index page even when indexData is given. Page 0 uses the airport layout. It is
     * followed by the optional table, chart and cross-section pages, in the same order as the
     * station constructor.
     */
    public WeatherPopup(Context context, View anchor,Ariport station, HighStation highStation, StationTransmit stationTransmit, Map<String, Map<String, Map<String, String>>> crossSectionData, WeatherIndexData indexData) {
        this.context = context;
        this.anchor = anchor;
        this.airport = station;
        this.highStation = highStation;
        this.stationTransmit = stationTransmit;
        this.crossSectionData = crossSectionData;
        this.indexData = indexData;

        if (this.airport != null) {
            this.pageViews = new ArrayList<View>();
            View view = View.inflate(context, R.layout.pop_weather_ariport, null);
            this.pageViews.add(view);

            if (this.airport != null) {
                // 当前天气
                TextView textWeather1C = (TextView)view.findViewById(R.id.weather1);
                if (this.airport.getWTH1C() != null && !"".equals(this.airport.getWTH1C())) {
                    textWeather1C.setText(this.airport.getWTH1C());
                    TextSizeUtils.setTextSizeByLength(textWeather1C, this.airport.getWTH1C());
                } else {
                    textWeather1C.setText("--");
                }
                ImageView imgViewWTH = (ImageView)view.findViewById(R.id.iv_weather1);
                if (this.airport.getWTH1() != 9999) {
                    int weatherResId = WeatherIconUtils.getIconResId(this.airport.getWTH1());
                    if (weatherResId != -1) {
                        imgViewWTH.setVisibility(View.VISIBLE);
                        imgViewWTH.setImageResource(weatherResId);
                    } else {
                        imgViewWTH.setVisibility(View.GONE);
                    }
                } else {
                    imgViewWTH.setVisibility(View.GONE);
                }

                TextView textViewWTHP1C = (TextView)view.findViewById(R.id.weather2);
                if (this.airport.getWTH2C() != null && !"".equals(this.airport.getWTH2C())) {
                    textViewWTHP1C.setText(this.airport.getWTH2C());
                    TextSizeUtils.setTextSizeByLength(textViewWTHP1C, this.airport.getWTH2C());
                } else {
                    textViewWTHP1C.setText("--");
                }
                ImageView imgViewWTHP1 = (ImageView)view.findViewById(R.id.iv_weather2);
                if (this.airport.getWTH2() != 9999) {
                    int weatherResId = WeatherIconUtils.getIconResId(this.airport.getWTH2());
                    if (weatherResId != -1) {
                        imgViewWTHP1.setVisibility(View.VISIBLE);
                        imgViewWTHP1.setImageResource(weatherResId);
                    } else {
                        imgViewWTHP1.setVisibility(View.GONE);
                    }
                } else {
                    imgViewWTHP1.setVisibility(View.GONE);
                }

                TextView textViewWTHP2C = (TextView)view.findViewById(R.id.weather3);
                if (this.airport.getWTH3C() != null && !"".equals(this.airport.getWTH3C())){
                    textViewWTHP2C.setText(this.airport.getWTH3C());
                    TextSizeUtils.setTextSizeByLength(textViewWTHP2C, this.airport.getWTH3C());
                } else {
                    textViewWTHP2C.setText("--");
                }
                ImageView imgViewWTHP2 = (ImageView)view.findViewById(R.id.iv_weather3);
                if (this.airport.getWTH3() != 9999) {
                    int weatherResId = WeatherIconUtils.getIconResId(this.airport.getWTH3());
                    if (weatherResId != -1) {
                        imgViewWTHP2.setVisibility(View.VISIBLE);
                        imgViewWTHP2.setImageResource(weatherResId);
                    } else {
                        imgViewWTHP2.setVisibility(View.GONE);
                    }
                } else {
                    imgViewWTHP2.setVisibility(View.GONE);
                }

                // Uses the same 14-character rule as the station title: offsets 4-10 give month,
                // day and hour, and any other length leaves the title alone.
                if (this.airport.getTime() != null && this.airport.getTime().length() == 14) {
                    TextView textDate = (TextView)view.findViewById(R.id.pop_weather_title);
                    TextView textDateDesc = (TextView)view.findViewById(R.id.pop_weather_title2);
                    textDate.setText(this.airport.getTime().substring(4, 6) + "月"
                        + this.airport.getTime().substring(6, 8) + "日 "
                        + this.airport.getTime().substring(8, 10) + "时观测");
                    textDateDesc.setText("");
                }

                // Builds the wind text the same way as the station page: WDF text first, else the
                // parsed WD named through WindUtils, followed by speed in m/s.
                String wdfString = "";
                String wsString = "";
                if (this.airport.getValueWDF() != null && !"".equals(this.airport.getValueWDF())) {
                    wdfString = this.airport.getValueWDF();
                } else if (this.airport.getValueWD() != null && !"".equals(this.airport.getValueWD())) {
                    wdfString =  WindUtils.getWindLevelName(Float.parseFloat(this.airport.getValueWD()));
                }
                if (this.airport.getValueWS() != null && !"".equals(this.airport.getValueWS())) {
                    wsString =  this.airport.getValueWS() + "米/秒";
                }
                TextView textViewWind= (TextView)view.findViewById(R.id.windValue);
                textViewWind.setText(wdfString + wsString);
                TextSizeUtils.setTextSizeByShortLength(textViewWind, wdfString + wsString);

                // Airport values are appended to their units exactly as received, with no parsing
                // or rounding. "12.3" stays "12.3℃", and non-numeric text cannot throw here.
                if (this.airport.getValueTD() != null && !this.airport.getValueTD().equals("")) {
                    ((TextView)view.findViewById(R.id.TDValue)).setText(this.airport.getValueTD()+"℃");
                }

                if (this.airport.getValueTT() != null && !this.airport.getValueTT().equals("")) {
                    ((TextView)view.findViewById(R.id.TTValue)).setText(this.airport.getValueTT()+"℃");
                }

                if (this.airport.getValuePR() != null && !this.airport.getValuePR().equals("")) {
                    ((TextView)view.findViewById(R.id.PRValue)).setText(this.airport.getValuePR()+"百帕");
                }

                // GWS, RH, cloud, height and visibility values are read straight from public
                // fields instead of getters. Each is skipped when null or empty, leaving the
                // layout's text.
                if (this.airport.GWS != null && !this.airport.GWS.equals("")) {
                    ((TextView)view.findViewById(R.id.ariport_gws)).setText(this.airport.GWS+"米/秒");
                }

                if (this.airport.RH != null && !this.airport.RH.equals("")) {
                    ((TextView)view.findViewById(R.id.RHValue)).setText(this.airport.RH+"%");
                }


                if (this.airport.CN1 != null && !this.airport.CN1.equals("")) {
                    ((TextView)view.findViewById(R.id.ariport_cn1)).setText(this.airport.CN1+"成");
                }

                if (this.airport.CN2 != null && !this.airport.CN2.equals("")) {
                    ((TextView)view.findViewById(R.id.ariport_cn2)).setText(this.airport.CN2+"成");
                }


                if (this.airport.CN3 != null && !this.airport.CN3.equals("")) {
                    ((TextView)view.findViewById(R.id.ariport_cn3)).setText(this.airport.CN3+"成");
                }


                if (this.airport.CH1 != null && !this.airport.CH1.equals("")) {
                    ((TextView)view.findViewById(R.id.ariport_ch1)).setText(this.airport.CH1+ "米");
                }


                if (this.airport.CH2 != null && !this.airport.CH2.equals("")) {
                    ((TextView)view.findViewById(R.id.ariport_ch2)).setText(this.airport.CH2+ "米");
                }


                if (this.airport.CH3 != null && !this.airport.CH3.equals("")) {
                    ((TextView)view.findViewById(R.id.ariport_ch3)).setText(this.airport.CH3+ "米");
                }


                if (this.airport.TCUN != null && !this.airport.TCUN.equals("")) {
                    ((TextView)view.findViewById(R.id.ariport_tcun)).setText(this.airport.TCUN + "成");
                }


                if (this.airport.getValueMIVIS() != null && !this.airport.getValueMIVIS().equals("")) {
                    ((TextView)view.findViewById(R.id.ariport_mivis)).setText(this.airport.getValueMIVIS() + "米");
                }

                if (this.airport.CBN != null && !this.airport.CBN.equals("")) {
                    ((TextView)view.findViewById(R.id.ariport_cbn)).setText(this.airport.CBN + "成");
                }


                if (this.airport.TCUH != null && !this.airport.TCUH.equals("")) {
                    ((TextView)view.findViewById(R.id.ariport_tcuh)).setText(this.airport.TCUH + "米");
                }


                if (this.airport.VVIS != null && !this.airport.VVIS.equals("")) {
                    ((TextView)view.findViewById(R.id.ariport_vvis)).setText(this.airport.VVIS + "米");
                }

                if (this.airport.CBH != null && !this.airport.CBH.equals("")) {
                    ((TextView)view.findViewById(R.id.ariport_cbh)).setText(this.airport.CBH + "米");
                }

                // The three WDSR texts are shown with no unit appended.
                if (this.airport.WDSR1 != null && !this.airport.WDSR1.equals("")) {
                    ((TextView)view.findViewById(R.id.ariport_wdsr1)).setText(this.airport.WDSR1);
                }
                if (this.airport.WDSR2 != null && !this.airport.WDSR2.equals("")) {
                    ((TextView)view.findViewById(R.id.ariport_wdsr2)).setText(this.airport.WDSR2);
                }
                if (this.airport.WDSR3 != null && !this.airport.WDSR3.equals("")) {
                    ((TextView)view.findViewById(R.id.ariport_wdsr3)).setText(this.airport.WDSR3);
                }


            }

            // Init High StationData.
            if (this.highStation != null) {
                // The same ordering rule applies: the table page goes in at index 1 before
                // bindHighInfo runs.
                View details = View.inflate(this.context, R.layout.pop_weather_info2, null);
                this.pageViews.add(details);

                this.bindHighInfo();

                ImageView contentView = new ImageView(this.context);
                String stationName;
                contentView.setBackgroundResource(R.drawable.bg_shape_corner_white);
                // Here the chart size is converted from dp (300 by 360), so the bitmap scales with
                // screen density.
                int width = DisplayUtils.dpToPx(this.context, 300);
                int height = DisplayUtils.dpToPx(this.context, 360);
                stationName = this.stationTransmit.nearCityName == null ? this.stationTransmit.cityName : this.stationTransmit.nearCityName;
                contentView.setImageBitmap(
                    SkewTRenderer.renderStationChart(
                        width, height,
                        this.highStation.highStationDatas, this.highStation.time,
                        stationName
                    )
                );
                this.pageViews.add(contentView);
            }


            // 垂直剖面
            if (this.crossSectionData != null) {
                // Handles the cross-section page as the station constructor does, with the same
                // name fallback.
                CrossSectionTimeView mScrollableView = new CrossSectionTimeView(context);
                String stationName = null;
                if (this.stationTransmit != null) {
                    if (this.stationTransmit.nearCityName != null) {
                        stationName = this.stationTransmit.nearCityName;
                    } else if (this.stationTransmit.cityName != null) {
                        stationName = this.stationTransmit.cityName;
                    }
                }
                mScrollableView.setTimeData(this.crossSectionData, stationName);
                this.pageViews.add(mScrollableView);
            }


            // The indicator is added before the adapter is set here. The pager uses
            // SecondCityPagerAdapter and SecondCityPageTouchListener, each given this object.
            View viewPager = View.inflate(context, R.layout.pop_weather_info, null);

            ViewPager viewPagerV = (ViewPager)viewPager.findViewById(R.id.pop_weather_vp);
            this.addPageIndicator(viewPager);
            viewPagerV.addOnPageChangeListener(this);
            viewPagerV.setAdapter(new SecondCityPagerAdapter(this));
            // Creates a focusable popup with a transparent background, as in the station
            // constructor, and centers it in the anchor's window.
            this.popup = new PopupWindow(viewPager, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
            this.popup.setTouchable(true);
            ColorDrawable dw = new ColorDrawable(0x00000000);
            this.popup.setAnimationStyle(R.style.pop_animation_style);
            this.popup.setBackgroundDrawable(dw);

            this.popup.setTouchInterceptor(new SecondCityPageTouchListener(this));
            this.popup.showAtLocation(this.anchor, Gravity.CENTER, 0, 0);
        }
    }
}
