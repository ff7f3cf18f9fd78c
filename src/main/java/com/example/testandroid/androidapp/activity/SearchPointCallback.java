/*
 * Receives the callbacks of one coordinate-entry view on the ocean search screen, reaching the
 * activity through the add-route button listener. addPoint stores a single point at once. It wraps
 * the point in a one-element group, prepends that group to the history, caches the history, posts
 * the group on the event bus and closes the activity. removeSearch undoes the view's registration
 * in the activity's count, point list, view list and layout.
 */
package com.example.testandroid.androidapp.activity;

import com.example.testandroid.androidapp.data.EventOceanPoint;
import com.example.testandroid.androidapp.data.LandingPointData;
import com.example.testandroid.androidapp.data.SearchPointInfo;
import com.example.testandroid.androidapp.view.InputModeListener;
import com.example.testandroid.androidapp.view.SinglePointLatlngSearch;

import org.afinal.simplecache.ACache;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class SearchPointCallback implements InputModeListener {
    final AddRouteButtonClickListener buttonListener;
    final SinglePointLatlngSearch search;

    SearchPointCallback(AddRouteButtonClickListener addroutebuttonclicklistener, SinglePointLatlngSearch singlepointlatlngsearch)
    {
        buttonListener = addroutebuttonclicklistener;
        search = singlepointlatlngsearch;
    }

    @Override
    public void addPoint(String s, String s1)
    {
        SearchPointInfo.DataBean databean = new SearchPointInfo.DataBean();
        // parseDouble throws on null or non-numeric text, so callers must pass strings that parse
        // as numbers.
        databean.setLat(Double.parseDouble(s));
        databean.setLng(Double.parseDouble(s1));
        // A one-element group is shown by SearchPointAdapter in its single-coordinate row style.
        List list = new ArrayList(1);
        list.add(databean);
        if(buttonListener.activity.historyGroups == null)
            buttonListener.activity.historyGroups = new ArrayList();
        buttonListener.activity.historyGroups.add(0, list);
        if(buttonListener.activity.landingData == null)
            buttonListener.activity.landingData = new LandingPointData();
        buttonListener.activity.landingData.allDatas = buttonListener.activity.historyGroups;
        // The same cache key as the confirm click is used, with -1 as ACache's no-expiry save
        // time.
        ACache.get(buttonListener.activity).put("latlngpointForOcean", buttonListener.activity.landingData, -1);
        EventBus.getDefault().post(new EventOceanPoint(list));
        buttonListener.activity.finish();
    }

    /**
     * Input mode changes need no action here.
     */
    @Override
    public void onInputModeChanged(boolean flag)
    {
    }

    @Override
    public void removeSearch()
    {
        buttonListener.activity.searchViewCount--;
        // The slot is set to null rather than removed, so the slot indexes that other entry views
        // take from their ids stay unchanged.
        if(buttonListener.activity.pointList.get(search.getId()) != null)
        {
            buttonListener.activity.pointList.set(search.getId(), null);
        }
        // Removing through the iterator avoids a ConcurrentModificationException, and every entry
        // equal to this view is dropped.
        Iterator iterator = buttonListener.activity.searchViews.iterator();
        while(iterator.hasNext())
        {
            if(iterator.next().equals(search))
                iterator.remove();
        }

        buttonListener.activity.llAddRouteContent.removeView(search);
    }
}
