/*
 * Hosts the route search screen, whose content area shows one of three views built by
 * showRoutePointView, showLandingPointView and showFlightView: a three-tab pager of point-location
 * fragments, a departure/arrival city form, or a flight number form. onCreate loads cached history
 * (flight numbers and start/end city lists) from ACache under "flight" and shows the route point
 * view first. City fields open a picker that answers through onActivityResult with request codes
 * 101 and 102, filling in the city names and the cao4 codes used by searchAirlines. An answer for
 * request 2 ends this screen with RESULT_OK, passing a query path for the chosen flight number
 * plus both city names.
 */
package com.example.testandroid.androidapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.data.Flight;
import com.example.testandroid.androidapp.fragment.routesearch.CityPointFragment;
import com.example.testandroid.androidapp.fragment.routesearch.MultiPointSearchFragment;
import com.example.testandroid.androidapp.fragment.routesearch.RoutePointFragment;
import com.example.testandroid.androidapp.network.HttpUtils;
import com.example.testandroid.androidapp.view.ListViewForScrollView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 航路搜索页面
 */
public class RouteSerchActivity extends AppCompatActivity {
    /**
     * dateText, historyLayout and clearHistoryView are reassigned each time a mode view is
     * inflated, so they point into the view currently shown.
     */
    EditText dateText = null, flightNameInput, startCityText, endCityText;
    /**
     * Holds the Calendar from the most recent setTodayDate call.
     */
    Calendar calendar = null;
    boolean useDefaultCity = true, flightMode;
    LinearLayout contentLayout;
    Context context = this;

    Flight flight;                    //航路缓存类实例
    List<String> flightNumbers;      //航班号列表
    List<Flight.FlightInfo> flightStarts,        //起飞城市列表
            flightEnds;          //降落城市列表
    RouteFlightNumListAdapter flightNumAdapter; //航班号列表adapter
    RouteCityListAdapter cityAdapter;     //航班城市列表adapter

    ListViewForScrollView historyLayout;
    TextView clearHistoryView;
    /**
     * Codes from the city picker. They stay empty until a real city is picked, because a missing
     * or "noCity" answer restores the default text but leaves them unchanged.
     */
    String startCao4 = "", endCao4 = "";
    String startCityName = "", endCityName = "";
    /**
     * These values must match the 101 and 102 cases in onActivityResult, which is where the
     * picker's answer arrives.
     */
    final private int requestStartCity = 101;
    final private int requestEndCity = 102;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_routeserch);
        ImageView back = (ImageView) this.findViewById(R.id.routeback);
        back.setOnClickListener(new RouteSearchBackClickListener(this));

        contentLayout = (LinearLayout) this.findViewById(R.id.frameSwitch);   //内容区域布局

        // The cached Flight may be absent; a new one is used so the getters below can still be
        // called.
        flight = (Flight) org.afinal.simplecache.ACache.get(this).getAsObject("flight");
        if (flight == null) {
            flight = new Flight();
        }
        if (flight.getFlightNum() == null || flight.getFlightNum().size() <= 0) {
            flightNumbers = new ArrayList<>();
        } else {
            flightNumbers = flight.getFlightNum();
        }
        // Start and end cities are handled as a pair: if either list is missing or empty, both
        // become new empty lists, so city history is offered only when both exist.
        if (flight.getFlightStart() == null || flight.getFlightEnd() == null || flight.getFlightStart().size() <= 0 || flight.getFlightEnd().size() <= 0) {
            flightStarts = new ArrayList<>();
            flightEnds = new ArrayList<>();
        } else {
            flightStarts = flight.getFlightStart();
            flightEnds = flight.getFlightEnd();
        }

        RadioGroup routeSearchRadioGroup = (RadioGroup) findViewById(R.id.rg_routesearch);
        // Route point mode is checked before the listener is attached, and the matching view is
        // shown directly at the end of onCreate.
        routeSearchRadioGroup.check(R.id.rb_route_point);
        routeSearchRadioGroup.setOnCheckedChangeListener(new RouteModeCheckedListener(this));

        showRoutePointView();
    }

    /**
     * 显示航路点界面
     */
    final void showRoutePointView() {
        // Inflated without a parent; removeAllViews then drops whichever mode view was showing
        // before.
        View view = getLayoutInflater().inflate(R.layout.route_search_route_point, null);
        contentLayout.removeAllViews();
        contentLayout.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tl_sliding_tabs);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.vp_routeSearch);

        // The list is rebuilt on every call, so fragments from an earlier visit to this mode are
        // not reused.
        if (fragments != null) {
            fragments.clear();
        }
        fragments = new ArrayList<>(3);
        MultiPointSearchFragment searchLatlngFragment = new MultiPointSearchFragment();
        CityPointFragment secondFragment = new CityPointFragment();
        RoutePointFragment firstFragment = new RoutePointFragment();
        // Tab order is route point, city, then latitude/longitude, the same order as tabTitles.
        fragments.add(firstFragment);
        fragments.add(secondFragment);
        fragments.add(searchLatlngFragment);
        if (tabTitles == null) {
            tabTitles = new String[]{"航路点位置", "城市位置", "经纬度位置"};
        }
        // fragments and tabTitles are filled before the pager adapter is built from this activity
        // and attached.
        tabAdapter = new RoutePagerAdapter(this, getSupportFragmentManager());
        // A limit of 2 with three pages keeps all three fragments created while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        firstFragment.setListener(new RoutePointSelectFirstCallback(this));

        secondFragment.setListener(new RoutePointSelectSecondCallback(this));

        searchLatlngFragment.setListener(new RoutePointSelectThirdCallback(this));
    }

    String[] tabTitles;
    List<Fragment> fragments;
    private RoutePagerAdapter tabAdapter;

    /**
     * 设置城市选择框绑定的方法
     */
    final void bindCityPicker(EditText editText, final int requestCode) {
        // TYPE_NULL keeps the soft keyboard from opening. A tap starts the picker with
        // requestCode, and its answer is handled in onActivityResult.
        editText.setInputType(InputType.TYPE_NULL);
        editText.setOnClickListener(new RouteSelectCityClickListener(this, requestCode));
    }

    /**
     * 显示起降城市搜索界面
     */
    final void showLandingPointView() {
        View view = getLayoutInflater().inflate(R.layout.route_search_landing_point, null);
        contentLayout.removeAllViews();
        contentLayout.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        historyLayout = (ListViewForScrollView) view.findViewById(R.id.lv_history);
        clearHistoryView = (TextView) view.findViewById(R.id.tv_clear_history);
        dateText = (EditText) view.findViewById(R.id.routedate);
        dateText.setInputType(InputType.TYPE_NULL);
        setTodayDate();
        startCityText = (EditText) view.findViewById(R.id.startcityedit);
        startCityText.setText("北京");
        endCityText = (EditText) view.findViewById(R.id.endcityediit);
        endCityText.setText("上海");
        bindCityPicker(startCityText, requestStartCity);
        bindCityPicker(endCityText, requestEndCity);
        startCityText.setText("北京");
        endCityText.setText("上海");
        ((ImageView) findViewById(R.id.cityswap)).setOnClickListener(new RouteSwapCitiesClickListener(this));
        // City history is listed only when both city lists hold entries; the clear action below is
        // hooked up either way.
        if (flightStarts != null && flightEnds != null && flightStarts.size() > 0 && flightEnds.size() > 0) {
            historyLayout.setVisibility(View.VISIBLE);
            clearHistoryView.setVisibility(View.VISIBLE);
            cityAdapter = new RouteCityListAdapter(this);
            historyLayout.setAdapter(cityAdapter);
            historyLayout.setOnItemClickListener(new RouteCityItemClickListener(this));
        } else {
            historyLayout.setVisibility(View.GONE);
            clearHistoryView.setVisibility(View.GONE);
        }
        clearHistoryView.setOnClickListener(new RouteHistoryClearClickListener(this));
        ((Button) findViewById(R.id.routesearch_button)).setOnClickListener(new RouteSearchClickListener(this));
    }

    /**
     * 获得当前日期
     */
    final void setTodayDate() {
        calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from 0, so a MONTH value of 2 is shown as 3月; setting the listener
        // here means every form that fills the date also opens the date picker on tap.
        dateText.setText(year + "年" + (month + 1) + "月" + day + "日");
        dateText.setOnClickListener(new RouteDatePickerClickListener(this));
    }

    /**
     * 显示航班号搜索界面
     */
    final void showFlightView() {
        View view = getLayoutInflater().inflate(R.layout.route_search_flight, null);
        contentLayout.removeAllViews();
        // These lookups run on the inflated view before it is attached, which works because
        // view.findViewById searches that view's own tree.
        historyLayout = (ListViewForScrollView) view.findViewById(R.id.lv_history);
        clearHistoryView = (TextView) view.findViewById(R.id.tv_clear_history);
        dateText = (EditText) view.findViewById(R.id.routedate);
        dateText.setInputType(InputType.TYPE_NULL);
        setTodayDate();
        contentLayout.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // This lookup uses the activity's findViewById, which only searches the attached
        // hierarchy, so it has to come after addView.
        flightNameInput = (EditText) findViewById(R.id.planeNumedit);
        // The first saved flight number is prefilled; without history a fixed placeholder is used.
        if (flightNumbers != null && flightNumbers.size() > 0) {
            flightNameInput.setText(flightNumbers.get(0).toString().trim());
        } else {
            flightNameInput.setText("ZBAAZSSS001");
        }
        // History and its clear action are visible only when saved flight numbers exist.
        if (flightNumbers != null && flightNumbers.size() > 0) {
            historyLayout.setVisibility(View.VISIBLE);
            clearHistoryView.setVisibility(View.VISIBLE);
            flightNumAdapter = new RouteFlightNumListAdapter(this);
            historyLayout.setAdapter(flightNumAdapter);
            historyLayout.setOnItemClickListener(new RouteHistoryItemClickListener(this));
        } else {
            historyLayout.setVisibility(View.GONE);
            clearHistoryView.setVisibility(View.GONE);
        }
        clearHistoryView.setOnClickListener(new RouteFlightNumClearClickListener(this));
        ((Button) findViewById(R.id.routesearch_button)).setOnClickListener(new RouteFlightNameSearchClickListener(this));
    }

    /**
     * 按起降城市查询航线
     */
    final void searchAirlines(String dept) {
        // arr comes from endCao4, which keeps its initial empty value until the end-city
        // picker returns a real city.
        HashMap<String, String> params = new HashMap<>();
        // Both values are posted as form fields, and the reply is handled by
        // RouteFlightNumberCallback rather than here.
        params.put("dept", dept);
        params.put("arr", endCao4);
        HttpUtils.postForm("http://weather.example/airline/airlinelistfromdeptarr", params,
                new RouteFlightNumberCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101:
                // A missing or "noCity" name restores the 北京 text and startCao4 keeps its earlier
                // value; otherwise both the name and its cao4 code are taken. startCityName keeps
                // the returned value either way and is later passed on by request 2.
                startCityName = data.getStringExtra("cityName");
                if (startCityName == null || "noCity".equals(startCityName)) {
                    startCityText.setText("北京");
                } else {
                    startCao4 = data.getStringExtra("cao4");
                    startCityText.setText(startCityName);
                }

                break;
            case 102:
                // The same rule applies to the arrival side, with 上海 as the default text and
                // endCao4 as the code that searchAirlines sends.
                endCityName = data.getStringExtra("cityName");
                if (endCityName == null || "noCity".equals(endCityName)) {
                    endCityText.setText("上海");
                } else {
                    endCao4 = data.getStringExtra("cao4");
                    endCityText.setText(endCityName);
                }
                break;
            case 2:
                // Only a RESULT_OK answer is acted on. The flight number is appended to the query
                // path, and the path and both city names go back to this screen's caller before
                // the screen closes.
                if (resultCode == RESULT_OK) {
                    String flightNum = data.getStringExtra("flightNum");

                    String webPath = "http://weather.example/airline/airlinefromname?name=" + flightNum;
                    Intent intent = new Intent();
                    intent.putExtra("webpath", webPath);
                    intent.putExtra("startCityName", startCityName);
                    intent.putExtra("endCityName", endCityName);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }
}
