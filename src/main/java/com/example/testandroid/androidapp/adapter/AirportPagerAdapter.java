/*
 * Supplies the pages of an airport detail pager from a fixed list of prebuilt views.
 * instantiateItem fills page 0 with observed conditions and the first forecast from
 * AirportMessageDetailData, and fills page 1 with two nested list adapters for landing and
 * take-off details. It then adds the view to the container and returns the view itself as the page
 * key; destroyItem only removes it. Pages past index 1 are added without binding. The same view
 * objects come back each time a page is rebuilt, so most fields are set on both sides of their
 * check instead of relying on layout defaults.
 */
package com.example.testandroid.androidapp.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.example.testandroid.androidapp.data.AirportLand;
import com.example.testandroid.androidapp.data.AirportMessageDetailData;
import com.example.testandroid.androidapp.data.AirportMessageDetailData.DataBean;
import com.example.testandroid.androidapp.data.AirportMessageDetailData.DataBean.FcstBean;
import com.example.testandroid.androidapp.data.AirportMessageDetailData.DataBean.RealBean;
import com.example.testandroid.androidapp.data.AirportTakeOff;
import com.example.testandroid.androidapp.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public final class AirportPagerAdapter extends PagerAdapter {

    private Context context;

    /**
     * Page views in pager order; their count is the page count, and indexes 0 and 1 are bound as
     * the info and runway pages.
     */
    private List<View> views;

    /**
     * Source for page 0; when it or its data is null, page 0's texts are left untouched.
     */
    private AirportMessageDetailData data;

    private List<AirportLand.AirportLandDetail> landList;

    private List<AirportTakeOff.AirportTakeOffDetail> takeOffList;

    public AirportPagerAdapter(Context context, List<View> views, AirportMessageDetailData data,
                               List<AirportLand.AirportLandDetail> landList, List<AirportTakeOff.AirportTakeOffDetail> takeOffList) {
        this.context = context;
        this.views = views;
        this.data = data;
        this.landList = landList;
        this.takeOffList = takeOffList;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so removing it is enough; it stays
        // in views and is added again when the page comes back.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        if (position == 0) {
            // A new holder wraps the page view on each instantiation.
            AirportInfoHolder holder = new AirportInfoHolder(this, view);
            if (data != null && data.data != null) {
                AirportMessageDetailData.DataBean dataBadData = data.data;
                AirportMessageDetailData.DataBean.RealBean real = dataBadData.real;
                ArrayList<AirportMessageDetailData.DataBean.FcstBean> fcstList = dataBadData.fcst;
                // Observed section, bound only when real is present; -9999.0 in a numeric field is
                // shown as "--".
                if (real != null) {
                    // 机场实测
                    holder.tvTitle.setText("----机场实况----");
                    // 观测时间
                    if (dataBadData.odate != null) {
                        holder.tvOdate.setText("观测时间：" + DateUtils.formatDayHourMinute(dataBadData.odate));
                    } else {
                        holder.tvOdate.setText("观测时间：--");
                    }
                    // 天气现象WTHC
                    if (real.WTHC != null) {
                        holder.tvWeather.setText("天气现象：" + real.WTHC);
                    } else {
                        holder.tvWeather.setText("天气现象：--");
                    }
                    // 气温TT
                    if (real.TT != -9999.0) {
                        holder.tvTt.setText("气温：" + Math.round(real.TT) + "℃");
                    } else {
                        holder.tvTt.setText("气温：--");
                    }
                    // 风WD + WS
                    String wind = "";
                    if (real.WD != -9999.0 && real.WS != -9999.0) {
                        wind = Math.round(real.WD) + "°" + Math.round(real.WS) + "米/秒";
                    }
                    if (real.GWS != -9999.0) {
                        wind = wind + "(阵风" + Math.round(real.GWS) + "米/秒)";
                    }
                    if (!"".equals(wind)) {
                        holder.tvWd.setText("风：" + wind);
                    } else {
                        holder.tvWd.setText("风：--");
                    }
                    // 云cn+ch[]
                    String cloud = null;
                    if (real.CN1 != null && real.CH1 != -9999.0) {
                        cloud = real.CN1 + "/" + Math.round(real.CH1) + "米";
                    }
                    if (real.CN2 != null && real.CH2 != -9999.0) {
                        cloud = cloud + " , " + real.CN2 + "/" + Math.round(real.CH2) + "米";
                    }
                    if (real.CN3 != null && real.CH3 != -9999.0) {
                        cloud = cloud + " , " + real.CN3 + "/" + Math.round(real.CH3) + "米";
                    }
                    if (cloud != null) {
                        holder.tvCn.setText("云：" + cloud);
                    } else {
                        holder.tvCn.setText("云：--");
                    }
                    // 能见度VIS
                    if (real.VIS != -9999.0) {
                        holder.tvVis.setText("能见度：" + Math.round(real.VIS) + "米");
                    } else {
                        holder.tvVis.setText("能见度：--");
                    }
                    // 变化趋势
                    if (dataBadData.FCSTMSGCHN != null) {
                        // tvShort is shown with a trailing newline when change text exists and set
                        // to GONE otherwise, so a reused page never keeps the earlier state.
                        if (holder.tvShort.getVisibility() == View.GONE) {
                            holder.tvShort.setVisibility(View.VISIBLE);
                        }
                        holder.tvShort.setText("变化：" + dataBadData.FCSTMSGCHN + "\n");
                    } else {
                        holder.tvShort.setVisibility(View.GONE);
                    }
                    // msg
                    if (dataBadData.msg != null) {
                        holder.tvMessage.setText(dataBadData.msg);
                    } else {
                        holder.tvMessage.setText("--");
                    }
                }
                // With a non-empty list the forecast views are made visible and filled from the
                // first entry only; otherwise they are hidden, so a reused page never shows an
                // earlier forecast.
                if (fcstList != null && fcstList.size() > 0) {
                    // 机场预报
                    holder.tvFcstTitle.setVisibility(View.VISIBLE);
                    holder.tvFcstOdate.setVisibility(View.VISIBLE);
                    holder.tvFcstVis.setVisibility(View.VISIBLE);
                    holder.tvFcstCn.setVisibility(View.VISIBLE);
                    holder.tvFcstWeather.setVisibility(View.VISIBLE);
                    holder.tvFcstWd.setVisibility(View.VISIBLE);
                    holder.tvFcstTt.setVisibility(View.VISIBLE);
                    holder.tvFcstMessage.setVisibility(View.VISIBLE);

                    AirportMessageDetailData.DataBean.FcstBean fcstBean = fcstList.get(0);
                    holder.tvFcstTitle.setText("----机场预报----");
                    // 起止时间
                    if (fcstBean.TIME_ED != null) {
                        if (fcstBean.TIME_BG != null && !fcstBean.TIME_BG.equals(fcstBean.TIME_ED)) {
                            holder.tvFcstOdate.setText("起止时间：" + DateUtils.formatDayHourMinute(fcstBean.TIME_BG) + "-" + DateUtils.formatDayHourMinute(fcstBean.TIME_ED));
                        } else if (fcstBean.odate != null) {
                            holder.tvFcstOdate.setText("起止时间：" + DateUtils.formatDayHourMinute(fcstBean.odate) + "-" + DateUtils.formatDayHourMinute(fcstBean.TIME_ED));
                        } else {
                            holder.tvFcstOdate.setText("起止时间：--");
                        }
                    } else {
                        holder.tvFcstOdate.setText("起止时间：--");
                    }
                    // The forecast values are a RealBean, so the same -9999.0 checks and
                    // formatting as in the observed section apply below.
                    AirportMessageDetailData.DataBean.RealBean fcst = fcstBean.fcst;
                    // 天气现象WTHC
                    if (fcst.WTHC != null) {
                        holder.tvFcstWeather.setText("天气现象：" + fcst.WTHC);
                    } else {
                        holder.tvFcstWeather.setText("天气现象：--");
                    }
                    // 气温TT
                    if (fcst.TT != -9999.0) {
                        holder.tvFcstTt.setText("气温：" + Math.round(fcst.TT) + "℃");
                    } else {
                        holder.tvFcstTt.setText("气温：--");
                    }
                    // 风WD + WS
                    String wind = "";
                    if (fcst.WD != -9999.0 && fcst.WS != -9999.0) {
                        wind = Math.round(fcst.WD) + "°" + Math.round(fcst.WS) + "米/秒";
                    }
                    if (fcst.GWS != -9999.0) {
                        wind = wind + "(阵风" + Math.round(fcst.GWS) + "米/秒)";
                    }
                    if (!"".equals(wind)) {
                        holder.tvFcstWd.setText("风：" + wind);
                    } else {
                        holder.tvFcstWd.setText("风：--");
                    }
                    // 云cn+ch[]
                    String cloud = null;
                    if (fcst.CN1 != null && fcst.CH1 != -9999.0) {
                        cloud = fcst.CN1 + "/" + Math.round(fcst.CH1) + "米";
                    }
                    if (fcst.CN2 != null && fcst.CH2 != -9999.0) {
                        cloud = cloud + " , " + fcst.CN2 + "/" + Math.round(fcst.CH2) + "米";
                    }
                    if (fcst.CN3 != null && fcst.CH3 != -9999.0) {
                        cloud = cloud + " , " + fcst.CN3 + "/" + Math.round(fcst.CH3) + "米";
                    }
                    if (cloud != null) {
                        holder.tvFcstCn.setText("云：" + cloud);
                    } else {
                        holder.tvFcstCn.setText("云：--");
                    }
                    // 能见度VIS
                    if (fcst.VIS != -9999.0) {
                        holder.tvFcstVis.setText("能见度：" + Math.round(fcst.VIS) + "米");
                    } else {
                        holder.tvFcstVis.setText("能见度：--");
                    }
                    // 变化趋势
                    if (fcstBean.FCSTMSGCHN != null) {
                        if (holder.tvFcstShort.getVisibility() == View.GONE) {
                            holder.tvFcstShort.setVisibility(View.VISIBLE);
                        }
                        holder.tvFcstShort.setText("变化：" + fcstBean.FCSTMSGCHN + "\n");
                    } else {
                        holder.tvFcstShort.setVisibility(View.GONE);
                    }
                    // msg
                    if (fcstBean.msg != null) {
                        holder.tvFcstMessage.setText(fcstBean.msg);
                    } else {
                        holder.tvFcstMessage.setText("--");
                    }
                } else {
                    // 机场预报
                    holder.tvFcstTitle.setVisibility(View.GONE);
                    holder.tvFcstOdate.setVisibility(View.GONE);
                    holder.tvFcstVis.setVisibility(View.GONE);
                    holder.tvFcstCn.setVisibility(View.GONE);
                    holder.tvFcstWeather.setVisibility(View.GONE);
                    holder.tvFcstWd.setVisibility(View.GONE);
                    holder.tvFcstTt.setVisibility(View.GONE);
                    holder.tvFcstMessage.setVisibility(View.GONE);
                }
            }
        } else if (position == 1) {
            // Runway page: new adapters are built over the constructor's lists each time the page
            // is instantiated; a null list gives an empty ListView because both adapters count
            // null as zero rows.
            AirportRunWayHolder holder = new AirportRunWayHolder(this, view);
            List<AirportLand.AirportLandDetail> lDetails = landList;
            List<AirportTakeOff.AirportTakeOffDetail> tDetails = takeOffList;
            AirportLandAdapter landAdapter = new AirportLandAdapter(context, lDetails);
            holder.lvAirportLand.setAdapter(landAdapter);
            AirportTakeOffAdapter takeOffAdapter = new AirportTakeOffAdapter(context, tDetails);
            holder.lvAirportTakeOff.setAdapter(takeOffAdapter);
        }
        // Returning the added view as the key is what the identity check in isViewFromObject
        // depends on.
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
