// Stand-in for the AMap SDK's AMapLocationListener: receives positions on the main thread (the real ones come from the maker's servers).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
