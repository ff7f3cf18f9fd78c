/*
 * Shows a searchable airport list with letter section headers and a side letter index. onCreate
 * loads airports from AirportDao, sorts them, and calls filterCities(null) to build
 * filteredAirports and letterIndexes before the adapter and index bar are attached. The search
 * watcher and the list, bar and finish-button listeners are all given this activity. filterCities
 * swaps in new list objects on every call, so any holder of an older list reference sees it
 * emptied.
 */
package com.example.testandroid.androidapp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.citydata.AirportDao;
import com.example.testandroid.androidapp.data.CityAirport;
import com.example.testandroid.androidapp.view.QuickIndexBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectCityActivity extends Activity {

    Context context = this;

    CityListAdapter cityAdapter;

    private ImageView finishButton;

    private EditText searchInput;

    private RelativeLayout headerLayout;

    private AirportDao cityDataSource;

    private List<CityAirport> airports;

    // 侧边栏
    private List<String> letterIndexes;
    private QuickIndexBar quickIndexBar;

    List<CityAirport> filteredAirports;

    private int selectedIndex = 0;
    private int defaultIndex = 1;

    CityAirport selectedCity;

    ListView cityList;

    /**
     * Pushes the current letterIndexes to the bar. The listener is attached only on the first
     * call, so later calls just replace the letters.
     */
    final void setupQuickIndex() {
        quickIndexBar.setItems(letterIndexes);

        if (quickIndexBar.getListener() == null) {
            quickIndexBar.setListener(new SelectCityLetterListener(this));
        }
    }

    /**
     * 根据输入的查询值过滤数据
     *
     * @param query 查询字符串，null则列出所有数据
     */
    public final void filterCities(final String query) {
        // Old lists are cleared in place before new ones are made, so nothing holding a previous
        // reference keeps stale entries.
        if (this.filteredAirports != null) {
            this.filteredAirports.clear();
            this.filteredAirports = null;
        }

        if (this.letterIndexes != null) {
            this.letterIndexes.clear();
            this.letterIndexes = null;
        }
        this.letterIndexes = new ArrayList<String>();
        this.filteredAirports = new ArrayList<CityAirport>();

        // A null query keeps every airport. Any other query keeps an airport when it is a
        // case-insensitive substring of e_name, a_name, c_name, icao_c3 or icao_c4. An empty query
        // matches all airports, because every string contains "".
        if (query == null) {
            this.filteredAirports.addAll(this.airports);
        } else {
            for (CityAirport airport : this.airports) {
                if (airport.e_name.toLowerCase().contains(query.toLowerCase())) {
                    this.filteredAirports.add(airport);
                    // Stopping at the first matching field adds an airport only once, even when
                    // several of its fields match.
                    continue;
                }
                if (airport.a_name.toLowerCase().contains(query.toLowerCase())) {
                    this.filteredAirports.add(airport);
                    continue;
                }
                if (airport.c_name.toLowerCase().contains(query.toLowerCase())) {
                    this.filteredAirports.add(airport);
                    continue;
                }
                if (airport.icao_c3.toLowerCase().contains(query.toLowerCase())) {
                    this.filteredAirports.add(airport);
                    continue;
                }
                if (airport.icao_c4.toLowerCase().contains(query.toLowerCase())) {
                    this.filteredAirports.add(airport);
                    continue;
                }
            }
        }

        // Inserts a header entry, a CityAirport carrying only first_letter, before the first
        // airport with each new initial of e_name. Inserting at i shifts that airport to i+1. The
        // next pass reads it and skips it, because its letter is now known. For example, [Beijing,
        // Boston, Chengdu] becomes [B, Beijing, Boston, C, Chengdu] with letterIndexes [B, C].
        // Each letter gets one header, so the groups stay together only if the list order keeps
        // equal initials adjacent. Every e_name must be non-empty for charAt(0).
        if (this.filteredAirports.size() > 0) {
            for (int i = 0; i < this.filteredAirports.size(); i++) {
                String name = this.filteredAirports.get(i).e_name;

                final String first_letter = "" + name.charAt(0);

                if (!this.letterIndexes.contains(first_letter)) {
                    this.letterIndexes.add(first_letter);

                    CityAirport sec = new CityAirport();
                    sec.first_letter = first_letter;
                    this.filteredAirports.add(i, sec);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Reports a cancel with cityName "noCity". The result goes to whichever activity started
        // this one for a result, not to the class named here.
        final Intent intent1 = new Intent(this, RouteSerchActivity.class);

        intent1.putExtra("cityName", "noCity");

        // 将处理结果返回
        setResult(Activity.RESULT_CANCELED, intent1);

        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);

        cityList = (ListView) findViewById(R.id.select_city_list);
        searchInput = (EditText) findViewById(R.id.select_city_et);
        finishButton = (ImageView) findViewById(R.id.select_city_finish);
        headerLayout = (RelativeLayout) findViewById(R.id.select_city_first);
        quickIndexBar = (QuickIndexBar) findViewById(R.id.index_city_select);

        cityDataSource = new AirportDao(this.context);
        this.airports = cityDataSource.getAirports();
        // Sorting must happen before the first filterCities call, because header insertion depends
        // on entry order.
        Collections.sort(this.airports, new CityAirportNameComparator(this));

        filterCities(null);

        this.cityAdapter = new CityListAdapter(this);

        this.finishButton.setOnClickListener(new SelectCityBackClickListener(this));

        this.cityList.setAdapter(this.cityAdapter);
        this.cityList.setSelected(true);
        this.cityList.setOnItemClickListener(new SelectCityItemClickListener(this));

        setupQuickIndex();

        Drawable drawable = this.context.getResources().getDrawable(R.drawable.wb_search_icon);
        // setCompoundDrawables draws nothing without explicit bounds. Here the icon is drawn at
        // half its minimum width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2, drawable.getMinimumHeight() / 2);
        searchInput.setCompoundDrawables(drawable, null, null, null);

        this.searchInput.addTextChangedListener(new SelectCitySearchWatcher(this));
    }
}
