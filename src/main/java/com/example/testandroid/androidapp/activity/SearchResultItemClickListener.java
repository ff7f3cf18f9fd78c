/*
 * Handles a tap in the search history list. It reloads historyGroups from the cached landing data,
 * posts the tapped group on the event bus and closes the activity. Nothing happens when the
 * landing data or its group list is null.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;
import android.widget.AdapterView;

import com.example.testandroid.androidapp.data.EventOceanPoint;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

final class SearchResultItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final OceanSearchActivity activity;

    SearchResultItemClickListener(OceanSearchActivity oceansearchactivity)
    {
        activity = oceansearchactivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        if(activity.landingData != null)
        {
            activity.historyGroups = activity.landingData.allDatas;
            if(activity.historyGroups != null)
            {
                // The position maps directly to a group, because the adapter shows historyGroups
                // in order from index 0.
                List list = (List)activity.historyGroups.get(i);
                EventBus.getDefault().post(new EventOceanPoint(list));
                activity.finish();
            }
        }
    }
}
