/*
 * Fragment with three clickable tabs over a shared container, each tab tied to one
 * StatisticalFragment child built with a different key ("AT", "SST", "wH"). Views are bound in
 * onCreateView. Then onViewCreated fills the tab list and adds all three children to the child
 * fragment manager, with only the first shown. A click runs highlightTab and showChart with the
 * same index, so tabLayouts and chartFragments must keep matching order.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.testandroid.androidapp.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class PointStaticalragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.textview)
    TextView textview;
    @BindView(R.id.ralativelayoutSea)
    RelativeLayout ralativelayoutSea;
    @BindView(R.id.textviewNa)
    TextView textviewNa;
    @BindView(R.id.ralativelayoutNa)
    RelativeLayout ralativelayoutNa;
    @BindView(R.id.textviewMi)
    TextView textviewMi;
    @BindView(R.id.ralativelayoutDensity)
    RelativeLayout ralativelayoutDensity;
    @BindView(R.id.linearlayout)
    LinearLayout linearlayout;
    /**
     * Passed unchanged to each of the three StatisticalFragment children in onViewCreated.
     */
    private Double minValue;
    private Double maxValue;
    @BindView(R.id.fragment_statistical)
    FrameLayout fragmentStatistical;
    private List<Fragment> chartFragments;
    private FragmentManager childFragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * Indexes 0, 1 and 2 match the Sea, Na and Density tabs, the same order as chartFragments.
     */
    private List<RelativeLayout> tabLayouts = new ArrayList<>();

    /**
     * Paints the tab at index with #003333 and every other tab with #336666; an index outside 0..2
     * leaves all three in the second color.
     */
    private void highlightTab(int index) {
        for (int i = 0; i < tabLayouts.size(); i++) {
            if (i == index) {
                tabLayouts.get(i)
                    .setBackgroundColor(Color.parseColor("#003333"));
            } else {
                tabLayouts.get(i)
                    .setBackgroundColor(Color.parseColor("#336666"));
            }
        }
    }

    /**
     * Builds one transaction that shows the child at index and hides the rest, so exactly one
     * chart is visible after a valid index; childFragmentManager must already be set by
     * onViewCreated.
     */
    private void showChart(int index) {
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        for (int i = 0; i < chartFragments.size(); i++) {
            if (i == index) {
                transaction.show(chartFragments.get(i));
            } else {
                transaction.hide(chartFragments.get(i));
            }
        }
        transaction.commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_point_staticalragment,
                container, false);
        // Keeps the Unbinder so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({ R.id.ralativelayoutSea, R.id.ralativelayoutNa,
            R.id.ralativelayoutDensity })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ralativelayoutSea:
                highlightTab(0); // 高亮第一个按钮
                showChart(0);
                break;
            case R.id.ralativelayoutNa:
                highlightTab(1); // 高亮第二个按钮
                showChart(1);
                break;
            case R.id.ralativelayoutDensity:
                highlightTab(2); // 高亮第三个按钮
                showChart(2);
                break;
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cleared first because onViewCreated runs again whenever the view is recreated, and
        // appending again would leave stale layouts at indexes 3 and up that highlightTab would
        // still paint.
        tabLayouts.clear();
        tabLayouts.add(ralativelayoutSea);
        tabLayouts.add(ralativelayoutNa);
        tabLayouts.add(ralativelayoutDensity);

        chartFragments = new ArrayList<>();
        chartFragments.add(new StatisticalFragment("AT", minValue, maxValue));
        chartFragments.add(new StatisticalFragment("SST", minValue, maxValue));
        chartFragments.add(new StatisticalFragment("wH", minValue, maxValue));

        childFragmentManager = getChildFragmentManager();

        // All three children are added to the same container in one transaction. Hiding keeps the
        // second and third attached but invisible, so switching tabs later only toggles
        // visibility.
        fragmentTransaction = childFragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fragment_statistical,
                chartFragments.get(0));
        fragmentTransaction.add(R.id.fragment_statistical,
                chartFragments.get(1));
        fragmentTransaction.add(R.id.fragment_statistical,
                chartFragments.get(2));

        fragmentTransaction.show(chartFragments.get(0));
        fragmentTransaction.hide(chartFragments.get(1));
        fragmentTransaction.hide(chartFragments.get(2));
        fragmentTransaction.commit();
    }


}
