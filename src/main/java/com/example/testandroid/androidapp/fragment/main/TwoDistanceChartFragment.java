/*
 * Inflates a layout with a LineChart and fills two field lists with twelve month labels and twelve
 * random entries; nothing here gives the chart data.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.testandroid.androidapp.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

public final class TwoDistanceChartFragment extends Fragment {

    List <String> monthLabels = new ArrayList<>();
    List <Entry> randomEntries=new ArrayList<>();
    private LineChart chart;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_two_distance, container, false);
        chart = (LineChart) view.findViewById(R.id.lineChart);

        for (int i = 0; i < 12; i++) {
            // i runs from 0 to 11, so the labels read "0月" to "11月".
            monthLabels.add(i+"月");
            // Math.random() is in [0, 1), so val falls in [3.0, 4.0).
            float val = (float) Math.random() + 3.0F;
            // Entry takes x then y, so val becomes x and the index i becomes y.
            Entry entry=new Entry(val,i);
            randomEntries.add(entry);
        }
        getContext();
        return view;
    }
}
