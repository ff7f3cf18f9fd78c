/*
 * Loads typhoon data and shows it as a list and as tracks drawn by TyphoonOverlayManager. setIndex
 * chooses between recent mode (index 2) and original mode (index 9), which loads one year at a
 * time; setListViews should follow it, since it reads the mode. updateData builds url and uses a
 * cached Typhoon under that key, or posts a request whose callback stores the result in typhoon
 * and calls showTyphoonList. Marker taps find the matching track point by exact coordinates to
 * show its radii, and getInfoWindow builds the panel.
 */
package com.example.testandroid.androidapp.controller.ocean;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.example.testandroid.androidapp.activity.FragmentControlActivity;
import com.example.testandroid.androidapp.adapter.TyphoonListAdapter;
import com.example.testandroid.androidapp.adapter.TyphoonYearAdapter;
import com.example.testandroid.androidapp.data.Typhoon;
import com.example.testandroid.androidapp.data.Typhoon.Data.Points;
import com.example.testandroid.androidapp.http.RequestBuilder;
import com.example.testandroid.androidapp.route.RouteItem;
import com.example.testandroid.androidapp.route.TyphoonInfoPanel;
import com.example.testandroid.androidapp.route.TyphoonOverlayManager;
import com.example.testandroid.androidapp.utils.ToastUtils;
import org.afinal.simplecache.ACache;

import java.util.ArrayList;
import java.util.List;

public final class TyphoonOverlay extends BaseOverlay {

    /**
     * Cache key for the current request, and the value TyphoonOriginalCallback compares to drop
     * answers for a year no longer selected.
     */
    String url;
    Typhoon typhoon;
    TyphoonListAdapter adapter;
    TyphoonOverlayManager overlayManager;
    private ListView listView;
    private ListView yearListView;
    /**
     * Set only by setIndex; updateData, setListViews and showTyphoonList all branch on it.
     */
    private boolean originalMode;
    /**
     * Year list entries, newest first; item positions in the year list index into it.
     */
    List<Integer> years;
    private int maxYear;
    private int minYear;
    int selectedYear;

    /**
     * No parent layout is passed, so this overlay has no text view in parentLayout.
     */
    public TyphoonOverlay(Context context, AMap aMap) {
        super(context, aMap, null);
        overlayManager = new TyphoonOverlayManager(this.context, aMap);
    }

    /**
     * Needs status_code 0 and at least one entry; anything else shows a fixed toast. context must
     * be a FragmentControlActivity, and listView must already be set by setListViews, or the
     * exception is only printed.
     */
    final void showTyphoonList() {
        try {
            if (typhoon == null || typhoon.status_code != 0 || typhoon.data == null || typhoon.data.size() <= 0) {
                ToastUtils.showToast(context, "\u65e0\u53f0\u98ce\u4fe1\u606f");
                return;
            }
            listView.setVisibility(View.VISIBLE);
            // The two modes build the adapter with different values for its last flag.
            if (originalMode)
                adapter = new TyphoonListAdapter(context, typhoon, ((FragmentControlActivity) context).getInfoMap(), false, false);
            else
                adapter = new TyphoonListAdapter(context, typhoon, ((FragmentControlActivity) context).getInfoMap(), false, true);
            listView.setAdapter(adapter);
            ViewGroup.LayoutParams lp = listView.getLayoutParams();
            listView.setLayoutParams(lp);
            overlayManager.keepFinishedData();
            overlayManager.setTyphoon(typhoon);
            // Walks from the last entry to the first. Each unfinished typhoon is drawn and its
            // isShow flag flipped, and the list is refreshed so its rows match the map; finished
            // typhoons are not drawn here.
            for (int i = typhoon.data.size() - 1; i >= 0; i--) {
                if (!typhoon.data.get(i).isfinished) {
                    overlayManager.showTyphoon(i);
                    typhoon.data.get(i).isShow = !typhoon.data.get(i).isShow;
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * url is assigned before the cache lookup and before the callback is built, because both the
     * cache key and the callback's stale check read it.
     */
    public final void updateData() {
        if (originalMode) {
            StringBuffer sb = new StringBuffer();
            url = sb.append("http://ocean.seaweather.example/original/getOriginalTyphoons")
                    .append("?source=").append("JMA")
                    .append("&year=").append(selectedYear)
                    .toString();
            Log.e("OceanTyphoon", "updateData: " + url);
            // getAsObject gives null for a missing or expired entry, and only then is a request
            // sent.
            typhoon = (Typhoon) ACache.get(context).getAsObject(url);
            if (typhoon != null) {
                showTyphoonList();
            } else {
                RequestBuilder
                        .create(context)
                        .setPath("http://ocean.seaweather.example/original/getOriginalTyphoons")
                        .addParam("source", "JMA")
                        .addParam("year", selectedYear)
                        .post()
                        .execute(
                                new TyphoonOriginalCallback(this));
            }
        } else {
            StringBuffer sb = new StringBuffer();
            // Recent mode always sends the same parameters, so its url is constant and one cached
            // result serves every call for up to 3600 seconds.
            url = sb.append("http://weather1.seaweather.example/typhdata")
                    .append("?daynum=").append("365")
                    .append("&isshowfinish=").append("true")
                    .toString();
            Log.e("OceanTyphoon", "updateData: " + url);
            typhoon = (Typhoon) ACache.get(context).getAsObject(url);
            if (typhoon != null) {
                showTyphoonList();
            } else {
                RequestBuilder
                        .create(context)
                        .setPath("http://weather1.seaweather.example/typhdata")
                        .addParam("daynum", "365")
                        .addParam("isshowfinish", "true")
                        .post()
                        .execute(
                                new TyphoonCallback(this));
            }
        }
    }

    /**
     * Indices other than 9 and 2 leave originalMode as it was.
     */
    @Override
    public final void setIndex(int index) {
        super.setIndex(index);
        if (index == 9) originalMode = true;
        else if (index == 2) originalMode = false;
    }

    /**
     * In original mode the year list holds maxYear down to minYear inclusive (maxYear − minYear +
     * 1 entries), with selectedYear starting at the first entry. In recent mode the year list is
     * hidden, and the typhoon list gets a click listener in both modes.
     */
    public final void setListViews(ListView list, ListView yearList) {
        listView = list;
        yearListView = yearList;
        if (originalMode) {
            yearListView.setVisibility(View.VISIBLE);
            years = new ArrayList<>();
            maxYear = 2016;
            minYear = 1980;
            selectedYear = maxYear;
            for (int i = 0; i <= maxYear - minYear; i++)
                years.add(maxYear - i);
            TyphoonYearAdapter adapter = new TyphoonYearAdapter(context, years);
            yearListView.setAdapter(adapter);
            yearListView.setOnItemClickListener(new YearItemClickListener(this, adapter));
        } else yearListView.setVisibility(View.GONE);
        listView.setOnItemClickListener(new TyphoonItemClickListener(this));
    }

    /**
     * Compares the marker position with every track point's centre by exact double equality. The
     * first match shows that point's radii and the marker's info window, and then returns.
     */
    @Override
    public final void onMarker(Marker marker) {
        super.onMarker(marker);
        double lat = marker.getPosition().latitude;
        double lng = marker.getPosition().longitude;
        if (typhoon != null && typhoon.data != null && typhoon.data.size() > 0) {
            if (overlayManager != null && overlayManager.getInfos() != null) {
                int size = typhoon.data.size();
                for (int j = 0; j < size; j++) {
                    List<Points> ps = typhoon.data.get(j).points;
                    if (ps != null) {
                        int sizep = ps.size();
                        for (int i = 0; i < sizep; i++) {
                            Points p = ps.get(i);
                            if (p != null && p.centerInfo != null) {
                                double plat = p.centerInfo.lat;
                                double plng = p.centerInfo.lng;
                                if (lat == plat && lng == plng) {
                                    overlayManager.showRadii(lat, lng, p);
                                    marker.showInfoWindow();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the panel for the route item whose typhoon id (the track markers' title) and exact
     * position match the marker, or returns null. The marker title must not be null.
     */
    public final View getInfoWindow(Marker marker) {
        View view = null;
        if (overlayManager != null && overlayManager.getInfos() != null) {
            List<RouteItem> infos = overlayManager.getInfos();
            double lat = marker.getPosition().latitude;
            double lng = marker.getPosition().longitude;
            for (int i = 0; i < infos.size(); i++) {
                RouteItem it = infos.get(i);
                if (marker.getTitle().equals(it.typhoonId) && lat == it.lat && lng == it.lng) {
                    view = new TyphoonInfoPanel(context, it).createView();
                    break;
                }
            }
        }
        return view;
    }

    /**
     * Only the drawings and both lists are hidden; typhoon and url stay, so the next updateData
     * for the same url can use the cached object.
     */
    public final void clear() {
        if (overlayManager != null) overlayManager.clear();
        if (listView != null) listView.setVisibility(View.GONE);
        if (yearListView != null) yearListView.setVisibility(View.GONE);
    }
}
