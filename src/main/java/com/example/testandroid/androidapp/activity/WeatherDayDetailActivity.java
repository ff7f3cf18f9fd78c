/*
 * Shows a vertical list of daily forecasts passed in by the launching Intent. onCreate inflates
 * the layout, binds the annotated views with ButterKnife, shows the back button wired to a
 * DayDetailCloseListener, sets the title, and hands the deserialized list to a
 * WeatherDayDetailAdapter in a vertical RecyclerView.
 */
package com.example.testandroid.androidapp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.adapter.WeatherDayDetailAdapter;
import com.example.testandroid.androidapp.data.DayForecastData;

import java.util.ArrayList;

public class WeatherDayDetailActivity extends Activity {

    @BindView(R.id.rv_weather_day_detail)
    RecyclerView rvWeatherDayDetail;
    @BindView(R.id.ib_back)
    ImageView ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Read from the "data" extra with an unchecked cast, so that extra must hold an ArrayList of
     * DayForecastData; it is null when the extra is absent.
     */
    ArrayList<DayForecastData> dayForecasts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather_day_detail);
        // Binding must follow setContentView because it looks up views in the inflated layout.
        ButterKnife.bind(this);

        ibBack.setVisibility(View.VISIBLE);
        ibBack.setOnClickListener(new DayDetailCloseListener(this));
        tvTitle.setText("每天");

        dayForecasts = (ArrayList<DayForecastData>) getIntent()
                .getSerializableExtra("data");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false);
        rvWeatherDayDetail.setLayoutManager(linearLayoutManager);
        WeatherDayDetailAdapter weatherDayDetailAdapter =
                new WeatherDayDetailAdapter(this, dayForecasts);
        rvWeatherDayDetail.setAdapter(weatherDayDetailAdapter);
    }
}
