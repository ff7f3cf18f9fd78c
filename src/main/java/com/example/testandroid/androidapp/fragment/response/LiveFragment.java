/*
 * Shows the live observation series of one station as eight charts. loadData reads the station
 * code and airport flag from the arguments, picks the airport or station series URL and posts one
 * request per element, each with its own callback. The callbacks send maps to the handler, and
 * LiveHandler picks the chart by the message's what value. Replies can arrive in any order, so
 * each chart is updated on its own, and wind direction is requested later by the handler, which
 * pairs it with windSpeedData.
 */
package com.example.testandroid.androidapp.fragment.response;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.fragment.BaseFragment;
import com.example.testandroid.androidapp.network.HttpUtils;
import com.example.testandroid.androidapp.view.LiveBarChartView;
import com.example.testandroid.androidapp.view.LiveLineChartView;

import java.util.HashMap;
import java.util.TreeMap;

/**
 * 综合实况界面
 */

public final class LiveFragment extends BaseFragment {

    /**
     * 气压
     */
    LiveLineChartView pressureChart;

    /**
     * 气温
     */
    LiveLineChartView tempChart;

    /**
     * 湿度
     */
    LiveLineChartView humidityChart;

    /**
     * 能见度
     */
    LiveLineChartView visibilityChart;

    /**
     * 云底高
     */
    LiveLineChartView cloudHeightChart;

    /**
     * 总云量
     */
    LiveLineChartView cloudCoverChart;

    /**
     * 降雨
     */
    LiveBarChartView rainChart;

    /**
     * 风速
     */
    LiveLineChartView windChart;

    /**
     * false表征观测要素序列数据来自气象站类型
     */
    boolean airport;

    /**
     * 当前要素序列数据的站号
     */
    String stationCode;

    /**
     * 气象要素url
     */
    String seriesUrl;

    /**
     * 与风向数据一同绘制风速图的序列数据
     */
    TreeMap windSpeedData;

    /**
     * 控制到主线程的Handler
     */
    public Handler handler = new Handler(new LiveHandler(this));

    @Override
    public final View createView() {
        // Charts are only looked up here; LiveHandler shows or hides each one as its series
        // arrives.
        View v = View.inflate(getActivity(), R.layout.fragment_one_live, null);
        this.pressureChart = (LiveLineChartView) v.findViewById(R.id.llcv_PR);
        this.tempChart = (LiveLineChartView) v.findViewById(R.id.llcv_TT);
        this.humidityChart = (LiveLineChartView) v.findViewById(R.id.llcv_RH);
        this.rainChart = (LiveBarChartView) v.findViewById(R.id.llcv_RN06);
        this.windChart = (LiveLineChartView) v.findViewById(R.id.llcv_WS);
        this.visibilityChart = (LiveLineChartView) v.findViewById(R.id.llcv_VIS);
        this.cloudHeightChart = (LiveLineChartView) v.findViewById(R.id.llcv_CH);
        this.cloudCoverChart = (LiveLineChartView) v.findViewById(R.id.llcv_CN);
        return v;
    }

    @Override
    public final void loadData() {
        // The fragment must be given an arguments bundle; a missing "isAirport" entry reads as
        // false under Bundle.getBoolean and selects the station URL.
        Bundle b = getArguments();
        this.airport = b.getBoolean("isAirport");
        this.stationCode = b.getString("code");
        this.seriesUrl = null;
        // The same airport flag is also passed to the reply parsers and to each chart's setData.
        if (this.airport) {
            this.seriesUrl = "http://weather.example/airportdata_surf/seqdatafromcode";
        } else {
            this.seriesUrl = "http://weather.example/stationdata_surf/seqdatafromcode";
        }

        // seriesUrl is always set by the branch above, so only a null station code skips all eight
        // requests.
        if (this.stationCode != null && this.seriesUrl != null) {
            // Each request gets its own form map with the same "code" and a different "elem"
            // naming the element.
            HashMap<String, String> key_valueP = new HashMap<>();
            key_valueP.put("code", this.stationCode);
            key_valueP.put("elem", "PR");

            HttpUtils.postForm(this.seriesUrl, key_valueP, new LivePressureCallback(this));

            HashMap<String, String> key_valueT = new HashMap<>();
            key_valueT.put("code", this.stationCode);
            key_valueT.put("elem", "TT");

            HttpUtils.postForm(this.seriesUrl, key_valueT, new MapMessageOneCallback(this));

            HashMap<String, String> key_valueH = new HashMap<>();
            key_valueH.put("code", this.stationCode);
            key_valueH.put("elem", "RH");

            HttpUtils.postForm(this.seriesUrl, key_valueH, new MapMessageTwoCallback(this));

            HashMap<String, String> key_valueV = new HashMap<>();
            key_valueV.put("code", this.stationCode);
            key_valueV.put("elem", "VIS");

            HttpUtils.postForm(this.seriesUrl, key_valueV, new MapMessageThreeCallback(this));

            HashMap<String, String> key_valueR = new HashMap<>();
            key_valueR.put("code", this.stationCode);
            key_valueR.put("elem", "RN06");

            HttpUtils.postForm(this.seriesUrl, key_valueR, new MapMessageEightCallback(this));

            HashMap<String, String> key_valueW = new HashMap<>();
            key_valueW.put("code", this.stationCode);
            key_valueW.put("elem", "WS");

            // Wind speed is requested here, but the wind chart is drawn only in handler case 7,
            // which needs windSpeedData on the fragment and the direction reply requested in case
            // 6.
            HttpUtils.postForm(this.seriesUrl, key_valueW, new MapStoreCallback(this));

            HashMap<String, String> key_valueCH = new HashMap<>();
            key_valueCH.put("code", this.stationCode);
            key_valueCH.put("elem", "CH");
            HttpUtils.postForm(this.seriesUrl, key_valueCH, new MapMessageFourCallback(this));

            HashMap<String, String> key_valueCN = new HashMap<>();
            key_valueCN.put("code", this.stationCode);
            key_valueCN.put("elem", "CN");

            HttpUtils.postForm(this.seriesUrl, key_valueCN, new MapMessageFiveCallback(this));
        }
    }

    @Override
    public final void onUserVisible() {
        super.onUserVisible();
    }

}
