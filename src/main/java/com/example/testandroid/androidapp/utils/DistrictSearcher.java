/*
 * Walks China's administrative divisions level by level through AMap's asynchronous district
 * search and reports each level to a DistrictCallback as name and centre DataBeans. The
 * constructor searches the keyword "中国"; the first reply seeds currentItem, and every returned
 * item's sub-districts are cached by adcode. selectDistrict picks an entry from a level's list,
 * then either replays cached children at once or starts a search whose reply arrives in
 * onDistrictSearched. handleSearchResult stores the children one list deeper and calls the
 * callback, which must be set with setCallback before results arrive to receive them.
 */
package com.example.testandroid.androidapp.utils;

import android.content.Context;
import android.util.Log;

import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.example.testandroid.androidapp.data.SearchPointInfo.DataBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DistrictSearcher implements DistrictSearch.OnDistrictSearchListener {
    /**
     * Flips on the first successful reply, so only the initial search assigns currentItem from a
     * response; later replies use the item chosen in selectDistrict.
     */
    private boolean loaded = false;
    private DistrictItem currentItem = null;
    /**
     * Maps an adcode to the sub-district list returned with that item; a hit lets selectDistrict
     * skip the search.
     */
    private Map<String, List<DistrictItem>> districtCache = new HashMap();
    private List<DistrictItem> provinces, cities, districts, towns;

    private int currentLevel;
    DistrictCallback callback;
    private Context context;

    public DistrictSearcher(Context context) {
        this.provinces = new ArrayList();
        this.cities = new ArrayList();
        this.districts = new ArrayList();
        this.towns = new ArrayList();
        // -9999 marks the initial country-level search, whose children handleSearchResult stores
        // as provinces.
        this.currentLevel = -9999;
        this.context = context;
        DistrictSearch districtSearch = new DistrictSearch(this.context);
        districtSearch.setOnDistrictSearchListener(this);
        DistrictSearchQuery query = new DistrictSearchQuery();
        query.setKeywords("中国");
        query.setShowBoundary(true);
        districtSearch.setQuery(query);
        districtSearch.searchDistrictAsyn();
    }

    private void handleSearchResult(List<DistrictItem> districtItemList) {
        List<DataBean> result = new ArrayList();
        if (districtItemList != null && districtItemList.size() > 0) {
            for (int i = 0; i < districtItemList.size(); ++i) {
                DataBean dataBean = new DataBean();
                DistrictItem districtItem = districtItemList.get(i);
                dataBean.setName(districtItem.getName());
                dataBean.setLat(districtItem.getCenter().getLatitude());
                dataBean.setLng(districtItem.getCenter().getLongitude());
                result.add(dataBean);
            }

            // The level number names the list the parent was picked from, and its children go one
            // list deeper: after selectDistrict(0, i) picks a province, its children land in
            // cities. Level 3 results reach the callback but are stored in no list.
            if (this.currentLevel == -9999) {
                this.provinces = districtItemList;
            }

            if (this.currentLevel == 0) {
                this.cities = districtItemList;
            }

            if (this.currentLevel == 1) {
                this.districts = districtItemList;
            }

            if (this.currentLevel == 2) {
                this.towns = districtItemList;
            }

            if (this.callback != null) {
                this.callback.onDistrictResult(this.currentLevel, result);
            }
        } else if (this.callback != null) {
            this.callback.onDistrictResult(this.currentLevel, null);
        }

    }

    public final void selectDistrict(int level, int position) {
        DistrictItem currentItem;
        // A level outside 0–3 leaves currentLevel and currentItem untouched and starts nothing.
        switch (level) {
            case 0:
                currentItem = this.provinces.get(position);
                this.currentLevel = 0;
                break;
            case 1:
                this.currentLevel = 1;
                currentItem = this.cities.get(position);
                break;
            case 2:
                this.currentLevel = 2;
                currentItem = this.districts.get(position);
                break;
            case 3:
                this.currentLevel = 3;
                currentItem = this.towns.get(position);
                break;
            default:
                currentItem = null;
                break;
        }
        if (currentItem != null) {
            this.currentItem = currentItem;
            List<DistrictItem> districtItemList = this.districtCache.get(currentItem.getAdcode());
            if (districtItemList != null) {
                // On a cache hit the callback runs synchronously inside this call instead of from
                // a search reply.
                this.handleSearchResult(districtItemList);
            } else {
                DistrictSearch districtSearch = new DistrictSearch(this.context);
                districtSearch.setOnDistrictSearchListener(this);
                DistrictSearchQuery query = new DistrictSearchQuery();
                // Searches by name; the reply caches the children of every matching item under its
                // own adcode, and onDistrictSearched then looks up the selected item's adcode.
                query.setKeywords(currentItem.getName());
                query.setShowBoundary(true);
                districtSearch.setQuery(query);
                districtSearch.searchDistrictAsyn();
            }
        }

    }

    public final void setCallback(DistrictCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onDistrictSearched(DistrictResult districtResult) {
        List<DistrictItem> result = null;
        if (districtResult != null) {
            Log.e("2000000", "onDistrictSearched: " + districtResult.getAMapException().getErrorCode());
            // Only a reply whose error code is 1000 is read; any other code, or a null result, is
            // reported as null through handleSearchResult.
            if (districtResult.getAMapException().getErrorCode() == 1000) {
                List subDistrictItemList = districtResult.getDistrict();
                if (!this.loaded) {
                    this.loaded = true;
                    this.currentItem = (DistrictItem) subDistrictItemList.get(0);
                }

                for (int i = 0; i < subDistrictItemList.size(); ++i) {
                    DistrictItem districtItem = (DistrictItem) subDistrictItemList.get(i);
                    this.districtCache.put(districtItem.getAdcode(), districtItem.getSubDistrict());
                }

                result = this.districtCache.get(this.currentItem.getAdcode());
            }
        }

        this.handleSearchResult(result);
    }
}
