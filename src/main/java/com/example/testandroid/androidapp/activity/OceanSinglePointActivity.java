/*
 * Shows one ocean point's forecast across eight days. onCreate reads the point's coordinates from
 * the intent, wires the close button and both seek bars, and sends three data requests through
 * OceanDataRequester with this activity as the listener. Each answer callback bumps loadCount, and
 * a callback that finds it at three or more calls updateViews; the forecast callback does so only
 * when its answer succeeded. updateViews splits the watch time stamps into days and hours, fills
 * the eight date and weekday labels, and installs a fresh time adapter. The day seek bar then
 * scrolls the time list to the first row of a chosen day, while the hour seek bar sets
 * selectedIndex and redraws the adapter.
 */
package com.example.testandroid.androidapp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.model.LatLng;
import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.controller.ocean.OceanDataListener;
import com.example.testandroid.androidapp.controller.ocean.OceanDataRequester;
import com.example.testandroid.androidapp.data.OceansingleData;
import com.example.testandroid.androidapp.data.onceanSinglePointDataBean;
import com.example.testandroid.androidapp.data.onceanSinglePointWatchDataBean;
import com.example.testandroid.androidapp.data.singlePoinTtData;
import com.example.testandroid.androidapp.view.CircleRouseView;
import com.example.testandroid.androidapp.view.OnViewSelectedListener;
import com.example.testandroid.androidapp.view.seekBarView;
import com.lqr.recyclerview.LQRRecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements all four listener interfaces itself, and onCreate registers this one instance with
 * each view and each request, so every callback shares the fields below.
 */
public class OceanSinglePointActivity extends Activity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, OceanDataListener, OnViewSelectedListener {

    LQRRecyclerView recyclerView;
    private ImageView clearButton;
    private seekBarView seekBarButton;
    private seekBarView seekBar;
    private CircleRouseView circleView;
    private RadioGroup radioGroup;
    private TextView dataName;

    private OceanDataRequester controller;
    /**
     * Non-null from construction, so the hour seek bar can refresh it at any time; updateViews
     * later replaces it.
     */
    private SinglePointTimeAdapter adapter = new SinglePointTimeAdapter(this);
    private List<String> timeList = new ArrayList<>();
    /**
     * Request parameters: onCreate sets the coordinates once, and the other fields just before
     * each request.
     */
    private OceansingleData singleData = new OceansingleData();

    /**
     * onCreate assigns these label fields itself with findViewById;
     * OceanSinglePointActivity_ViewBinding can assign the same fields from a root view.
     */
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
    @BindView(R.id.textview_nine)
    TextView textviewnine;
    @BindView(R.id.tv_textview_nine)
    TextView tvtextviewnine;

    /**
     * Distinct yyyyMMdd dates taken from the watch time stamps, in order of first appearance;
     * updateViews and the day seek bar read indexes 0 to 7.
     */
    private List<String> dateList = new ArrayList<>();
    /**
     * Two-digit hours that belong to the first date only; its size is the row offset used for
     * every later day in onViewSelected.
     */
    private List<String> firstHours = new ArrayList<>();
    /**
     * Hour part of every watch time stamp, with duplicates kept.
     */
    private List<String> allHours = new ArrayList<>();
    /**
     * Number of date changes seen by updateViews; once it is above zero, firstHours stops growing.
     */
    int dayCount;
    //预报数据
    private onceanSinglePointDataBean forecastData;
    /**
     * Set by onWatchData and read by updateViews, which needs it to be non-null.
     */
    onceanSinglePointWatchDataBean watchData;

    /**
     * 描    述：获取日期的星期
     */
    private static String getWeekday(String date) {//格式 yyyyMMdd
        // Parses the date with the yyyyMMdd pattern. If parsing fails, the stack trace is printed
        // and the calendar keeps the current time, so today's weekday is returned instead.
        SimpleDateFormat sdw = new SimpleDateFormat("yyyyMMdd");

        Calendar c = Calendar.getInstance();//获得一个日历的实例

        try {
            c.setTime(sdw.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Exactly one DAY_OF_WEEK branch matches, so the result is 周 plus one character; for
        // example, 20180117 gives 周三.
        String week = "周";//指示一个星期中的某天。
        // Sunday maps to "天".
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            week += "天";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
            week += "一";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY) {
            week += "二";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY) {
            week += "三";

        }
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) {
            week += "四";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
            week += "五";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
            week += "六";
        }
        return week;

    }

    /**
     * Reads the first eight characters of each time stamp as the date and the next two as the
     * hour. Example: 2018011712, 2018011718 and 2018011800 give allHours [12, 18, 00], firstHours
     * [12, 18], dateList [20180117, 20180118] and dayCount 1.
     */
    private void updateViews() {
        List<String> times = watchData.getData().getTimes();
        for (int i = 0; i < times.size(); i++) {
            String date = times.get(i).toString().substring(0, 8);
            String time = times.get(i).toString().substring(8, 10);
            allHours.add(time);
            // The first stamp opens the first day, and its hour counts toward that day.
            if (i == 0) {
                firstHours.add(time);
                dateList.add(date);
            } else if (!times.get(i - 1).substring(0, 8).equals(date)) {
                // A date that differs from the previous stamp's date starts a new day and is
                // recorded once.
                dayCount += 1;
                dateList.add(date);
            } else  if (dayCount <= 0) {
                // Same date as before and no day change yet, so the hour still belongs to the
                // first day.
                firstHours.add(time);
            }
        }

        // Shows the day of month (characters 6 and 7) of the first eight dates. dateList needs at
        // least eight entries here, or get throws IndexOutOfBoundsException.
        textviewone.setText(dateList.get(0).substring(6, 8));
        textviewtwo.setText(dateList.get(1).substring(6, 8));
        textviewThree.setText(dateList.get(2).substring(6, 8));
        textviewfour.setText(dateList.get(3).substring(6, 8));
        textviewfive.setText(dateList.get(4).substring(6, 8));
        textviewsix.setText(dateList.get(5).substring(6, 8));
        textviewseven.setText(dateList.get(6).substring(6, 8));
        textvieweight.setText(dateList.get(7).substring(6, 8));

        // Weekday labels for the same eight dates, so 20180117 shows 17 above 周三.
        tvtextviewone.setText(getWeekday(dateList.get(0)));
        tvtextviewtwo.setText(getWeekday(dateList.get(1)));
        tvtextviewThree.setText(getWeekday(dateList.get(2)));
        tvtextviewfour.setText(getWeekday(dateList.get(3)));
        tvtextviewfive.setText(getWeekday(dateList.get(4)));
        tvtextviewsix.setText(getWeekday(dateList.get(5)));
        tvtextviewseven.setText(getWeekday(dateList.get(6)));
        tvtextvieweight.setText(getWeekday(dateList.get(7)));

        // A new adapter replaces the empty one that the time-selection branch below can refresh
        // before the data arrives.
        adapter = new SinglePointTimeAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }



    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

    }

    @Override
    public void onClick(View v) {
        // Only the close icon reacts, by ending the activity; every other id falls through.
        switch (v.getId()) {
            case R.id.iv_clear:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Called by both seek bars; the view id picks the bar. Progress is compared against fixed
     * bounds in ascending order, so the first bound that holds wins.
     */
    @Override
    public void onViewSelected(View view, int progress, boolean fromUser) {
        switch (view.getId()) {
            case R.id.seekbarview:
                // Progress bands for the day bar: up to 12, 24, 36, 48, 60, 72, 84 and 96. Progress
                // above 96 changes nothing. Every band after the first acts only when firstHours
                // is non-empty.
                if (progress <= 12) {
                    //这是选中的为0  今天
                    recyclerView.moveToPosition(1);
                    // The first band always scrolls to row 1 and needs no first-day hours.
                    dataName.setText("今天");
                } else if (progress <= 12 + 12) {
                    if (firstHours.size() > 0) {
                        // The target row is firstHours.size() + 2, plus eight for each further
                        // day. With four first-day hours, this band goes to row 6, the next band
                        // to row 14 and the last band to row 54.
                        recyclerView.moveToPosition(firstHours.size() + 2);
                        dataName.setText("明天");
                    }

                } else if (progress <= 12 + 24) {
                    //这是选中的为1
                    if (firstHours.size() > 0) {
                        recyclerView.moveToPosition(firstHours.size() + 2 + 8);
                        // Later days are labelled with the day of month from dateList plus 号; the
                        // dateList index runs from 2 to 7 across these bands.
                        dataName.setText(dateList.get(2).substring(6, 8)+"号");
                    }
                } else if (progress <= 12 + 24 + 12) {
                    //这是选中的为2
                    if (firstHours.size() > 0) {
                        recyclerView.moveToPosition(firstHours.size() + 2 + 16);
                        dataName.setText(dateList.get(3).substring(6, 8)+"号");
                    }
                } else if (progress <= 12 + 24 + 12 + 12) {
                    //这是选中的为3
                    if (firstHours.size() > 0) {
                        recyclerView.moveToPosition(firstHours.size() + 2 + 24);
                        dataName.setText(dateList.get(4).substring(6, 8)+"号");
                    }
                } else if (progress <= 12 + 24 + 12 + 12 + 12) {
                    //这是选中的为4
                    if (firstHours.size() > 0) {
                        recyclerView.moveToPosition(firstHours.size() + 2 + 32);
                        dataName.setText(dateList.get(5).substring(6, 8)+"号");
                    }
                } else if (progress <= 12 + 24 + 12 + 12 + 12 + 12) {
                    //这是选中的为5
                    if (firstHours.size() > 0) {
                        recyclerView.moveToPosition(firstHours.size() + 2 + 40);
                        dataName.setText(dateList.get(6).substring(6, 8)+"号");
                    }
                } else if (progress <= 12 + 24 + 12 + 12 + 36) {
                    //这是选中的为6
                    if (firstHours.size() > 0) {
                        recyclerView.moveToPosition(firstHours.size() + 2 + 48);
                        dataName.setText(dateList.get(7).substring(6, 8)+"号");
                    }
                }
                break;

            case R.id.seekbarview_button:
                // Each step of 8 in progress picks the next index: up to 8 gives 0, 9 to 16 gives
                // 1, and so on up to 89 to 96 giving 11; anything above 96 gives 12. Example:
                // progress 20 selects 2.
                if (progress <= 8) {
                    //这是选中的为0
                    selectedIndex = 0;
                    // Redraws the current adapter after every change of selectedIndex.
                    adapter.notifyDataSetChanged();
                } else if (progress <= 16) {
                    //这是选中的为1
                    selectedIndex = 1;
                    adapter.notifyDataSetChanged();
                } else if (progress <= 24) {
                    //这是选中的为2
                    selectedIndex = 2;
                    adapter.notifyDataSetChanged();
                } else if (progress <= 32) {
                    //这是选中的为3
                    selectedIndex = 3;
                    adapter.notifyDataSetChanged();
                } else if (progress <= 40) {
                    //这是选中的为4
                    selectedIndex = 4;
                    adapter.notifyDataSetChanged();
                } else if (progress <= 48) {
                    //这是选中的为5
                    selectedIndex = 5;
                    adapter.notifyDataSetChanged();
                } else if (progress <= 56) {
                    //这是选中的为6
                    selectedIndex = 6;
                    adapter.notifyDataSetChanged();
                } else if (progress <= 64) {
                    //这是选中的为7
                    selectedIndex = 7;
                    adapter.notifyDataSetChanged();
                } else if (progress <= 72) {
                    //这是选中的为8
                    selectedIndex = 8;
                    adapter.notifyDataSetChanged();
                } else if (progress <= 80) {
                    //这是选中的为9
                    selectedIndex = 9;
                    adapter.notifyDataSetChanged();
                } else if (progress <= 88) {
                    //这是选中的为10
                    selectedIndex = 10;
                    adapter.notifyDataSetChanged();
                } else if (progress <= 96) {
                    //这是选中的为11
                    selectedIndex = 11;
                    adapter.notifyDataSetChanged();
                } else {
                    //这是选中的为12
                    selectedIndex = 12;
                    adapter.notifyDataSetChanged();
                }
                break;
        }
        // Logged for both bars and for any other view id.
        Log.i("progress", "onProgressChanged: " + progress);
    }

    /**
     * One entry per forecast profile, each holding thirteen series in the getter order used in
     * onHycomData; entries accumulate across calls.
     */
    private List<List<List<Double>>> profileLists = new ArrayList<>();
    /**
     * Set only by the hour seek bar, to a value from 0 to 12.
     */
    private int selectedIndex = 0;
    /**
     * Counts answers to the three requests sent in onCreate; updateViews runs when a callback sees
     * three or more.
     */
    private int loadCount = 0;


    //预报数据
    @Override
    public void onHycomData(onceanSinglePointDataBean data) {
        // Counted before any checks, so a null or failed forecast still counts toward three but
        // then does not itself call updateViews.
        loadCount++;
        forecastData = data;
        if (forecastData != null) {
            // Only status code 0 leads to the profiles being read.
            if (forecastData.getStatus_code().equals("0")) {
                for (int i = 0; i < forecastData.getData().getProfiledatas().size(); i++) {
                    // The order of the calls below fixes the layout: index k in every profile list
                    // holds the k-th getter's series.
                    List<List<Double>> profileList = new ArrayList<>();
                    profileList.add(forecastData.getData().getProfiledatas().get(i).getStr());
                    profileList.add(forecastData.getData().getProfiledatas().get(i).getTwo());
                    profileList.add(forecastData.getData().getProfiledatas().get(i).getFour());
                    profileList.add(forecastData.getData().getProfiledatas().get(i).getSix());
                    profileList.add(forecastData.getData().getProfiledatas().get(i).getEight());
                    profileList.add(forecastData.getData().getProfiledatas().get(i).getTen());
                    profileList.add(forecastData.getData().getProfiledatas().get(i).getFifteen());
                    profileList.add(forecastData.getData().getProfiledatas().get(i).getTwyten());
                    profileList.add(forecastData.getData().getProfiledatas().get(i).getThrteen());
                    profileList.add(forecastData.getData().getProfiledatas().get(i).getFounty());
                    profileList.add(forecastData.getData().getProfiledatas().get(i).getFifttten());
                    profileList.add(forecastData.getData().getProfiledatas().get(i).getSeventy());
                    profileList.add(forecastData.getData().getProfiledatas().get(i).getHundred());
                    profileLists.add(profileList);
                }

                Log.d("------", "bean: " + profileLists.size());
                // Triggers the view update only when this answer brings the count to three or
                // more.
                if (loadCount >= 3) {
                    updateViews();
                }
            }
        }
    }

    @Override
    public void onWatchData(onceanSinglePointWatchDataBean m) {
        loadCount++;
        // Stored before the count check because updateViews reads these time stamps.
        watchData = m;
        if (loadCount >= 3) {
            updateViews();
        }
    }

    @Override
    public void onPointData(singlePoinTtData m) {
        // The point answer only counts toward the three answers; its content is not stored.
        loadCount++;
        if (loadCount >= 3) {
            updateViews();
        }
        Log.e("---","pointData: " );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ocean_single_point);

        // The lng extra is passed as LatLng's first (latitude) argument and long as the second; a
        // missing extra becomes 0.
        singleData.setLatLng(new LatLng(getIntent().getDoubleExtra("lng",0),getIntent().getDoubleExtra("long",0)));
        controller = new OceanDataRequester(OceanSinglePointActivity.this);
        //初始化控件
        recyclerView = (LQRRecyclerView) findViewById(R.id.rv);
        clearButton = (ImageView) findViewById(R.id.iv_clear);
        seekBar = (seekBarView) findViewById(R.id.seekbarview);
        seekBarButton = (seekBarView) findViewById(R.id.seekbarview_button);
        circleView = (CircleRouseView) findViewById(R.id.circleview);
        radioGroup = (RadioGroup) findViewById(R.id.radiogroup);

        // Labels read by updateViews; they are assigned here, before any request is sent.
        textviewone = (TextView) findViewById(R.id.textview_one);
        textviewtwo = (TextView) findViewById(R.id.textview_two);
        textviewThree = (TextView) findViewById(R.id.textview_Three);
        textviewfour = (TextView) findViewById(R.id.textview_four);
        textviewfive = (TextView) findViewById(R.id.textview_five);
        textviewsix = (TextView) findViewById(R.id.textview_six);
        textviewseven = (TextView) findViewById(R.id.textview_seven);
        textvieweight = (TextView) findViewById(R.id.textview_eight);
        textviewnine = (TextView) findViewById(R.id.textview_nine);

        tvtextviewone = (TextView) findViewById(R.id.tv_textview_one);
        tvtextviewtwo = (TextView) findViewById(R.id.tv_textview_two);
        tvtextviewThree = (TextView) findViewById(R.id.tv_textview_Three);
        tvtextviewfour = (TextView) findViewById(R.id.tv_textview_four);
        tvtextviewfive = (TextView) findViewById(R.id.tv_textview_five);
        tvtextviewsix = (TextView) findViewById(R.id.tv_textview_six);
        tvtextviewseven = (TextView) findViewById(R.id.tv_textview_seven);
        tvtextvieweight = (TextView) findViewById(R.id.tv_textview_eight);
        dataName = (TextView) findViewById(R.id.data_name);
        //监听
        clearButton.setOnClickListener(this);
        seekBar.initView();
        seekBar.initData();
        seekBarButton.initView();
        seekBarButton.initData();
        seekBar.setOnViewSelectedListener(this);
        seekBarButton.setOnViewSelectedListener(this);
        radioGroup.setOnCheckedChangeListener(this);
        //请求数据
        singleData.setYear("2018");
        singleData.setMouth("01");
        singleData.setElem("TT");
        singleData.setHournum("48");
        singleData.setPress("9999");
        singleData.setData("17");
        //点值
        OceanDataRequester.requestPointData(OceanSinglePointActivity.this, singleData);
        // The hour count is changed right before each later request, so each call is made while
        // its own value is set.
        singleData.setHournum("11");
        OceanDataRequester.requestHycomProfile(OceanSinglePointActivity.this, singleData);
        singleData.setHournum("08");
        singleData.setData("17");
        // The third answer that updateViews waits for.
        OceanDataRequester.requestWaveWatchProfile(OceanSinglePointActivity.this, singleData);
    }
}
