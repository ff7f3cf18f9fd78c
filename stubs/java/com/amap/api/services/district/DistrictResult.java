// Stand-in for the AMap search SDK's DistrictResult: the areas found and the error state (the real one comes from the maker's servers).
package com.amap.api.services.district;

import com.amap.api.services.core.AMapException;

import java.util.ArrayList;

public class DistrictResult {
    private final ArrayList<DistrictItem> district;
    /**
     * Always the success code 1000 here; the AMap search SDK's result carries the error its server
     * returns.
     */
    private final AMapException exception = new AMapException("success", AMapException.CODE_AMAP_SUCCESS);

    public DistrictResult(ArrayList<DistrictItem> district) {
        this.district = district;
    }

    public ArrayList<DistrictItem> getDistrict() {
        return district;
    }

    public AMapException getAMapException() {
        return exception;
    }
}
