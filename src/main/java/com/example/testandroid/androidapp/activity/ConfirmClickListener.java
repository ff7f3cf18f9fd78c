/*
 * Handles the confirm click on the ocean search screen. It reads every coordinate-entry view and
 * writes each numeric latitude and longitude pair into the activity's pointList, at the slot given
 * by that view's id. It then prepends pointList to the history groups, caches the history, posts
 * the points on the event bus and closes the activity. A view that fails its own validation stops
 * the whole click.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;

import com.example.testandroid.androidapp.data.EventOceanPoint;
import com.example.testandroid.androidapp.data.LandingPointData;
import com.example.testandroid.androidapp.data.SearchPointInfo;
import com.example.testandroid.androidapp.utils.NumberChecker;
import com.example.testandroid.androidapp.view.SinglePointLatlngSearch;

import org.afinal.simplecache.ACache;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

final class ConfirmClickListener
    implements android.view.View.OnClickListener
{

    final OceanSearchActivity activity;

    ConfirmClickListener(OceanSearchActivity oceansearchactivity)
    {
        activity = oceansearchactivity;
    }

    @Override
    public void onClick(View view)
    {
        for(int i = 0; i < activity.searchViews.size(); i++)
        {
            SinglePointLatlngSearch singlepointlatlngsearch = (SinglePointLatlngSearch)activity.searchViews.get(i);
            // Null entries in searchViews are skipped, so they neither block nor add anything.
            if(singlepointlatlngsearch == null)
                continue;
            if(!singlepointlatlngsearch.validateInput())
            {
                // Earlier views may already have written their slots in pointList, but nothing is
                // cached or posted and the activity stays open.
                return;
            } else
            {
                String s = singlepointlatlngsearch.latitudeText;
                String s1 = singlepointlatlngsearch.longitudeText;
                // Empty or non-numeric fields leave the slot in pointList as it was.
                if(!"".equals(s) && !"".equals(s1) && NumberChecker.isNumeric(s) && NumberChecker.isNumeric(s1))
                {
                    SearchPointInfo.DataBean databean = new SearchPointInfo.DataBean();
                    databean.setLat(Double.parseDouble(s));
                    databean.setLng(Double.parseDouble(s1));
                    // List.set needs pointList to already have an index equal to this view's id;
                    // otherwise it throws IndexOutOfBoundsException.
                    activity.pointList.set(singlepointlatlngsearch.getId(), databean);
                }
                continue;
            }
        }

        if(activity.historyGroups == null)
            activity.historyGroups = new ArrayList();
        // The pointList object itself is inserted at the front, not a copy, so later changes to
        // pointList also show in this history entry.
        activity.historyGroups.add(0, activity.pointList);
        if(activity.landingData == null)
            activity.landingData = new LandingPointData();
        activity.landingData.allDatas = activity.historyGroups;
        // -1 is ACache's save time for an entry with no expiry.
        ACache.get(activity).put("latlngpointForOcean", activity.landingData, -1);
        EventBus.getDefault().post(new EventOceanPoint(activity.pointList));
        activity.finish();
    }
}
