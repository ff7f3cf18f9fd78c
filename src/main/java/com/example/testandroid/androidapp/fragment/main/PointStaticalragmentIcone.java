/*
 * Shows monthly climate statistics for one map point: a wind-direction radar, wind speed texts,
 * and a two-line monthly chart for the selected tab. Requests go out through IconDataLoader using
 * the shared oceanData object, whose month and table are set just before each call. Answers come
 * back through the DataListener callbacks onWindData and onPointData. onViewCreated loads the
 * current month's wind tables and the air temperature chart. The month picker popup reloads the
 * wind tables for the chosen month, and each of the three tabs requests and draws its own chart.
 * onPointData stores each answer in pointData before drawChart reads it.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * A fragment bound to one point, whose coordinates reach it through its arguments: the
 * two-argument constructor writes them and onCreate reads them back. It is also the click listener
 * for the month header and the popup buttons, and the DataListener that receives the loader's
 * answers.
 */
@SuppressLint("ValidFragment")
public class PointStaticalragmentIcone extends Fragment implements View.OnClickListener,DataListener {
    /**
     * Draws one spoke per wind direction from the eight ElementBean values set in onWindData.
     */
    @BindView(R.id.radarview)
    RadarView radarview;
    @BindView(R.id.linearlayout)
    LinearLayout linearlayout;
    @BindView(R.id.textviewtt)
    TextView textviewtt;
    @BindView(R.id.textviewht)
    TextView textviewht;
    @BindView(R.id.textviewbg)
    TextView textviewbg;
    @BindView(R.id.textviewMi)
    TextView textviewMi;
    @BindView(R.id.textviewNa)
    TextView textviewNa;
    @BindView(R.id.textview)
    TextView textview;
    @BindView(R.id.temperature_tv)
    TextView temperatureTv;
    @BindView(R.id.temperature_tag)
    TextView temperatureTag;
    /**
     * The three tab containers. onViewCreated puts them in tabLinearlayout in the order Sea, Na,
     * Density, which matches the indices 0, 1 and 2 that onViewClicked passes to selectTab.
     */
    @BindView(R.id.ralativelayoutSea)
    RelativeLayout ralativelayoutSea;
    @BindView(R.id.ralativelayoutDensity)
    RelativeLayout ralativelayoutDensity;
    @BindView(R.id.ralativelayoutNa)
    RelativeLayout ralativelayoutNa;
    /**
     * Chart for the selected tab, with monthly maxima against the left axis and monthly averages
     * against the right axis, both filled by drawChart.
     */
    @BindView(R.id.fanchat)
    LineChart fanchat;
    /**
     * Header showing the chosen month as a Chinese numeral followed by 月. Tapping it opens the
     * month picker.
     */
    @BindView(R.id.mouth)
    TextView mouth;
    @BindView(R.id.temperature_average)
    TextView temperatureAverage;
    @BindView(R.id.temperature_max)
    TextView temperatureMax;
    /**
     * maxws and wsavage display the wind answer that carries a maximum speed rather than direction
     * frequencies.
     */
    @BindView(R.id.maxws)
    TextView maxws;
    @BindView(R.id.lineary)
    LinearLayout lineary;
    @BindView(R.id.wsavage)
    TextView wsavage;
    /**
     * Made visible by each tab tap.
     */
    @BindView(R.id.linearlayout1)
    LinearLayout linearlayout1;
    /**
     * A new popup is created on each tap of the month header and closed by its OK or cancel
     * button, so those button clicks only occur after a header tap.
     */
    PopupWindow popupWindow;
    Unbinder unbinder;
    /**
     * Last wind answer received, reassigned on every wind callback.
     */
    private IconeWdwsData windData;
    /**
     * Created once in onViewCreated with this fragment as listener, before the first request goes
     * out.
     */
    private IconDataLoader loader;
    /**
     * The eight direction frequencies in the order E, SE, S, SW, W, NW, N, NE. The list is rebuilt
     * on each wind answer and used to find vMax.
     */
    private List<Float> windValues;
    /**
     * Chart points for the averages and maxima, with x being the month index from 0 to 11.
     * drawChart clears both lists before refilling them, so a redraw never appends to an older
     * series.
     */
    List<Entry> avgEntries = new ArrayList<>();
    List<Entry> maxEntries = new ArrayList<>();


    /**
     * The popup's buttons, looked up again from the newest popup view each time it opens.
     */
    private TextView okButton;
    private TextView cancelButton;
    /**
     * Request parameters shared by every load. The position is set once in onViewCreated, while
     * the month and table are overwritten before each call.
     */
    private OceansingleData oceanData = new OceansingleData();
    /**
     * First of three parallel lists indexed by tab: container, title text and value text.
     * selectTab reads all three with the same index, so they must stay in the same order.
     */
    private List<RelativeLayout> tabLinearlayout = new ArrayList<>();

    /**
     * Radar spokes. The list is cleared when a new month is confirmed and again before each set of
     * direction frequencies is written.
     */
    private List<ElementBean> elements = new ArrayList<>();
    private List<TextView> tvTitles = new ArrayList<>();
    private List<TextView> tvValues = new ArrayList<>();
    /**
     * Largest direction frequency of the last wind answer. It starts at 100 until the first answer
     * with frequencies arrives.
     */
    private float vMax = 100;


    /**
     * Filled by the constructor and again by onCreate from the arguments. onViewCreated turns them
     * into the request position.
     */
    private Double latitude;
    private Double longitude;

    /**
     * Stores the coordinates in the argument bundle as well as in the fields. A copy that the
     * framework re-creates through the no-argument constructor therefore still finds them in
     * onCreate.
     */
    @SuppressLint("ValidFragment")
    public PointStaticalragmentIcone(Double latitude, Double longitude) {
        this.latitude =latitude;
        this.longitude = longitude;
        Bundle args = new Bundle();
        args.putDouble("latitude", latitude);
        args.putDouble("longitude", longitude);
        setArguments(args);
    }

    /**
     * Leaves the coordinates unset; they come from the arguments in onCreate.
     */
    public PointStaticalragmentIcone() {
    }

    /**
     * Reads both coordinates from the arguments, so arguments must have been set. Bundle.getDouble
     * returns 0.0 for a key that is absent.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment that the framework re-creates (rotation, process restore) has only these.
        latitude = getArguments().getDouble("latitude");
        longitude = getArguments().getDouble("longitude");
    }

    /**
     * Returns the current month from the system clock as two digits because of the "MM" pattern,
     * for example "03" for March. onViewCreated matches these padded forms and also sends them as
     * the request month.
     */
    private static String currentMonth() {
        long time = System.currentTimeMillis();
        Date date = new Date(time);
        String timex = new SimpleDateFormat("MM").format(date);
        Log.e("1000000","Mounth: "+timex);

        return timex;
    }

    /**
     * Holds either a wheel label such as "5月" or a plain number, and the OK handler turns both
     * into the plain number. It starts at "1", so confirming while it still holds that value
     * requests January.
     */
    String selectedMonth = "1";

    /**
     * Plain month numbers. Their positions, 0 to 11, are the indices that the OK handler maps to
     * numerals.
     */
    protected String[] monthNumbers = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};

    /**
     * Sets the activity window's alpha and adds FLAG_DIM_BEHIND. Opening the popup passes 0.5,
     * which shades the screen behind it.
     */
    void setWindowAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow()
                .getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getActivity().getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Wheel labels listed in month order, so each label's position equals its month index.
     */
    private String[] monthArr = {"1月", "2月", "3月", "4月", "5月", "6月",
            "7月", "8月", "9月", "10月", "11月", "12月"};

    /**
     * Handles the month header and the popup's two buttons, which all use this fragment as their
     * listener. Any other id does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mouth:
                // A fresh popup and view on each tap, so okButton and cancelButton always refer to
                // the popup currently shown.
                popupWindow = new PopupWindow(getContext());
                final View shareView = getLayoutInflater().inflate(R.layout.selected_sex, null);
                cancelButton = (TextView) shareView.findViewById(R.id.tv_cancle);
                okButton = (TextView) shareView.findViewById(R.id.tv_ok);
                cancelButton.setOnClickListener(this);
                okButton.setOnClickListener(this);

                // The wheel shows the twelve labels from monthArr, and its selection events go to
                // a PointIconLabelSetter built with this fragment.
                WheelView mWVDrawable = (WheelView) shareView.findViewById(R.id.wv);
                mWVDrawable.setup();
                mWVDrawable.setItems(Arrays.asList(monthArr));
                mWVDrawable.refresh();
                mWVDrawable.setWheelListener(new PointIconLabelSetter(this));

                popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
                popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                popupWindow.setBackgroundDrawable(new ColorDrawable());
                popupWindow.setAnimationStyle(R.style.Popupwindow);
                popupWindow.setFocusable(true);
                setWindowAlpha(0.5f);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setContentView(shareView);
                // Shown at the bottom of the window; the anchor view passed here only supplies the
                // window token.
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                popupWindow.setOnDismissListener(new PointIconDismissListener(this));

                break;

            // Maps the wheel's label, e.g. "5月", to an index, then to a Chinese numeral for the
            // header and a plain number, "5", for the request. A plain number, such as the initial
            // "1", is looked up in monthNumbers instead.
            case R.id.tv_ok:

                // mouthIndex gets a value on every branch. When selectedMonth is neither a label
                // nor a plain number, indexOf returns -1.
                int mouthIndex;
                String mouthNumber = null;
                switch (selectedMonth) {
                    case "1月":
                        mouthIndex = 0;
                        break;
                    case "2月":
                        mouthIndex = 1;
                        break;
                    case "3月":
                        mouthIndex = 2;
                        break;
                    case "4月":
                        mouthIndex = 3;
                        break;
                    case "5月":
                        mouthIndex = 4;
                        break;
                    case "6月":
                        mouthIndex = 5;
                        break;
                    case "7月":
                        mouthIndex = 6;
                        break;
                    case "8月":
                        mouthIndex = 7;
                        break;
                    case "9月":
                        mouthIndex = 8;
                        break;
                    case "10月":
                        mouthIndex =9;
                        break;
                    case "11月":
                        mouthIndex = 10;
                        break;
                    case "12月":
                        mouthIndex =11;
                        break;
                    default:
                        mouthIndex = Arrays.asList(monthNumbers).indexOf(selectedMonth);
                        break;
                }
                // With -1 no case matches, so mouthNumber stays null and selectedMonth keeps its
                // previous value. With index 4, for example, the header becomes 五月 and
                // selectedMonth becomes "5".
                switch (mouthIndex) {
                    case 0:
                        mouthNumber ="一";
                        selectedMonth = "1";
                        break;
                    case 1:
                        mouthNumber ="二";
                        selectedMonth = "2";
                        break;
                    case 2:
                        mouthNumber ="三";
                        selectedMonth  = "3";
                        break;
                    case 3:
                        mouthNumber ="四";
                        selectedMonth  = "4";
                        break;
                    case 4:
                        mouthNumber ="五";
                        selectedMonth  = "5";
                        break;
                    case 5:
                        mouthNumber ="六";
                        selectedMonth  = "6";
                        break;
                    case 6:
                        mouthNumber ="七";
                        selectedMonth  = "7";
                        break;
                    case 7:
                        mouthNumber ="八";
                        selectedMonth  = "8";
                        break;
                    case 8:
                        mouthNumber ="九";
                        selectedMonth  = "9";
                        break;
                    case 9:
                        mouthNumber ="十";
                        selectedMonth  = "10";
                        break;
                    case 10:
                        mouthNumber ="十一";
                        selectedMonth  = "11";
                        break;
                    case 11:
                        mouthNumber ="十二";
                        selectedMonth =  "12";
                        break;
                }
                mouth.setText(mouthNumber+"月");
                // Drops the old radar spokes before the new month's answers arrive.
                elements.clear();
                // The month is set once and the table is swapped between the two calls on the same
                // object. Both answers return through onWindData, where the content of each
                // payload decides how it is shown.
                oceanData.setMouth(selectedMonth);
                oceanData.setTable("WDWS_FEQ");
                IconDataLoader.loadWind(getContext(), oceanData);
                oceanData.setTable("WS_LEV_FEQ");
                IconDataLoader.loadWind(getContext(), oceanData);
                // 继续执行，关闭弹窗

            case R.id.tv_cancle:
                // popupWindow here is the one created by the most recent tap on the month header.
                popupWindow.dismiss();
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the @BindView fields to this layout. They stay valid until onDestroyView unbinds
        // them.
        View view = inflater.inflate(R.layout.fragment_point_staticalragment_icone, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView, after which the bound view fields must not
        // be used.
        unbinder.unbind();
    }

    /**
     * Each tab sets the chart title, axis label and legend texts, selects its table, requests that
     * table's data and highlights itself. The wave height tab uses loadPointData and the other two
     * use loadStatistics. onPointData draws the answer when it arrives under the same table name.
     */
    @OnClick({R.id.ralativelayoutSea, R.id.ralativelayoutDensity, R.id.ralativelayoutNa})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ralativelayoutSea:
                temperatureTv.setText("各月气温统计图");
                linearlayout1.setVisibility(View.VISIBLE);
                temperatureTag.setText("气温(℃)");
                oceanData.setTable("AT_MEDIAN");
                temperatureAverage.setText("月平均气温");
                temperatureMax.setText("月最高气温");
                IconDataLoader.loadStatistics(getContext(), oceanData);
                selectTab(0);
                break;
            case R.id.ralativelayoutNa:
                temperatureTv.setText("各月海表温度统计图");
                linearlayout1.setVisibility(View.VISIBLE);
                temperatureTag.setText("海表温度(℃)");
                temperatureAverage.setText("月平均海表温度");
                temperatureMax.setText("月最高海表温度");
                oceanData.setTable("SST_MEDIAN");
                IconDataLoader.loadStatistics(getContext(), oceanData);
                selectTab(1);
                break;
            case R.id.ralativelayoutDensity:
                temperatureTv.setText("各月浪高统计图");
                linearlayout1.setVisibility(View.VISIBLE);
                temperatureTag.setText("浪高（m）");
                temperatureAverage.setText("月平均浪高");
                temperatureMax.setText("月最高浪高");
                oceanData.setTable("WH_LEV_FEQ");
                IconDataLoader.loadPointData(getContext(), oceanData);
                selectTab(2);
                break;
        }
    }

    /**
     * Highlights the tab at currentIndex and gives every other tab the plain colours. An index
     * outside the list's range leaves all tabs plain.
     */
    private void selectTab(int currentIndex) {
        for (int i = 0; i < tabLinearlayout.size(); i++) {
            if (i == currentIndex) {
                tabLinearlayout.get(i).setBackgroundColor(Color.parseColor("#253949"));
                tvTitles.get(i).setTextColor(Color.parseColor("#ffffff"));
                tvValues.get(i).setTextColor(Color.parseColor("#94b5cf"));
            } else {
                tabLinearlayout.get(i).setBackgroundColor(Color.parseColor("#34536a"));
                tvTitles.get(i).setTextColor(Color.parseColor("#cae3f5"));
                tvValues.get(i).setTextColor(Color.parseColor("#6f9bbb"));

            }
        }
    }

    /**
     * Builds the chart from pointData for one of three tables, reading an average getter and a
     * maximum getter from each month entry _$0 to _$11. Both arrays default to twelve zeros, which
     * are kept when the first month's average is null or the table is not one of the three. In
     * that case valueMax stays 0 and nothing is drawn.
     */
    private void drawChart(String tableName) {
        avgEntries.clear();
        maxEntries.clear();
        String chartTitel = "";
        float[] avgvaluesy = new float[12];
        float[] maxvaluesay = new float[12];
        switch (tableName) {
            case "AT_MEDIAN":
                // Only the first month's average is checked for null. Every value is unboxed into
                // the float array, so a null in a later month throws, and onPointData catches and
                // logs that exception.
                if (pointData.getData().get_$0().getAvgat() != null) {

                    avgvaluesy = new float[]{pointData.getData().get_$0().getAvgat(), pointData.getData().get_$1().getAvgat(),
                            pointData.getData().get_$2().getAvgat(), pointData.getData().get_$3().getAvgat(), pointData.getData().get_$4().getAvgat(),
                            pointData.getData().get_$5().getAvgat(), pointData.getData().get_$6().getAvgat(), pointData.getData().get_$7().getAvgat(),
                            pointData.getData().get_$8().getAvgat(), pointData.getData().get_$9().getAvgat(), pointData.getData().get_$10().getAvgat(),
                            pointData.getData().get_$11().getAvgat()};

                    maxvaluesay = new float[]{pointData.getData().get_$0().getMaxat(), pointData.getData().get_$1().getMaxat(),
                            pointData.getData().get_$2().getMaxat(), pointData.getData().get_$3().getMaxat(), pointData.getData().get_$4().getMaxat(),
                            pointData.getData().get_$5().getMaxat(), pointData.getData().get_$6().getMaxat(), pointData.getData().get_$7().getMaxat(),
                            pointData.getData().get_$8().getMaxat(), pointData.getData().get_$9().getMaxat(), pointData.getData().get_$10().getMaxat(),
                            pointData.getData().get_$11().getMaxat()};
                }
                break;
            case "SST_MEDIAN":
                if (pointData.getData().get_$0().getAvgsst() != null) {

                    avgvaluesy = new float[]{pointData.getData().get_$0().getAvgsst(), pointData.getData().get_$1().getAvgsst(),
                            pointData.getData().get_$2().getAvgsst(), pointData.getData().get_$3().getAvgsst(), pointData.getData().get_$4().getAvgsst(),
                            pointData.getData().get_$5().getAvgsst(), pointData.getData().get_$6().getAvgsst(), pointData.getData().get_$7().getAvgsst(),
                            pointData.getData().get_$8().getAvgsst(), pointData.getData().get_$9().getAvgsst(), pointData.getData().get_$10().getAvgsst(),
                            pointData.getData().get_$11().getAvgsst()};

                    maxvaluesay = new float[]{pointData.getData().get_$0().getMaxsst(), pointData.getData().get_$1().getMaxsst(),
                            pointData.getData().get_$2().getMaxsst(), pointData.getData().get_$3().getMaxsst(), pointData.getData().get_$4().getMaxsst(),
                            pointData.getData().get_$5().getMaxsst(), pointData.getData().get_$6().getMaxsst(), pointData.getData().get_$7().getMaxsst(),
                            pointData.getData().get_$8().getMaxsst(), pointData.getData().get_$9().getMaxsst(), pointData.getData().get_$10().getMaxsst(),
                            pointData.getData().get_$11().getMaxsst()};
                }
                break;

            case "WH_LEV_FEQ":
                if (pointData.getData().get_$0().getAvgwh() != null) {

                    avgvaluesy = new float[]{pointData.getData().get_$0().getAvgwh(), pointData.getData().get_$1().getAvgwh(),
                            pointData.getData().get_$2().getAvgwh(), pointData.getData().get_$3().getAvgwh(), pointData.getData().get_$4().getAvgwh(),
                            pointData.getData().get_$5().getAvgwh(), pointData.getData().get_$6().getAvgwh(), pointData.getData().get_$7().getAvgwh(),
                            pointData.getData().get_$8().getAvgwh(), pointData.getData().get_$9().getAvgwh(), pointData.getData().get_$10().getAvgwh(),
                            pointData.getData().get_$11().getAvgwh()};

                    maxvaluesay = new float[]{pointData.getData().get_$0().getMaxwh(), pointData.getData().get_$1().getMaxwh(),
                            pointData.getData().get_$2().getMaxwh(), pointData.getData().get_$3().getMaxwh(), pointData.getData().get_$4().getMaxwh(),
                            pointData.getData().get_$5().getMaxwh(), pointData.getData().get_$6().getMaxwh(), pointData.getData().get_$7().getMaxwh(),
                            pointData.getData().get_$8().getMaxwh(), pointData.getData().get_$9().getMaxwh(), pointData.getData().get_$10().getMaxwh(),
                            pointData.getData().get_$11().getMaxwh()};
                }
                break;

        }

        // valueMin is seeded from the first maximum and valueMax from 0, so valueMax is never
        // below 0. For example, maxima from 3 to 8 and averages from 1 to 5 give valueMin 1 and
        // valueMax 8.
        float valueMin = maxvaluesay[0];
        float valueMax = 0;


        for (int i = 0; i < 12; i++) {
                maxEntries.add(new Entry(i, maxvaluesay[i]));

                if (valueMax < maxvaluesay[i]) {
                    valueMax = maxvaluesay[i];
                }
                if (valueMin > maxvaluesay[i]) {
                    valueMin = maxvaluesay[i];
                }
        }


            for (int i = 0; i < 12; i++) {
                avgEntries.add(new Entry(i, avgvaluesy[i]));
                if (valueMax < avgvaluesy[i]) {
                    valueMax = avgvaluesy[i];
                }
                if (valueMin > avgvaluesy[i]) {
                    valueMin = avgvaluesy[i];
                }
            }


        // The maxima series. It is drawn against the left axis, which is the default for a data
        // set.
        LineDataSet dataSet1 = new
                LineDataSet(maxEntries, chartTitel);
        // 数据最大值不大于 0 时不绘制图表
        if (valueMax + 1 > 1) {
            dataSet1.setColor(getResources().getColor(R.color.bg_blue));
            dataSet1.setLineWidth(2f);
            dataSet1.setValueTextColor(getResources().getColor(R.color.bg_blue));
            dataSet1.setCircleColor(getResources().getColor(R.color.bg_blue));
            dataSet1.setValueTextSize(10f);
            dataSet1.setDrawCircleHole(false);
            dataSet1.setDrawHorizontalHighlightIndicator(false);
            dataSet1.setHighLightColor(Color.YELLOW);
            dataSet1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            dataSet1.setDrawFilled(true);
            dataSet1.setValueTextColor(Color.WHITE);
            dataSet1.setFillAlpha(50);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                dataSet1.setFillDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.line_chart_green_gradient));
            }
            // Replaced further down by data holding both series, which is what the chart ends up
            // showing.
            LineData data = new LineData(dataSet1);

            fanchat.setData(data);
            fanchat.invalidate();
            fanchat.setTouchEnabled(true);
            fanchat.setScaleEnabled(true);
            fanchat.setDragEnabled(true);

            ValueMarkerView mv = new ValueMarkerView(this,getActivity());
            fanchat.setMarker(mv);

            fanchat.setBackgroundColor(getResources().getColor(R.color.radio_bg_checked));
            fanchat.setDrawGridBackground(false);
            fanchat.setDrawBorders(false);
            // This call comes after setScaleEnabled(true) above, so scaling ends up disabled while
            // touch and drag stay on.
            fanchat.setScaleEnabled(false);
            fanchat.getDescription().setText("");
            fanchat.getLegend().setEnabled(false);
            fanchat.getDescription().setTextColor(Color.parseColor("#9fafbc"));
            YAxis leftAxis = fanchat.getAxisLeft();
            leftAxis.setTextColor(Color.parseColor("#9fafbc"));
            leftAxis.setDrawAxisLine(false);
            leftAxis.setDrawGridLines(true);
            leftAxis.setDrawZeroLine(false);
            leftAxis.setGridColor(Color.parseColor("#38566d"));
            leftAxis.setGranularityEnabled(true);
            leftAxis.setTextSize(12f);
            leftAxis.setAxisLineWidth(5f);
            if (tableName.equals("WH_LEV_FEQ")){
            }else {
            }
            // The left axis extends one unit past the data at both ends. With the example above it
            // runs from 0 to 9.
            leftAxis.setAxisMaximum(valueMax +1);
            leftAxis.setAxisMinimum(valueMin -1);
            leftAxis.setAxisLineColor(getResources().getColor(R.color.text_yellow));
            fanchat.getAxisRight().setEnabled(false);
            XAxis xAxis = fanchat.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTextSize(12f);
            xAxis.setAxisLineWidth(5f);
            // Starting the x axis at -1 leaves an empty slot before month index 0.
            // ChartAxisFormatter supplies the labels for the month indices.
            xAxis.setAxisMinimum(-1f);
            xAxis.setLabelCount(11);
            xAxis.setValueFormatter(new ChartAxisFormatter(this));
            xAxis.setAxisLineColor(Color.parseColor("#657C8C"));
            xAxis.setAxisLineWidth(2f);
            xAxis.setTextColor(Color.parseColor("#9fafbc"));
            xAxis.setDrawAxisLine(true);
            xAxis.setDrawGridLines(true);
            xAxis.setGridColor(Color.parseColor("#38566d"));
            xAxis.setGranularityEnabled(true);

            LineDataSet dataSet =

                    new LineDataSet(avgEntries,
                            chartTitel);

            dataSet.setColor(getResources().getColor(R.color.text_yellow));
            // The averages are bound to the right axis, whose range is set below. The two series
            // are scaled by separate axes that share the same maximum.
            dataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
            dataSet.setLineWidth(2f);
            dataSet.setHighLightColor(Color.GREEN);
            dataSet.setValueTextColor(getResources().getColor(R.color.text_yellow));
            dataSet.setCircleColor(getResources().getColor(R.color.text_yellow));
            dataSet.setValueTextSize(12f);
            dataSet.setDrawHorizontalHighlightIndicator(false);
            dataSet.setDrawFilled(true);
            dataSet.setDrawCircleHole(false);
            dataSet.setValueTextColor(Color.WHITE);
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            dataSet.setFillAlpha(80);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                dataSet.setFillDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.line_chart_gradient));

            }
            List<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(dataSet1);
            dataSets.add(dataSet);
            LineData dataMax = new LineData(dataSets);
            fanchat.setData(dataMax);
            fanchat.invalidate();
            YAxis rightAxis = fanchat.getAxisRight();
            rightAxis.setTextColor(getResources().getColor(R.color.itemlist));
            rightAxis.setDrawAxisLine(false);
            rightAxis.setDrawGridLines(true);
            rightAxis.setTextSize(12f);
            rightAxis.setAxisLineWidth(2f);
            rightAxis.setTextSize(10f);
            // Same upper bound as the left axis. With the example above, both axes top out at 9
            // and the right axis starts at 0.
            rightAxis.setAxisMaximum(valueMax +1);
            // The right-hand lower value keeps a margin of 1 when valueMin is above 2 or below 0.
            // For example, 5.0 gives 4.0, while 1.5 gives 0 and -3.0 gives -4.0.
            if (valueMin - 1 > 1) {
                rightAxis.setAxisMinimum(valueMin -1);
            } else {
                rightAxis.setAxisMinimum(valueMin < 0 ? valueMin - 1 : 0f);
            }
            rightAxis.setAxisLineColor(Color.parseColor("#657C8C"));
            rightAxis.setAxisLineWidth(2f);
            rightAxis.setAxisLineColor(getResources().getColor(R.color.bg_blue));
        }
    }

    /**
     * Receives both wind answers and tells them apart by content. Direction frequencies, detected
     * by getFe being set, feed the radar; otherwise a maximum speed fills the two texts. Any
     * exception, including unboxing a null frequency, stops the update and is only logged.
     */
    @Override
    public final void onWindData(IconeWdwsData data) {
        windData = null;
        windData = data;

        windValues = new ArrayList<>();
        try {
            if (data != null && data.getData() != null && data.getData().getFe() != null) {
                windValues.add(data.getData().getFe());
                windValues.add(data.getData().getFse());
                windValues.add(data.getData().getFs());
                windValues.add(data.getData().getFsw());
                windValues.add(data.getData().getFw());
                windValues.add(data.getData().getFnw());
                windValues.add(data.getData().getFn());
                windValues.add(data.getData().getFne());

                // vMax is the largest of the eight frequencies, seeded from E. For example, a
                // largest frequency of 23.5 gives a radar maximum of (int) 33.5 = 33.
                vMax = data.getData().getFe();
                for (int i = 0; i < windValues.size(); i++) {
                    if (windValues.get(i) > vMax) {
                        vMax = windValues.get(i);
                    }
                }
                elements.clear();
                // Each spoke is labelled with its direction alone, as the answer holds only the
                // frequencies. The cast truncates toward zero, e.g. 10.9 becomes 10.
                elements.add(new ElementBean("E", (int) (data.getData().getFe() * 1)));
                elements.add(new ElementBean("SE", (int) (data.getData().getFse() * 1)));
                elements.add(new ElementBean("S", (int) (data.getData().getFs() * 1)));
                elements.add(new ElementBean("SW", (int) (data.getData().getFsw() * 1)));
                elements.add(new ElementBean("W", (int) (data.getData().getFw() * 1)));
                elements.add(new ElementBean("NW", (int) (data.getData().getFnw() * 1)));
                elements.add(new ElementBean("N", (int) (data.getData().getFn() * 1)));
                elements.add(new ElementBean("NE", (int) (data.getData().getFne() * 1)));

                radarview.setData(elements);
                radarview.setMaxValue((int) (vMax + 10f));

            } else if (data != null && data.getData() != null && data.getData().getMaxws() != null) {
                maxws.setTypeface(Typeface.DEFAULT, Typeface.ITALIC);
                maxws.getPaint().setFakeBoldText(true);
                maxws.setText("本月最大风速  "+data.getData().getMaxws()+"(m/s)");
                // One decimal place, so 7.26 is shown as 7.3. The maximum speed is shown as
                // received.
                DecimalFormat decimalFormat = new DecimalFormat("0.0");
                String seaAverage = decimalFormat.format(data.getData().getAvgws());
                wsavage.setText("大风出现的频率  "+seaAverage+"%");
                wsavage.setTypeface(Typeface.DEFAULT, Typeface.ITALIC);
                wsavage.getPaint().setFakeBoldText(true);
        }
        } catch (Exception e) {
            Log.e("ContentValues", "AvData: 数据加载失败");
        }
    }
  /**
   * Latest chart answer, set by onPointData before drawChart reads it.
   */
  private icoadsDataBean pointData;
    /**
     * Stores the answer, then draws it only for the three chart tables; any other table name is
     * ignored. Failures inside drawChart are caught and logged, so they do not reach the caller.
     */
    @Override
    public final void onPointData(icoadsDataBean data, String table) {
        pointData = null;
        pointData = data;
        switch (table) {

            case "AT_MEDIAN":
                try {
                    drawChart(table);
                } catch (Exception e) {
                    Log.e("ContentValues", "Data: 数据记载失败");

                }
                break;
            case "SST_MEDIAN":
                try {
                    drawChart(table);
                } catch (Exception e) {
                    Log.e("ContentValues", "Data: 数据记载失败");

                }
                break;

            case "WH_LEV_FEQ":
                try {
                    drawChart(table);
                } catch (Exception e) {
                    Log.e("ContentValues", "Data: 数据记载失败");

                }
                break;

        }

    }

    /**
     * Runs after binding. It sets the request position, fills the tab lists, shows the current
     * month, then requests the month's two wind tables and the air temperature statistics.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // latitude and longitude must be set by this point; onCreate fills them from the
        // arguments.
        oceanData.setLatLng(new LatLng(latitude, longitude));
        Log.i("latitude",latitude+"维度"+longitude);
        tabLinearlayout.clear();
        // Filled in the same tab order as the indices used by onViewClicked, so index 0 is the air
        // temperature tab.
        tabLinearlayout.add(ralativelayoutSea);
        tabLinearlayout.add(ralativelayoutNa);
        tabLinearlayout.add(ralativelayoutDensity);

        tvTitles.add(textview);
        tvTitles.add(textviewNa);
        tvTitles.add(textviewMi);

        tvValues.add(textviewtt);
        tvValues.add(textviewht);
        tvValues.add(textviewbg);
        temperatureMax.setTypeface(Typeface.DEFAULT, Typeface.ITALIC);
        temperatureAverage.setTypeface(Typeface.DEFAULT, Typeface.ITALIC);

        String currentMouth = null;
        // currentMonth returns two digits, so the cases use "01" to "12". For example, "07" is
        // shown as 七月.
        switch (currentMonth()){
            case "01":
                currentMouth = "一";
                break;
            case "02":
                currentMouth = "二";
                break;
            case "03":
                currentMouth = "三";
                break;
            case "04":
                currentMouth = "四";
                break;
            case "05":
                currentMouth = "五";
                break;
            case "06":
                currentMouth = "六";
                break;
            case "07":
                currentMouth = "七";
                break;
            case "08":
                currentMouth = "八";
                break;
            case "09":
                currentMouth = "九";
                break;
            case "10":
                currentMouth = "十";
                break;
            case "11":
                currentMouth = "十一";
                break;
            case "12":
                currentMouth = "十二";
                break;

        }
        mouth.setText(currentMouth+"月");

        temperatureTv.setText("各月气温统计图");
        temperatureTv.getPaint().setFakeBoldText(true);
        // The initial request carries the zero-padded month, e.g. "05", whereas the picker sends
        // the unpadded number, e.g. "5".
        // Created before the loads: each request answers the listener set at that time.
        loader = new IconDataLoader(this);
        // The initial requests start with the wind tables and finish with AT_MEDIAN. The chart
        // therefore shows air temperature before any tab is tapped.
        oceanData.setMouth(currentMonth());
        oceanData.setTable("WDWS_FEQ");
        IconDataLoader.loadWind(getContext(), oceanData);
        oceanData.setTable("WS_LEV_FEQ");
        IconDataLoader.loadWind(getContext(), oceanData);
        oceanData.setTable("AT_MEDIAN");
        IconDataLoader.loadStatistics(getContext(), oceanData);

        // Header taps go to the mouth case of onClick, and the popup buttons register the same
        // listener when each popup is built.
        mouth.setOnClickListener(this);

    }

}
