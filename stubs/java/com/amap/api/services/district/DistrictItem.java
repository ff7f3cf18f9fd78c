// Stand-in for the AMap search SDK's DistrictItem: one administrative area with its centre and sub-areas (the real ones come
// from the maker's servers).
package com.amap.api.services.district;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class DistrictItem {
    private final String name, adcode;
    private final LatLonPoint center;
    private final List<DistrictItem> subDistrict = new ArrayList<>();

    public DistrictItem(String name, String adcode, LatLonPoint center) {
        this.name = name;
        this.adcode = adcode;
        this.center = center;
    }

    public String getName() {
        return name;
    }

    public String getAdcode() {
        return adcode;
    }

    public LatLonPoint getCenter() {
        return center;
    }

    public List<DistrictItem> getSubDistrict() {
        return subDistrict;
    }
}
