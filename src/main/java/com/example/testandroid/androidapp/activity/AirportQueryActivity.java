/*
 * Lets the user search the airport list in AirportMessageCache.airportMessages by code or name and
 * shows the matches as "name code" rows. onCreate binds views with ButterKnife and, only when the
 * cache is non-null, attaches the adapter, item click listener and text watcher. filterAirports
 * rebuilds the results list in place and pushes it to the adapter. Cancel clears the input and
 * results; back finishes the activity.
 */
package com.example.testandroid.androidapp.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.data.AirportMessageDealData;
import com.example.testandroid.androidapp.utils.AirportMessageCache;

import java.util.ArrayList;
import java.util.List;

public class AirportQueryActivity extends Activity {
    /**
     * 所有机场信息
     */
    List<AirportMessageDealData> airports;
    /**
     * 搜索结果
     */
    List<String> results;

    /**
     * ListView Adapter
     */
    com.example.testandroid.androidapp.adapter.AirportQueryAdapter resultAdapter;

    @BindView(R.id.cityback)
    ImageView cityback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.search_cityInput)
    EditText searchCityInput;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.lv_list)
    ListView lvList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airport_query);

        ButterKnife.bind(this);

        // The cache list is shared, not copied. When it is null, no adapter or listeners are
        // attached and the list stays empty.
        airports = AirportMessageCache.airportMessages;
        results = new ArrayList<>();

        if(airports != null) {

            resultAdapter = new com.example.testandroid.androidapp.adapter.AirportQueryAdapter(this, results);
            lvList.setAdapter(resultAdapter);

            lvList.setOnItemClickListener(new AirportItemClickListener(this));

            searchCityInput.addTextChangedListener(new AirportSearchTextWatcher(this));
        }

    }

    /**
     * 按机场代码或名称筛选搜索结果
     */
    void filterAirports(String keyword) {
        // Refills the same results list the adapter got in onCreate. Codes are matched against the
        // upper-cased keyword and names against the keyword as typed, so "ab" finds a code
        // containing "AB". An empty keyword matches every airport, because contains("") is true.
        results.clear();
        if (airports != null) {
            for (AirportMessageDealData item : airports) {
                String airportName = item.airportName;
                String airportCode = item.airportCode;
                if (airportCode.contains(keyword.toUpperCase()) || airportName.contains(keyword)) {
                    results.add(airportName + " " + airportCode);
                }
            }
            resultAdapter.updateData(results);
        }
    }

    /**
     * 隐藏软键盘
     */
    void hideKeyboard() {
        // Uses the list view's window token; any exception is printed and swallowed so a failed
        // hide does not end the screen.
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(lvList.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.cityback)
    public void onClickBack(View view) {
        finish();
    }

    @OnClick(R.id.tv_cancel)
    public void onClickCancel(TextView view) {
        // setText notifies the text watcher. The results are also cleared directly, and the
        // adapter is null-checked because it is never created when the cache was null.
        searchCityInput.setText("");
        results.clear();
        if (resultAdapter != null) {
            resultAdapter.updateData(results);
        }
    }

}
