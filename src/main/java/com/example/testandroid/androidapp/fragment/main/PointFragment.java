/*
 * Shows ocean and weather readings for one map point. The point's latitude and longitude travel
 * through the fragment arguments, onViewCreated sends the point, profile and wave-watch requests,
 * and the OceanDataListener callbacks take the answers. A profile answer with status "0" is kept
 * in pointBean, its profiles are copied into chartData, and updateDisplay then draws day labels,
 * seek-bar colours, the circle view and a horizontal list. Afterwards two seek bars and a pair of
 * radio-style buttons drive the view: the first bar scrolls the list, the second sets pageOffset,
 * and the buttons switch the circle between wind and wave readings of the profile at
 * selectedIndex. PointAdapter and PointScrollListener are handed the fragment itself.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.maps.model.LatLng;
import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.controller.ocean.OceanDataListener;
import com.example.testandroid.androidapp.controller.ocean.OceanDataRequester;
import com.example.testandroid.androidapp.data.OceansingleData;
import com.example.testandroid.androidapp.data.onceanSinglePointDataBean;
import com.example.testandroid.androidapp.data.onceanSinglePointDataBean.Profiledatas;
import com.example.testandroid.androidapp.data.onceanSinglePointWatchDataBean;
import com.example.testandroid.androidapp.data.singlePoinTtData;
import com.example.testandroid.androidapp.http.AppConfig;
import com.example.testandroid.androidapp.utils.AtmosphereCalc;
import com.example.testandroid.androidapp.utils.ColorScale;
import com.example.testandroid.androidapp.view.CircleRouseView;
import com.example.testandroid.androidapp.view.OnViewSelectedListener;
import com.example.testandroid.androidapp.view.seekBarView;
import com.lqr.recyclerview.LQRRecyclerView;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@SuppressLint("ValidFragment")
public class PointFragment extends Fragment implements View.OnClickListener, OceanDataListener,OnViewSelectedListener  {
    /**
     * Looked up in onViewCreated; updateDisplay gives it a new PointAdapter on every draw, and
     * user moves of the first seek bar scroll it.
     */
    LQRRecyclerView recyclerView;

    /**
     * Counts the day changes met while grouping times in updateDisplay; while it is still 0, hours
     * belong to the first day.
     */
    int dayIndex;

    /**
     * Gets one colour and one step per profile; only moves made by the user scroll the list.
     */
    seekBarView seekBar;

    /**
     * Its position picks pageOffset in onViewSelected.
     */
    private seekBarView seekBarButton;

    CircleRouseView circleView;

    TextView dataTitle;

    /**
     * Built in onViewCreated with this fragment passed as its OceanDataListener.
     */
    private OceanDataRequester controller;

    private List<String> timeLabels = new ArrayList<>();

    private OceansingleData oceanData = new OceansingleData();

    /**
     * The last profile answer, stored even when its status is not "0"; null until the first one
     * arrives.
     */
    onceanSinglePointDataBean pointBean = null;

    singlePoinTtData pointData;

    /**
     * Chooses which profile request onViewCreated sends and whether the wave-watch request is sent
     * at all.
     */
    public boolean debugMode = AppConfig.updateEnabled;

    /**
     * Days in yyyyMMdd form, one per run of consecutive times that share a day, in answer order.
     */
    List<String> dates = new ArrayList<>();

    private List<String> firstHours = new ArrayList<>();

    /**
     * Two-digit hour of every time, so its size equals the number of times in the answer.
     */
    List<String> allHours = new ArrayList<>();

    /**
     * One entry per profile, each holding fourteen series in the order built in onHycomData;
     * nothing here clears it, so a second answer appends behind the first.
     */
    List<List<List<Double>>> chartData = new ArrayList<>();

    int pageOffset = 0;

    private int[] pointColors;

    /**
     * Raised by each profile and point answer; both callbacks only test it for being above zero,
     * which always holds right after their own increment.
     */
    private int responseCount = 0;

    /**
     * Profile index read by updateCircleView; it must lie inside the profile list or get() throws.
     */
    int selectedIndex;
    @BindView(R.id.textview_one)
    TextView textviewone;
    @BindView(R.id.textview_two)
    TextView textviewtwo;
    @BindView(R.id.textview_Three)
    TextView textviewThree;
    @BindView(R.id.textview_four)
    TextView textviewfour;
    @BindView(R.id.textview_five)
    TextView textviewfive;
    @BindView(R.id.textview_six)
    TextView textviewsix;
    @BindView(R.id.textview_seven)
    TextView textviewseven;
    @BindView(R.id.textview_eight)
    TextView textvieweight;
    @BindView(R.id.textview_nine)
    TextView textviewnine;
    @BindView(R.id.tv_textview_one)
    TextView tvtextviewone;
    @BindView(R.id.tv_textview_two)
    TextView tvtextviewtwo;
    @BindView(R.id.tv_textview_Three)
    TextView tvtextviewThree;
    @BindView(R.id.tv_textview_four)
    TextView tvtextviewfour;
    @BindView(R.id.tv_textview_five)
    TextView tvtextviewfive;
    @BindView(R.id.tv_textview_six)
    TextView tvtextviewsix;
    @BindView(R.id.tv_textview_seven)
    TextView tvtextviewseven;
    @BindView(R.id.tv_textview_eight)
    TextView tvtextvieweight;
    @BindView(R.id.tv_textview_nine)
    TextView tvtextviewnine;
    @BindView(R.id.imagecheck)
    ImageView imagecheck;
    @BindView(R.id.imagenocheck)
    ImageView imagenocheck;
    @BindView(R.id.data_name)
    TextView dataName;
    @BindView(R.id.linearlayout_imagecheck)
    LinearLayout linearlayoutImagecheck;
    @BindView(R.id.linearlayout_imagenocheck)
    LinearLayout linearlayoutImagenocheck;
    @BindView(R.id.seekbarview)
    seekBarView seekbarview;
    @BindView(R.id.seekbarview_button)
    seekBarView seekbarviewButton;
    Unbinder unbinder;

    /**
     * Wind choice; noCheckSelected is the wave choice. After any click exactly one is true, and
     * wind is the start state.
     */
    boolean checkSelected = true;

    private boolean noCheckSelected = false;

    private PointAdapter adapter;

    /**
     * Circle colour for wind readings, while colorOrange marks wave readings.
     */
    String colorGreen = "#8FDF4A";

    String colorOrange = "#E9AF28";

    /**
     * Boxed; onCreate fills it from the arguments and onViewCreated unboxes it.
     */
    private Double latitude;

    private Double longitude;

    /**
     * Converts a fixed 6 dp to pixels, rounding by adding 0.5 before the int cast: at density
     * 2.625, 6 × 2.625 + 0.5 = 16.25 gives 16; at density 2.0 it gives 12.5, cast to 12. The dp
     * amount is not a parameter.
     */
    public static int dpToPx(Context context) {
        final float scale = context.getResources().getDisplayMetrics().density;
        int pixels = (int) (6 * scale + 0.5f);
        return pixels;
    }
    @SuppressLint("ValidFragment")
    public PointFragment(Double latitude, Double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        Bundle args = new Bundle();
        args.putDouble("latitude", latitude);
        args.putDouble("longitude", longitude);
        setArguments(args);
    }

    /**
     * With this constructor the arguments must be set separately, because onCreate reads them
     * without a null check.
     */
    public PointFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment that the framework re-creates (rotation, process restore) has only these.
        latitude = getArguments().getDouble("latitude");
        longitude = getArguments().getDouble("longitude");
    }

    /**
     * Turns a yyyyMMdd day into "周" plus one weekday character, e.g. a Sunday gives "周日"; only one
     * of the seven tests can match. If parsing fails the stack trace is printed and the calendar
     * still holds the current time, so today's weekday is returned.
     */
    private static String getWeekday(String date) {
        String week = "周";
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            week += "日";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
            week += "一";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY) {
            week += "二";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY) {
            week += "三";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) {
            week += "四";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
            week += "五";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
            week += "六";
        }
        return week;
    }

    /**
     * Needs pointBean with profile data. dates, firstHours and allHours are filled anew from its
     * times on each call.
     */
    private void updateDisplay() {
        // The first profile's speed is drawn from entries 8 and 9 of its first series only when
        // entry 8 lies strictly between 0 and 9999, rounded to one decimal, e.g. 3.46 shows as
        // 3.5.
        if (pointBean.getData().getProfiledatas().get(0).getOne().get(8) > 0 && pointBean.getData().getProfiledatas().get(0).getOne().get(8) < 9999){
            double speed = AtmosphereCalc.computeVectorMagnitude(
                    pointBean.getData().getProfiledatas().get(0).getOne().get(8),
                    pointBean.getData().getProfiledatas().get(0).getOne().get(9));
            DecimalFormat df = new DecimalFormat("0.0");
            circleView.updateDisplay(0, "" + df.format(speed), colorGreen);
        }
        // Each time is read as yyyyMMddHH: characters 0 to 8 give the day and 8 to 10 the hour; a
        // shorter string throws.
        if (pointBean != null && pointBean.getData().getTimes() != null) {
            List<String> timesList = pointBean.getData().getTimes();
            allHours.clear();
            firstHours.clear();
            dates.clear();
            dayIndex = 0;
            // group the times by day: dates gets each day once, firstHours the hours of the first day
            for (int i = 0; i < pointBean.getData().getTimes().size(); i++) {
                String currentDay = timesList.get(i).toString().substring(0, 8);
                String hour = timesList.get(i).toString().substring(8, 10);
                allHours.add(hour);
                if (i == 0) {
                    firstHours.add(hour);
                    dates.add(currentDay);
                } else {
                    // A day counts as new only when it differs from the previous time's day, so
                    // times must come sorted. For hours 00 and 06 of day A then 00 of day B: dates
                    // gets A and B, firstHours gets 00 and 06, allHours gets 00, 06, 00, and
                    // dayIndex ends at 1.
                    if (timesList.get(i - 1).substring(0, 8).equals(currentDay)) {
                        if (dayIndex <= 0) {
                            firstHours.add(hour);
                        }
                    } else {
                        dayIndex++;
                        dates.add(currentDay);
                    }
                }
            }
        }
        // One colour per profile from the wave height at entry 6 of its first series; a profile
        // without that series gets R.color.radio_bg_checked instead.
        pointColors = new int[pointBean.getData().getProfiledatas().size()];
        for (int i = 0; i < pointBean.getData().getProfiledatas().size(); i++) {
            if (pointBean.getData().getProfiledatas().get(i).getOne() != null) {
                double waveHeight = pointBean.getData().getProfiledatas().get(i).getOne().get(6);
                pointColors[i] = ColorScale.colorForRange3((float) waveHeight);
            } else {
                pointColors[i] = R.color.radio_bg_checked;
            }
        }
        // Colours and count both come from the profile list, so bar steps and colours line up by
        // profile index.
        seekBar.setColors(pointColors);
        if (pointBean != null && pointBean.getData().getProfiledatas() != null) {
            seekBar.setCount(pointBean.getData().getProfiledatas().size());
        }
        // substring(6, 8) takes the day of month, e.g. "20180117" gives "17". Days the answer
        // doesn't reach keep their layout texts.
        if (textviewone != null && dates.size() > 0) {
            textviewone.setText(dates.get(0).substring(6, 8));
            if (dates.size() > 1) {
                textviewtwo.setText(dates.get(1).substring(6, 8));
            }
            if (dates.size() > 2) {
                textviewThree.setText(dates.get(2).substring(6, 8));
            }
            if (dates.size() > 3) {
                textviewfour.setText(dates.get(3).substring(6, 8));
            }
            if (dates.size() > 4) {
                textviewfive.setText(dates.get(4).substring(6, 8));
            }
            // Weekday labels follow the same rule: the first five days at most, and the sixth to
            // ninth labels are never written here.
            tvtextviewone.setText(getWeekday(dates.get(0)));
            if (dates.size() > 1) {
                tvtextviewtwo.setText(getWeekday(dates.get(1)));
            }
            if (dates.size() > 2) {
                tvtextviewThree.setText(getWeekday(dates.get(2)));
            }
            if (dates.size() > 3) {
                tvtextviewfour.setText(getWeekday(dates.get(3)));
            }
            if (dates.size() > 4) {
                tvtextviewfive.setText(getWeekday(dates.get(4)));
            }
        }
        // The circle is then turned by entry 4 of the first profile minus the same 105 that
        // updateCircleView subtracts, with empty text.
        if (pointBean.getData().getProfiledatas().get(0).getOne().get(4) != null) {
            double windDirection = pointBean.getData().getProfiledatas().get(0).getOne().get(4);
            circleView.updateDisplay((float) (windDirection - 105), "", colorGreen);
        }
        // A fresh adapter and scroll listener are attached on every draw, and both are handed this
        // fragment.
        adapter = new PointAdapter(this);
        recyclerView.closeDefAnimator();
        recyclerView.setOrientation(LQRRecyclerView.HORIZONTAL);
        recyclerView.setColumn(1);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        recyclerView.setOnScrolledListener(new PointScrollListener(this));

    }

    /**
     * Redraws the circle for the profile at selectedIndex: 1 shows wind speed and direction from
     * entries 8 and 9, 2 shows the wave height at entry 6 turned by entry 4, and any other value
     * does nothing.
     */
    private void updateCircleView(int index) {

        switch (index) {
            case 1:
                if (pointBean != null && pointBean.getData() != null
                        && pointBean.getData().getProfiledatas().get(selectedIndex).getOne() != null
                        && pointBean.getData().getProfiledatas().get(selectedIndex).getOne().get(8) != null) {
                    // Speed and direction both come from the same pair of components. With no data
                    // the circle shows 0m/s at -105, the angle a direction of 0 gives after the
                    // shift.
                    double vU = (double) pointBean.getData().getProfiledatas().get(selectedIndex).getOne().get(8);
                    double vV = (double) pointBean.getData().getProfiledatas().get(selectedIndex).getOne().get(9);
                    double speed = AtmosphereCalc.computeVectorMagnitude(vU, vV);
                    double windDirection = AtmosphereCalc.computeWindDirection(vU, vV);
                    DecimalFormat df = new DecimalFormat("0.0");
                    circleView.updateDisplay((float) (windDirection - 105), df.format(speed) + "m/s", colorGreen);
                } else {
                    circleView.updateDisplay(-105, "0m/s", colorGreen);
                }
                break;
            case 2:
                // If the first series is missing or its height is not above zero, a loaded bean
                // shows 0m at -105, and with no bean nothing is redrawn.
                if (pointBean != null && pointBean.getData() != null
                        && pointBean.getData().getProfiledatas().get(selectedIndex).getOne() != null
                        && pointBean.getData().getProfiledatas().get(selectedIndex).getOne().get(6) > 0) {
                    if ((double) pointBean.getData().getProfiledatas().get(selectedIndex).getOne().get(6) > 0) {
                        double meanWaveDirection = (double) pointBean.getData().getProfiledatas().get(selectedIndex).getOne().get(4);
                        // The text is the raw height plus "m", with no rounding, unlike the wind
                        // speed.
                        circleView.updateDisplay((float) (meanWaveDirection - 105),
                                String.valueOf(pointBean.getData().getProfiledatas().get(selectedIndex).getOne().get(6)) + "m", colorOrange);
                    } else {
                        circleView.updateDisplay(-15,
                                String.valueOf(pointBean.getData().getProfiledatas().get(selectedIndex).getOne().get(6)) + "m", colorOrange);
                    }
                } else {
                    if (pointBean != null && pointBean.getData() != null) {
                        circleView.updateDisplay(-105, "0m", colorOrange);
                    }
                }
                break;
        }
    }

    @Override
    public final void onViewSelected(View v, int position, boolean fromUser) {
        switch (v.getId()) {
            case R.id.seekbarview:
                if(fromUser==true){
                    recyclerView.scrollToPosition(position);
                }
                break;
            case R.id.seekbarview_button:
                // Button positions map in bands of eight: up to 8 gives pageOffset 0, 9 to 16
                // gives 6, 17 to 24 gives 8, 25 to 32 gives 9, 33 to 40 gives 11; e.g. 20 gives 8.
                // Above 40 the offset stays as it was. The adapter is refreshed only once a bean
                // with data is held.
                if (position <= 8) {
                    pageOffset = 0;
                    if (pointBean != null && pointBean.getData() != null) {
                        adapter.notifyDataSetChanged();
                    }
                } else if (position <= 16) {
                    pageOffset = 6;
                    if (pointBean != null && pointBean.getData() != null) {
                        adapter.notifyDataSetChanged();
                    }
                } else if (position <= 24) {
                    pageOffset = 8;
                    if (pointBean != null && pointBean.getData() != null) {
                        adapter.notifyDataSetChanged();
                    }
                } else if (position <= 32) {
                    pageOffset = 9;
                    if (pointBean != null && pointBean.getData() != null) {
                        adapter.notifyDataSetChanged();
                    }
                } else if (position <= 40) {
                    pageOffset = 11;
                    if (pointBean != null && pointBean.getData() != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
                break;
        }
        Log.i("progress", "onProgressChanged: " + position);
    }

    @Override
    public final void onHycomData(onceanSinglePointDataBean bean) {
        responseCount++;
        pointBean = bean;
        if (pointBean != null) {
            String status = pointBean.getStatus_code();
            if (status.equals("0")) {
                // Each profile becomes a list of its series in fixed order: the first series at 0,
                // str at 1, then two through hundred. A null series stays in the list as a null
                // element.
                for (int i = 0; i < pointBean.getData().getProfiledatas().size(); i++) {
                    List<List<Double>> dataList = new ArrayList<>();
                    dataList.add((pointBean.getData().getProfiledatas().get(i).getOne()));
                    dataList.add((pointBean.getData().getProfiledatas().get(i).getStr()));
                    dataList.add((pointBean.getData().getProfiledatas().get(i).getTwo()));
                    dataList.add((pointBean.getData().getProfiledatas().get(i).getFour()));
                    dataList.add((pointBean.getData().getProfiledatas().get(i).getSix()));
                    dataList.add((pointBean.getData().getProfiledatas().get(i).getEight()));
                    dataList.add((pointBean.getData().getProfiledatas().get(i).getTen()));
                    dataList.add((pointBean.getData().getProfiledatas().get(i).getFifteen()));
                    dataList.add((pointBean.getData().getProfiledatas().get(i).getTwyten()));
                    dataList.add((pointBean.getData().getProfiledatas().get(i).getThrteen()));
                    dataList.add((pointBean.getData().getProfiledatas().get(i).getFounty()));
                    dataList.add((pointBean.getData().getProfiledatas().get(i).getFifttten()));
                    dataList.add((pointBean.getData().getProfiledatas().get(i).getSeventy()));
                    dataList.add((pointBean.getData().getProfiledatas().get(i).getHundred()));
                    chartData.add(dataList);
                }
                Log.e("------", "bean: " + chartData.size());
                if (responseCount > 0) {
                    if (pointBean != null && pointBean.getData().getProfiledatas() != null) {
                        updateDisplay();
                    }
                }
            }
        }
    }

    @Override
    public final void onWatchData(onceanSinglePointWatchDataBean bean) {

    }

    @Override
    public final void onPointData(singlePoinTtData data) {
        pointData = data;
        responseCount++;
        if (pointData != null) {
            if (responseCount > 0) {
                if (pointData != null && pointData.getData() != null && pointBean != null && pointBean.getData().getProfiledatas() != null) {
                    updateDisplay();
                }
            }
        }
        Log.e("------", "pointData: ");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    //创建视图
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binds the @BindView fields to the new view and keeps the Unbinder so onDestroyView can
        // release them.
        View root = inflater.inflate(R.layout.fragment_point, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife leaves the bound fields null after unbinding, and updateDisplay tests
        // textviewone before writing day labels.
        unbinder.unbind();
    }

    @OnClick({R.id.imagecheck, R.id.imagenocheck, R.id.linearlayout_imagecheck, R.id.linearlayout_imagenocheck})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imagecheck:
                if (!checkSelected) {
                    noCheckSelected = false;
                    checkSelected = true;
                    imagecheck.setImageResource(R.drawable.radio_button_check);
                    imagenocheck.setImageResource(R.drawable.radio_button_nocheck);
                    updateCircleView(1);
                }
                break;
            case R.id.imagenocheck:
                if (!noCheckSelected) {
                    noCheckSelected = true;
                    checkSelected = false;
                    imagecheck.setImageResource(R.drawable.radio_button_nocheck);
                    imagenocheck.setImageResource(R.drawable.radio_button_check);
                    updateCircleView(2);
                }
                break;
            case R.id.linearlayout_imagecheck:
                if (!checkSelected) {
                    noCheckSelected = false;
                    checkSelected = true;
                    imagecheck.setImageResource(R.drawable.radio_button_check);
                    imagenocheck.setImageResource(R.drawable.radio_button_nocheck);
                    updateCircleView(1);
                }
                break;
            case R.id.linearlayout_imagenocheck:
                if (!noCheckSelected) {
                    noCheckSelected = true;
                    checkSelected = false;
                    imagecheck.setImageResource(R.drawable.radio_button_nocheck);
                    imagenocheck.setImageResource(R.drawable.radio_button_check);
                    updateCircleView(2);
                }
                break;
            default:
                break;
        }
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The point stored here goes out in oceanData with every request below.
        oceanData.setLatLng(new LatLng(latitude.doubleValue(), longitude.doubleValue()));
        controller = new OceanDataRequester(this);
        // These lookups refill fields ButterKnife already bound, while recyclerView, seekBar,
        // seekBarButton, circleView and dataTitle are set only here.
        recyclerView = view.findViewById(R.id.rv);
        seekBar = view.findViewById(R.id.seekbarview);
        seekBarButton = view.findViewById(R.id.seekbarview_button);
        circleView = view.findViewById(R.id.circleview);
        textviewone = view.findViewById(R.id.textview_one);
        textviewtwo = view.findViewById(R.id.textview_two);
        textviewThree = view.findViewById(R.id.textview_Three);
        textviewfour = view.findViewById(R.id.textview_four);
        textviewfive = view.findViewById(R.id.textview_five);
        textviewsix = view.findViewById(R.id.textview_six);
        textviewseven = view.findViewById(R.id.textview_seven);
        textvieweight = view.findViewById(R.id.textview_eight);
        textviewnine = view.findViewById(R.id.textview_nine);
        tvtextviewone = view.findViewById(R.id.tv_textview_one);
        tvtextviewtwo = view.findViewById(R.id.tv_textview_two);
        tvtextviewThree = view.findViewById(R.id.tv_textview_Three);
        tvtextviewfour = view.findViewById(R.id.tv_textview_four);
        tvtextviewfive = view.findViewById(R.id.tv_textview_five);
        tvtextviewsix = view.findViewById(R.id.tv_textview_six);
        tvtextviewseven = view.findViewById(R.id.tv_textview_seven);
        tvtextvieweight = view.findViewById(R.id.tv_textview_eight);
        dataTitle = view.findViewById(R.id.data_name);
        // Each bar gets prepare then init before this fragment is set as its listener.
        seekBar.prepare();
        seekBar.init();
        seekBarButton.prepare();
        seekBarButton.init();
        seekBar.setOnViewSelectedListener(this);
        seekBarButton.setOnViewSelectedListener(this);
        // One oceanData object carries the request parameters for all requests. Only the hour
        // count changes between them: "100" when the point request is made, "08" for the profile
        // and wave-watch requests.
        oceanData.setYear("2018");
        oceanData.setMouth("01");
        oceanData.setElem("TT");
        oceanData.setHournum("100");
        oceanData.setPress("9999");// 压强
        oceanData.setData("17");
        OceanDataRequester.requestPointData(getContext(), oceanData);
        oceanData.setHournum("08");
        // When debugMode is true the other profile request is used and the wave-watch request
        // below is skipped.
        if (debugMode) {
            OceanDataRequester.requestHy1SuoProfile(getContext(), oceanData);
        } else {
            OceanDataRequester.requestHycomProfile(getContext(), oceanData);
        }
        oceanData.setHournum("08");
        oceanData.setData("17");
        if (!debugMode) {
            OceanDataRequester.requestWaveWatchProfile(getContext(), oceanData);
        }
        Log.e("------", "initlogic: str");
    }
}
