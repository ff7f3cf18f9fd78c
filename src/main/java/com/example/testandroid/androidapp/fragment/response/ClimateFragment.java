/*
 * Builds a climate-statistics page for one station. createView inflates the layout, keeps
 * references to the four charts and the period and month text views, and hides the scroll view.
 * loadData posts the station code taken from TrendActivity, and ClimateResponseCallback parses the
 * reply into climateData and sends a message to the handler. ClimateHandler then fills the titles
 * and texts and calls the four load methods, each of which turns the static ClimateData.days list
 * into chart points. The loadFailed flag, set by the handler, decides whether onUserVisible shows
 * a toast, and onDestroy empties the chart lists.
 */
package com.example.testandroid.androidapp.fragment.response;

import android.os.Handler;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.activity.TrendActivity;
import com.example.testandroid.androidapp.data.ClimateData;
import com.example.testandroid.androidapp.data.CurveViewData;
import com.example.testandroid.androidapp.fragment.BaseFragment;
import com.example.testandroid.androidapp.network.HttpUtils;
import com.example.testandroid.androidapp.utils.ToastUtils;
import com.example.testandroid.androidapp.view.CurveView;
import com.example.testandroid.androidapp.view.HistogramView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类似气候统计图片界面类
 */

public final class ClimateFragment extends BaseFragment {

    /**
     * 气温曲线
     */
    private CurveView tempCurve;

    /**
     * 降雨曲线
     */
    private HistogramView rainHistogram;

    /**
     * 水汽压曲线
     */
    private CurveView vaporCurve;

    /**
     * 风速曲线
     */
    private CurveView windCurve;
    /**
     * 气温曲线数据
     */
    private List<List<CurveViewData>> tempData;

    /**
     * 降雨曲线数据
     */
    private List<CurveViewData> rainData;

    /**
     * 水汽压曲线数据
     */
    private List<List<CurveViewData>> vaporData;

    /**
     * 风速曲线数据
     */
    private List<List<CurveViewData>> windData;

    /**
     * 总体展示滚动条，初始不可见
     */
    ScrollView scrollView;

    /**
     * 当前站号
     */
    private String stationCode;

    /**
     * 统计数据结果
     */
    ClimateData climateData;

    /**
     * 年标题
     */
    TextView yearTitle;

    /**
     * 上中下旬平均气温
     */
    TextView periodAvgTemp;

    /**
     * 上中下旬平均降水
     */
    TextView periodAvgRain;

    /**
     * 月份标题
     */
    TextView monthTitle;

    /**
     * 月平均气温
     */
    TextView monthAvgTemp;

    /**
     * 月平均相对湿度
     */
    TextView monthAvgHumidity;

    /**
     * 月平均最高气温
     */
    TextView monthAvgMaxTemp;

    /**
     * 月平均最低气温
     */
    TextView monthAvgMinTemp;

    /**
     * 月极端最高气温
     */
    TextView monthExtremeMaxTemp;

    /**
     * 月极端最高气温出现日期
     */
    TextView monthExtremeMaxDate;

    /**
     * 月极端最低气温
     */
    TextView monthExtremeMinTemp;

    /**
     * 月极端最低气温出现日期
     */
    TextView monthExtremeMinDate;

    /**
     * 月平均降水
     */
    TextView monthAvgRain;

    /**
     * 月最大降水
     */
    TextView monthMaxRain;

    /**
     * 月最大日降水量
     */
    TextView monthMaxDailyRain;

    /**
     * 月最大日降水量出现日期
     */
    TextView monthMaxDailyRainDate;

    /**
     * 月平均气压
     */
    TextView monthAvgPressure;

    /**
     * 月平均风速
     */
    TextView monthAvgWindSpeed;

    /**
     * 月最大风速
     */
    TextView monthMaxWindSpeed;

    /**
     * 月最大风速出现日期
     */
    TextView monthMaxWindDate;

    /**
     * 加载成功完成消息
     */
    private final int MSG_LOADED = 1008611;

    /**
     * 加载失败消息
     */
    private final int MSG_FAILED = 1008612;

    /**
     * 数据加载失败标志
     */
    boolean loadFailed = false;

    /**
     * 控制到主线程的Handler
     */
    Handler handler = new ClimateHandler(this);

    /**
     * 清除在CurveView中设置的数据
     *
     * @param dataList 存储数据的容器
     */
    private static void clearCurveLists(List<List<CurveViewData>> dataList) {
        // The lists stay null until the matching load method has run, for example when no reply
        // arrived before the page was destroyed, so null is skipped here.
        if (dataList != null) {
            // Each inner series is emptied as well as the outer list, so an inner list still
            // referenced elsewhere is emptied too; null series inside the list are skipped.
            for (List<CurveViewData> datas : dataList) {
                if (datas != null) {
                    datas.clear();
                }
            }
            dataList.clear();

        }
    }

    /**
     * Builds prefix s followed by year/month/day, where the year is the first four characters of
     * date, the month is the mouth field of the first day record, and the day is characters five
     * and six; a date "xxxxyy" gives "xxxx/<mouth>/yy", and a null or empty date gives s + "--".
     */
    static void setDateText(TextView v, String date, String s) {
        String text = "";
        if (date == null || "".equals(date)) {
            text = "--";
        } else {
            // A non-empty date shorter than six characters makes substring throw
            // StringIndexOutOfBoundsException, which reaches the handler's catch; the month lookup
            // needs ClimateData.days to be non-empty, which the handler checks before calling.
            text = date.substring(0, 4) + "/"
                    + ClimateData.days.get(0).mouth +"/"+ date.substring(4, 6);
        }
        text = s + text;
        v.setText(text);
    }

    /**
     * Writes prefix, value and unit in that order; a null or empty value becomes "--" but keeps
     * its unit, so ("平均风速：", null, "米/秒") shows "平均风速：--米/秒".
     */
    static void setValueText(TextView view, String v, String s, String u) {
        if (v == null || "".equals(v)) {
            v = "--";
        }
        String text = "";
        text = s + v + u;
        view.setText(text);
    }

    /**
     * 初始化水汽压曲线数据
     * 加载后才会绘制出图片
     */
    final void loadVaporData() {
        // A new list replaces the previous one, so a second load never appends to old series.
        this.vaporData = new ArrayList<>();
        List<CurveViewData> eleList = new ArrayList<>(ClimateData.days.size());
        for (ClimateData.Day day : ClimateData.days) {
            CurveViewData vp = new CurveViewData();
            // Float.parseFloat throws NumberFormatException for non-numeric text and
            // NullPointerException for null; either way the point is kept with isNull set, so the
            // series still has one point per day.
            try {
                vp.data = Float.parseFloat(day.AVGVP);
            } catch (Exception ex) {
                vp.isNull = true;
            }
            // The x label is "month/day" from the day record, e.g. mouth "07" and day "12" give
            // "07/12".
            vp.Xdata = day.mouth + "/" + day.day;
            vp.color = 0xff98fe95;
            eleList.add(vp);
        }
        // With no days no series is added, and the curve receives an empty outer list.
        if (eleList.size() != 0) {
            this.vaporData.add(eleList);
        }
        this.vaporCurve.setData(this.vaporData);
    }

    /**
     * 初始化风速曲线数据
     * 加载后才会绘制出图片
     */
    final void loadWindData() {
        // Built the same way as loadVaporData, but from the AVGWS value of each day, with its own
        // colour.
        this.windData = new ArrayList<>();
        List<CurveViewData> eleList = new ArrayList<>(ClimateData.days.size());
        for (ClimateData.Day day : ClimateData.days) {
            CurveViewData ws = new CurveViewData();
            try {
                ws.data = Float.parseFloat(day.AVGWS);
            } catch (Exception ex) {
                ws.isNull = true;
            }
            ws.Xdata = day.mouth + "/" + day.day;
            ws.color = 0xfffff772;
            eleList.add(ws);
        }
        if (eleList.size() != 0) {
            this.windData.add(eleList);
        }
        this.windCurve.setData(this.windData);
    }

    /**
     * 初始化温度曲线数据
     * 加载后才会绘制出图片
     */
    final void loadTempData() {
        // Three passes over the same days add up to three series in a fixed order: average,
        // average maximum, then average minimum temperature.
        this.tempData = new ArrayList<>();
        List<CurveViewData> eleList1 = new ArrayList<>(ClimateData.days.size());
        for (ClimateData.Day day : ClimateData.days) {
            CurveViewData t1 = new CurveViewData();
            try {
                t1.data = Float.parseFloat(day.AVGT);
            } catch (Exception ex) {
                t1.isNull = true;
            }
            t1.Xdata = day.mouth + "/" + day.day;
            t1.color = 0xff999999;
            eleList1.add(t1);
        }
        if (eleList1.size() != 0) {
            this.tempData.add(eleList1);
        }
        // Second series, from AVGMXT; a day whose value does not parse still gets a null-marked
        // point, so all three series have the same length.
        List<CurveViewData> eleList2 = new ArrayList<>(ClimateData.days.size());
        for (ClimateData.Day day : ClimateData.days) {
            CurveViewData t2 = new CurveViewData();
            try {
                t2.data = Float.parseFloat(day.AVGMXT);
            } catch (Exception ex) {
                t2.isNull = true;
            }
            t2.Xdata = day.mouth + "/" + day.day;
            t2.color = 0xffff8190;
            eleList2.add(t2);
        }
        if (eleList2.size() != 0) {
            this.tempData.add(eleList2);
        }
        // Third series, from AVGMIT.
        List<CurveViewData> eleList3 = new ArrayList<>(ClimateData.days.size());
        for (ClimateData.Day day : ClimateData.days) {
            CurveViewData t3 = new CurveViewData();
            try {
                t3.data = Float.parseFloat(day.AVGMIT);
            } catch (Exception ex) {
                t3.isNull = true;
            }
            t3.Xdata = day.mouth + "/" + day.day;
            t3.color = 0xff98a6f2;
            eleList3.add(t3);
        }
        if (eleList3.size() != 0) {
            this.tempData.add(eleList3);
        }

        this.tempCurve.setData(this.tempData);
    }

    /**
     * 加载降水量数据
     */
    final void loadRainData() {
        // The histogram takes one flat list rather than a list of series; unlike the curves, it is
        // passed on even when empty.
        rainData = new ArrayList<>();
        for (ClimateData.Day day : ClimateData.days) {
            CurveViewData r = new CurveViewData();
            try {
                r.data = Float.parseFloat(day.AVGRND);
            } catch (Exception ex) {
                r.isNull = true;
            }
            r.Xdata = day.mouth + "/" + day.day;
            r.color = 0xff4987fa;
            rainData.add(r);
        }
        this.rainHistogram.setData(this.rainData);

    }

    /**
     * 初始化界面以及使用含统计图界面
     *
     * @return 展示界面
     */
    @Override
    public final View createView() {
        // Only inflates and looks up views; no data is loaded here, which loadData and the handler
        // do later.
        View view = View.inflate(getActivity(), R.layout.fragment_one_climate, null);
        this.scrollView = (ScrollView) view.findViewById(R.id.sv_climate_vis);
        this.tempCurve = (CurveView) view.findViewById(R.id.cv_climate_t);
        this.rainHistogram = (HistogramView) view.findViewById(R.id.cv_climate_rnd);
        this.vaporCurve = (CurveView) view.findViewById(R.id.cv_climate_vp);
        this.windCurve = (CurveView) view.findViewById(R.id.cv_climate_ws);

        this.yearTitle = (TextView) view.findViewById(R.id.tv_climate_day);
        this.periodAvgTemp = (TextView) view.findViewById(R.id.tv_climate_pert);
        this.periodAvgRain = (TextView) view.findViewById(R.id.tv_climate_perrn);

        this.monthTitle = (TextView) view.findViewById(R.id.tv_climate_mouth);
        this.monthAvgTemp = (TextView) view.findViewById(R.id.tv_climate_moutht);
        this.monthAvgHumidity = (TextView) view.findViewById(R.id.tv_climate_mouthrh);
        this.monthAvgMaxTemp = (TextView) view.findViewById(R.id.tv_climate_mouthmaxt);
        this.monthAvgMinTemp = (TextView) view.findViewById(R.id.tv_climate_mouthmint);
        this.monthExtremeMaxTemp = (TextView) view.findViewById(R.id.tv_climate_mouthmmxt);
        this.monthExtremeMaxDate = (TextView) view.findViewById(R.id.tv_climate_mouthmmxtyd);
        this.monthExtremeMinTemp = (TextView) view.findViewById(R.id.tv_climate_mouthmmit);
        this.monthExtremeMinDate = (TextView) view.findViewById(R.id.tv_climate_mouthmmityd);

        this.monthAvgRain = (TextView) view.findViewById(R.id.tv_climate_mouthrnd);
        this.monthMaxRain = (TextView) view.findViewById(R.id.tv_climate_mouthmxrn);
        this.monthMaxDailyRain = (TextView) view.findViewById(R.id.tv_climate_mouthdrn);
        this.monthMaxDailyRainDate = (TextView) view.findViewById(R.id.tv_climate_mouthdrnyd);

        this.monthAvgPressure = (TextView) view.findViewById(R.id.tv_climate_mouthpr);
        this.monthAvgWindSpeed = (TextView) view.findViewById(R.id.tv_climate_mouthws);
        this.monthMaxWindSpeed = (TextView) view.findViewById(R.id.tv_climate_mouthmxws);
        this.monthMaxWindDate = (TextView) view.findViewById(R.id.tv_climate_mouthmxwsyd);
        // Stays hidden until the handler's success case shows it, so no empty statistics are
        // displayed while the request is pending.
        this.scrollView.setVisibility(View.GONE);
        return view;
    }

    /**
     * 加载类似气候统计数据
     * 发送网络请求
     */
    @Override
    public final void loadData() {
        // Requires the host activity to be a TrendActivity; any other host makes this cast throw
        // ClassCastException.
        stationCode = ((TrendActivity) getActivity()).getStationCode();
        final String url = "http://weather.example/stationdata_stat/datafromcode";
        new StringBuilder(url).append("?code=").append(this.stationCode);
        // With a null station code no request is sent, so no message reaches the handler: the
        // scroll view stays hidden and loadFailed stays false.
        if (stationCode != null) {
            HashMap<String, String> key_value = new HashMap<>();
            // The station code goes in the form body under "code"; the reply goes to
            // ClimateResponseCallback.
            key_value.put("code", this.stationCode);
            HttpUtils.postForm(url, key_value, new ClimateResponseCallback(this));
        }
    }

    @Override
    public final void onUserVisible() {
        // loadFailed is set only by the handler's failure case and cleared by its success case, so
        // the toast reflects the latest reply.
        if (loadFailed) {
            ToastUtils.showToast(getActivity(), "无此气象站气候数据");
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Any of these lists may still be null if no data was loaded; both clearCurveLists and the
        // rainData check allow for that.
        ClimateFragment.clearCurveLists(this.vaporData);
        ClimateFragment.clearCurveLists(this.tempData);
        ClimateFragment.clearCurveLists(this.windData);
        if (this.rainData != null) {
            this.rainData.clear();
        }
    }
}
