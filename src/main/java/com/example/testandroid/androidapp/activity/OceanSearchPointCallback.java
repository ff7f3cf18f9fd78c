/*
 * Reacts to events from the lat/lng input rows of the ocean search screen. addPoint turns one
 * typed coordinate into a one-point group, places it first in the activity's history, caches that
 * history, posts it as an EventOceanPoint and closes the screen. onInputModeChanged stores the new
 * mode on the activity and pushes it to every row already shown; removeSearch does nothing.
 */
package com.example.testandroid.androidapp.activity;

import com.example.testandroid.androidapp.data.EventOceanPoint;
import com.example.testandroid.androidapp.data.LandingPointData;
import com.example.testandroid.androidapp.data.SearchPointInfo;
import com.example.testandroid.androidapp.view.InputModeListener;
import com.example.testandroid.androidapp.view.SinglePointLatlngSearch;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.afinal.simplecache.ACache;

final class OceanSearchPointCallback
  implements InputModeListener
{
  final OceanSearchActivity activity;
  
  OceanSearchPointCallback(OceanSearchActivity paramOceanSearchActivity)
  {
    this.activity = paramOceanSearchActivity;
  }
  
  @Override
  public final void removeSearch() {}
  
  @Override
  public final void addPoint(String paramString1, String paramString2)
  {
    SearchPointInfo.DataBean localDataBean = new SearchPointInfo.DataBean();
    // Double.parseDouble throws NumberFormatException for non-numeric text and
    // NullPointerException for null, before any activity state changes.
    localDataBean.setLat(Double.parseDouble(paramString1));
    localDataBean.setLng(Double.parseDouble(paramString2));
    List<SearchPointInfo.DataBean> localList = new ArrayList<>(1);
    localList.add(localDataBean);
    if (this.activity.historyGroups == null) {
      this.activity.historyGroups = new ArrayList<>();
    }
    // Index 0 puts the newest point ahead of older groups; landingData.allDatas then shares this
    // same list object.
    this.activity.historyGroups.add(0, localList);
    if (this.activity.landingData == null) {
      this.activity.landingData = new LandingPointData();
    }
    this.activity.landingData.allDatas = this.activity.historyGroups;
    ACache.get(this.activity).put("latlngpointForOcean", this.activity.landingData, -1);
    EventBus.getDefault().post(new EventOceanPoint(localList));
    this.activity.finish();
  }
  
  @Override
  public final void onInputModeChanged(boolean paramBoolean)
  {
    // Stored first so that rows added later by AddRouteButtonClickListener start in this mode;
    // every child of llAddRouteContent is cast to SinglePointLatlngSearch, so the container must
    // hold only such rows.
    this.activity.isFirstRun = paramBoolean;
    if (this.activity.llAddRouteContent != null)
    {
      int j = this.activity.llAddRouteContent.getChildCount();
      int i = 0;
      while (i < j)
      {
        ((SinglePointLatlngSearch)this.activity.llAddRouteContent.getChildAt(i)).setInputMode(paramBoolean);
        i += 1;
      }
    }
  }
}
