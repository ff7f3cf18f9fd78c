/*
 * Shows monthly statistics for one point, picked by a chart type and a latitude and longitude. The
 * constructor saves these in the arguments Bundle, onCreate reads them back, onCreateView sets the
 * LatLng on oceanData and fills the radar with fixed items, and onViewCreated chooses a table name
 * and starts an IconDataLoader load. Results arrive through the DataListener callbacks:
 * onPointData keeps the bean and calls renderChart, which turns its twelve slots into an average
 * line and a maximum line. A WheelView in a PopupWindow picks a month that OK copies onto the
 * month button.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.controller.ocean.DataListener;
import com.example.testandroid.androidapp.controller.ocean.IconDataLoader;
import com.example.testandroid.androidapp.data.ElementBean;
import com.example.testandroid.androidapp.data.IconeWdwsData;
import com.example.testandroid.androidapp.data.OceansingleData;
import com.example.testandroid.androidapp.data.icoadsDataBean;
import com.example.testandroid.androidapp.view.RadarView;
import com.example.testandroid.androidapp.view.WheelView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressLint("ValidFragment")
public final class StatisticalFragment extends Fragment implements View.OnClickListener, DataListener {
    /**
     * Replaced on each tap on the month button; the cancel and OK branches of onClick dismiss
     * whichever window was made last, so they assume one has been shown.
     */
    PopupWindow popupWindow;
    /**
     * Request description shared across the lifecycle: onCreateView sets its LatLng, onViewCreated
     * its table, and only then is it passed to IconDataLoader.
     */
    private OceansingleData oceanData = new OceansingleData();
    private List<ElementBean> elementBeans = new ArrayList<>();
    private IconDataLoader dataLoader;
    /**
     * Cleared and refilled by each renderChart call with twelve points each, x running from 1 to
     * 12.
     */
    List<Entry> avgEntries = new ArrayList<>();
    List<Entry> maxEntries = new ArrayList<>();
    private IconeWdwsData wdwsData;
    private icoadsDataBean climateData;
    private TextView tempTitle;
    private TextView tempAverage;
    private TextView tempMax;
    private TextView tempTag;
    private TextView cancelView;
    private TextView okView;
    private LineChart chart;
    private RadarView radarView;
    private TextView monthButton;
    private LinearLayout chartContainer;
    /**
     * Twelve wheel items; selectedMonth starts as "1", not one of these texts, so if the wheel has
     * reported nothing, OK shows "1".
     */
    private String[] monthNames = new String[]{"1月", "2月", "3月", "4月", "5月", "6月",
            "7月", "8月", "9月", "10月", "11月", "12月"};
    //选中月份,初始值
    String selectedMonth = "1";

    /**
     * Read by onViewCreated: "AT", "SST" and "wH" each start a load, and any other non-null value
     * leaves the chart empty.
     */
    private String chartType;
    /**
     * Boxed Double: the constructor's putDouble unboxes them, so a null argument throws
     * NullPointerException there.
     */
    private Double latitude;
    private Double longitude;


    /**
     * Keeps the values in fields and in the arguments Bundle; only the Bundle copy survives the
     * framework re-creating the fragment through the no-arg constructor.
     */
    @SuppressLint("ValidFragment")
    public StatisticalFragment(String chartType, Double latitude, Double longitude) {
        this.chartType = chartType;
        this.latitude = latitude;
        this.longitude = longitude;
        Bundle args = new Bundle();
        args.putString("chartType", chartType);
        args.putDouble("latitude", latitude);
        args.putDouble("longitude", longitude);
        setArguments(args);
    }

    /**
     * Used by the framework on re-creation; if it is created directly with no arguments,
     * getArguments() is null and onCreate throws.
     */
    public StatisticalFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment that the framework re-creates (rotation, process restore) has only these.
        chartType = getArguments().getString("chartType");
        // Bundle.getDouble gives 0.0 for a missing key, so a Bundle without coordinates yields a
        // LatLng of 0,0.
        latitude = getArguments().getDouble("latitude");
        longitude = getArguments().getDouble("longitude");
    }


    /**
     * Reads twelve slots from climateData for the given type, plots slot i at x = i + 1, then
     * styles the axes and replaces the one-line data with a two-line set. Example: slot 0 sits at
     * x 1 and slot 11 at x 12, inside the 0 to 12 x range set below. Needs the view created so
     * that chart is set, and the fragment attached, since getResources() throws otherwise.
     */
    private void renderChart(String type) {
        avgEntries.clear();
        maxEntries.clear();
        // Start as twelve zeros; a type other than the three cases, and maxY for WH_LEV_FEQ, keep
        // them at zero.
        float[] avgY = new float[12];
        float[] maxY = new float[12];
        switch (type) {
            case "AT_MEDIAN":

                // Slots come from the getters _$0 to _$11 in order, and each of the twelve must be
                // non-null or this line throws.
                avgY = new float[]{climateData.getData().get_$0().getAvgat(), climateData.getData().get_$1().getAvgat(), climateData.getData().get_$2().getAvgat(), climateData.getData().get_$3().getAvgat(),
                        climateData.getData().get_$4().getAvgat(), climateData.getData().get_$5().getAvgat(), climateData.getData().get_$6().getAvgat(), climateData.getData().get_$7().getAvgat(),
                        climateData.getData().get_$8().getAvgat(), climateData.getData().get_$9().getAvgat(), climateData.getData().get_$10().getAvgat(), climateData.getData().get_$11().getAvgat()};
                // Max values use the getMaxat getters slot by slot, so slot i of avgY and maxY
                // share x = i + 1.
                maxY = new float[]{climateData.getData().get_$0().getMaxat(), climateData.getData().get_$1().getMaxat(), climateData.getData().get_$2().getMaxat(), climateData.getData().get_$3().getMaxat(),
                        climateData.getData().get_$4().getMaxat(), climateData.getData().get_$5().getMaxat(), climateData.getData().get_$6().getMaxat(), climateData.getData().get_$7().getMaxat(),
                        climateData.getData().get_$8().getMaxat(), climateData.getData().get_$9().getMaxat(), climateData.getData().get_$10().getMaxat(), climateData.getData().get_$11().getMaxat()};
                break;
            case "SST_MEDIAN":

                avgY = new float[]{climateData.getData().get_$0().getAvgsst(), climateData.getData().get_$1().getAvgsst(), climateData.getData().get_$2().getAvgsst(), climateData.getData().get_$3().getAvgsst(),
                        climateData.getData().get_$4().getAvgsst(), climateData.getData().get_$5().getAvgsst(), climateData.getData().get_$6().getAvgsst(), climateData.getData().get_$7().getAvgsst(),
                        climateData.getData().get_$8().getAvgsst(), climateData.getData().get_$9().getAvgsst(), climateData.getData().get_$10().getAvgsst(), climateData.getData().get_$11().getAvgsst()};
                maxY = new float[]{climateData.getData().get_$0().getMaxsst(), climateData.getData().get_$1().getMaxsst(), climateData.getData().get_$2().getMaxsst(), climateData.getData().get_$3().getMaxsst(),
                        climateData.getData().get_$4().getMaxsst(), climateData.getData().get_$5().getMaxsst(), climateData.getData().get_$6().getMaxsst(), climateData.getData().get_$7().getMaxsst(),
                        climateData.getData().get_$8().getMaxsst(), climateData.getData().get_$9().getMaxsst(), climateData.getData().get_$10().getMaxsst(), climateData.getData().get_$11().getMaxsst()};
                break;
            case "WH_LEV_FEQ":

                // Only avgY is filled here, so the maximum line for this type is drawn as twelve
                // points at 0.
                avgY = new float[]{climateData.getData().get_$0().getAvgwh(), climateData.getData().get_$1().getAvgwh(), climateData.getData().get_$2().getAvgwh(), climateData.getData().get_$3().getAvgwh(),
                        climateData.getData().get_$4().getAvgwh(), climateData.getData().get_$5().getAvgwh(), climateData.getData().get_$6().getAvgwh(), climateData.getData().get_$7().getAvgwh(),
                        climateData.getData().get_$8().getAvgwh(), climateData.getData().get_$9().getAvgwh(), climateData.getData().get_$10().getAvgwh(), climateData.getData().get_$11().getAvgwh()};
                break;
        }

        if (true) {
            // Built whatever the type, so maxEntries always ends with twelve points and the
            // two-line branch below always runs.
            Entry m0 = new Entry(0 + 1, maxY[0]);
            maxEntries.add(m0);
            Entry m1 = new Entry(1 + 1, maxY[1]);
            maxEntries.add(m1);
            Entry m2 = new Entry(2 + 1, maxY[2]);
            maxEntries.add(m2);
            Entry m3 = new Entry(3 + 1, maxY[3]);
            maxEntries.add(m3);
            Entry m4 = new Entry(4 + 1, maxY[4]);
            maxEntries.add(m4);
            Entry m5 = new Entry(5 + 1, maxY[5]);
            maxEntries.add(m5);
            Entry m6 = new Entry(6 + 1, maxY[6]);
            maxEntries.add(m6);
            Entry m7 = new Entry(7 + 1, maxY[7]);
            maxEntries.add(m7);
            Entry m8 = new Entry(8 + 1, maxY[8]);
            maxEntries.add(m8);
            Entry m9 = new Entry(9 + 1, maxY[9]);
            maxEntries.add(m9);
            Entry m10 = new Entry(10 + 1, maxY[10]);
            maxEntries.add(m10);
            Entry m11 = new Entry(11 + 1, maxY[11]);
            maxEntries.add(m11);
        }

        Entry a0 = new Entry(0 + 1, avgY[0]);
        avgEntries.add(a0);
        Entry a1 = new Entry(1 + 1, avgY[1]);
        avgEntries.add(a1);
        Entry a2 = new Entry(2 + 1, avgY[2]);
        avgEntries.add(a2);
        Entry a3 = new Entry(3 + 1, avgY[3]);
        avgEntries.add(a3);
        Entry a4 = new Entry(4 + 1, avgY[4]);
        avgEntries.add(a4);
        Entry a5 = new Entry(5 + 1, avgY[5]);
        avgEntries.add(a5);
        Entry a6 = new Entry(6 + 1, avgY[6]);
        avgEntries.add(a6);
        Entry a7 = new Entry(7 + 1, avgY[7]);
        avgEntries.add(a7);
        Entry a8 = new Entry(8 + 1, avgY[8]);
        avgEntries.add(a8);
        Entry a9 = new Entry(9 + 1, avgY[9]);
        avgEntries.add(a9);
        Entry a10 = new Entry(10 + 1, avgY[10]);
        avgEntries.add(a10);
        Entry a11 = new Entry(11 + 1, avgY[11]);
        avgEntries.add(a11);

        //加载和覆盖最大折线
        LineChart chart = this.chart;
        List<Entry> aV = avgEntries;
        List<Entry> mV = maxEntries;
        // The average set: yellow line and circles, no circle hole, cubic Bezier curves.
        com.github.mikephil.charting.data.LineDataSet frist = new com.github.mikephil.charting.data.LineDataSet(aV, "BarDataSet");
        frist.setColor(getResources().getColor(R.color.text_yellow));
        frist.setLineWidth(2f);
        frist.setCircleColor(getResources().getColor(R.color.text_yellow));
        frist.setValueTextSize(12f);
        frist.setDrawCircleHole(false);
        frist.setHighLightColor(Color.YELLOW);
        frist.setMode(com.github.mikephil.charting.data.LineDataSet.Mode.CUBIC_BEZIER);
        com.github.mikephil.charting.data.LineData data = new com.github.mikephil.charting.data.LineData(frist);
        // This one-set data is shown only until the second setData below replaces it, which
        // happens on every call since maxEntries always has twelve points.
        chart.setData(data);
        chart.invalidate();
        //背景颜色
        chart.setBackgroundColor(getResources().getColor(R.color.radio_bg_checked));
        chart.setNoDataText("无数据");
        chart.setDrawGridBackground(false);
        chart.setDrawBorders(false);
        chart.setScaleEnabled(false);
        chart.getDescription().setText("月份");
        chart.getDescription().setTextColor(Color.GREEN);
        //获取yAxis Y轴
        com.github.mikephil.charting.components.YAxis leftYaxis = chart.getAxisLeft();
        // The left axis carries the average set's scale, with green labels, grey grid lines and no
        // axis line.
        leftYaxis.setTextColor(Color.GREEN);
        leftYaxis.setDrawAxisLine(false);
        leftYaxis.setDrawGridLines(true);
        leftYaxis.setGridColor(Color.GRAY);
        leftYaxis.setGranularityEnabled(true);
        leftYaxis.setTextSize(12f);
        leftYaxis.setAxisLineWidth(2f);
        leftYaxis.setAxisLineColor(getResources().getColor(R.color.text_yellow));
        com.github.mikephil.charting.components.YAxis rightYaxis = chart.getAxisRight();
        // Turned off here, then re-enabled in the two-set branch, where the maximum line is bound
        // to it.
        rightYaxis.setEnabled(false);

        com.github.mikephil.charting.components.XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(12f);
        xAxis.setAxisLineWidth(2f);
        // The x range 0 to 12 leaves one empty unit before the first point at x 1 and ends on the
        // last point at x 12; about ten labels are requested across it.
        xAxis.setAxisMinimum(0f);
        xAxis.setLabelCount(10);
        xAxis.setAxisMaximum(12f);
        xAxis.setAxisLineColor(getResources().getColor(R.color.text_yellow));
        xAxis.setTextColor(Color.GREEN);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(true);
        xAxis.setGridColor(Color.GRAY);
        // With granularity on, labels are never placed closer than one unit apart, so only whole x
        // values get labels.
        xAxis.setGranularityEnabled(true);

        /**
         *当需要两条线时,这里是第二条线相关设置
         */
        if (mV.size() > 0) {
            // The second set repeats the first set's calls, but with bg_blue and GREEN colours and
            // an extra setAxisDependency(...) call.
            com.github.mikephil.charting.data.LineDataSet second = new com.github.mikephil.charting.data.LineDataSet(mV, "Label");
            second.setColor(getResources().getColor(R.color.bg_blue));
            // RIGHT gives the maximum line its own y scale, so its values do not stretch the left
            // axis used by the average line.
            second.setAxisDependency(com.github.mikephil.charting.components.YAxis.AxisDependency.RIGHT);
            second.setLineWidth(2f);
            second.setDrawCircleHole(false);
            second.setHighLightColor(Color.GREEN);
            second.setCircleColor(getResources().getColor(R.color.bg_blue));
            second.setValueTextSize(12f);
            second.setMode(com.github.mikephil.charting.data.LineDataSet.Mode.CUBIC_BEZIER);
            ArrayList<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> lineDataSetList = new ArrayList<com.github.mikephil.charting.interfaces.datasets.ILineDataSet>();
            lineDataSetList.add(frist);
            lineDataSetList.add(second);
            // Both sets go into one LineData, average first, replacing the single-set data.
            com.github.mikephil.charting.data.LineData lineData = new com.github.mikephil.charting.data.LineData(lineDataSetList);
            chart.setData(lineData);
            chart.invalidate();
            // Reassigned to chart.getAxisRight(), the same object held in rightYaxis, so these settings style
            // that axis, shown for the maximum line, and not the one from chart.getAxisLeft().
            leftYaxis = chart.getAxisRight();
            leftYaxis.setEnabled(true);
            leftYaxis.setTextColor(getResources().getColor(R.color.itemlist));
            leftYaxis.setDrawAxisLine(true);
            leftYaxis.setDrawGridLines(false);
            leftYaxis.setTextSize(12f);
            leftYaxis.setAxisLineWidth(2f);
            leftYaxis.setAxisLineColor(getResources().getColor(R.color.bg_blue));
        }
    }

    @Override
    public void onWindData(IconeWdwsData windData) {
        this.wdwsData = windData;
    }

    /**
     * The type, not chartType, decides which getters renderChart reads, and chartType only appears
     * in the log. Any other type stores the bean and draws nothing.
     */
    @Override
    public void onPointData(icoadsDataBean pointData, String type) {
        climateData = null;
        climateData = pointData;
        switch (type) {
            case "AT_MEDIAN":
                Log.e("#######", "Data: " + chartType + "  " + type);
                renderChart(type);
                break;
            case "SST_MEDIAN":
                renderChart(type);
                Log.e("#######", "Data: " + chartType + "  " + type);
                break;
            case "WH_LEV_FEQ":
                renderChart(type);
                Log.e("#######", "Data: " + chartType + "  " + type);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // One handler for the month button and the popup's two buttons, told apart by view id.
        switch (v.getId()) {
            case R.id.tv_cancle:
                // Assumes the popup opened by the mouth branch; cancel can only be tapped from
                // inside it.
                popupWindow.dismiss();
                break;
            case R.id.tv_ok:
                // Copies the last wheel text onto the button; without a wheel report it shows the
                // initial "1".
                monthButton.setText(selectedMonth + "");
                popupWindow.dismiss();
                break;
            case R.id.mouth:
                // Each tap builds a new window and inflates selected_sex again, wiring cancel and
                // OK back to this fragment.
                popupWindow = new PopupWindow(getContext());
                View view = getLayoutInflater().inflate(R.layout.selected_sex, null);
                cancelView = (TextView) view.findViewById(R.id.tv_cancle);
                okView = (TextView) view.findViewById(R.id.tv_ok);
                cancelView.setOnClickListener(this);
                okView.setOnClickListener(this);
                WheelView wv = (WheelView) view.findViewById(R.id.wv);
                wv.setup();
                wv.setItems(Arrays.asList(monthNames));
                wv.refresh();
                // The wheel updates selectedMonth on its own, but the button text changes only on
                // OK, so cancel keeps the old label while selectedMonth keeps the new value.
                wv.setWheelListener(new StatisticalWheelListener(this));
                popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setBackgroundDrawable(new ColorDrawable());//注意这里如果不设置，下面的setOutsideTouchable(true);会无效
                popupWindow.setFocusable(true);//获取焦点
                //点击外部popueWindow消失
                popupWindow.setOutsideTouchable(true);//设置外部可触摸
                popupWindow.setContentView(view);
                // Shown at the bottom of the window holding the tapped view, with no offset.
                popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_statistical, container, false);
        Log.i("latitude", latitude + "维度" + longitude);
        // Uses the fields set in onCreate, so onCreate must run first, as the lifecycle ensures.
        oceanData.setLatLng(new LatLng(latitude, longitude));

        tempTitle = (TextView) view.findViewById(R.id.temperature_tv);

        tempAverage = (TextView) view.findViewById(R.id.temperature_average);
        tempMax = (TextView) view.findViewById(R.id.temperature_max);
        tempTag = (TextView) view.findViewById(R.id.temperature_tag);
        chart = (LineChart) view.findViewById(R.id.fanchat);
        radarView = (RadarView) view.findViewById(R.id.radarview);
        monthButton = (TextView) view.findViewById(R.id.mouth);

        chartContainer = (LinearLayout) view.findViewById(R.id.linearlayout);
        // Sixteen fixed items set in code, not taken from loaded data; radarView gets them in this
        // order.
        elementBeans.add(new ElementBean("E(10.6/3.0)", 50));
        elementBeans.add(new ElementBean("ESE(8.5/2.7)", 60));
        elementBeans.add(new ElementBean("SE(5.1/2.4)", 40));
        elementBeans.add(new ElementBean("SSE(2.1/2.1)", 100));
        elementBeans.add(new ElementBean("S(2.9/2.4)", 80));
        elementBeans.add(new ElementBean("SSW(2.9/2.4)", 40));
        elementBeans.add(new ElementBean("SSW(4.0/2.4)", 70));
        elementBeans.add(new ElementBean("SW(9.4/2.9)", 50));
        elementBeans.add(new ElementBean("W(3.5/2.5)", 50));
        elementBeans.add(new ElementBean("WNW(0.9/1.6)", 60));
        elementBeans.add(new ElementBean("NW(1.0/1.2)", 40));
        elementBeans.add(new ElementBean("NNW(0.9/1.3)", 90));
        elementBeans.add(new ElementBean("N(2.8/2.7)", 80));
        elementBeans.add(new ElementBean("NNE(5.3/2.0)", 40));
        elementBeans.add(new ElementBean("NE(7.1/2.2)", 70));
        elementBeans.add(new ElementBean("ESE(8.5/2.7)", 50));
        radarView.setData(elementBeans);


        // Taps reach onClick's R.id.mouth branch, which opens the month picker.
        monthButton.setOnClickListener(this);
        //数据加载工具
        dataLoader = new IconDataLoader(this);

        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A string switch on null throws NullPointerException, so chartType must be in the
        // arguments; the three table names match the cases in onPointData and renderChart.
        switch (chartType) {
            case "AT":
                Log.e("##", "onViewCreated: " + chartType);
                oceanData.setTable("AT_MEDIAN");
                tempTitle.setText("各月气温统计图");
                IconDataLoader.loadStatistics(getContext(), oceanData);
                break;
            case "SST":
                Log.e("##", "onViewCreated: " + chartType);
                oceanData.setTable("SST_MEDIAN");
                tempTitle.setText("各月海表温度统计图");
                IconDataLoader.loadStatistics(getContext(), oceanData);
                break;
            case "wH":
                Log.e("##", "onViewCreated: " + chartType);
                oceanData.setTable("WH_LEV_FEQ");
                tempTitle.setText("各月波高统计图");
                chartContainer.setVisibility(View.GONE);
                // wH hides chartContainer and loads through loadPointData, where the other two
                // types use loadStatistics.
                IconDataLoader.loadPointData(getContext(), oceanData);
                break;
        }
    }
}
