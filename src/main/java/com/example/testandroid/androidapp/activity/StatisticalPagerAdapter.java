/*
 * Pages the fragments of OceanSinglePointAndStatisticalActivity by position, with titles taken
 * from tabTitles.
 */
package com.example.testandroid.androidapp.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

final class StatisticalPagerAdapter extends FragmentPagerAdapter
{

    final OceanSinglePointAndStatisticalActivity activity;

    @Override
    public Fragment getItem(int i)
    {
        // FragmentPagerAdapter calls getItem only when no fragment for that position is already
        // attached.
        return (Fragment)activity.fragments.get(i);
    }

    @Override
    public int getCount()
    {
        // The page count comes from tabTitles, so fragments must hold at least that many entries,
        // or getItem throws for the higher positions.
        return activity.tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int i)
    {
        return activity.tabTitles[i];
    }

    public StatisticalPagerAdapter(OceanSinglePointAndStatisticalActivity oceansinglepointandstatisticalactivity, FragmentManager fragmentmanager)
    {
        super(fragmentmanager);
        activity = oceansinglepointandstatisticalactivity;
    }
}
