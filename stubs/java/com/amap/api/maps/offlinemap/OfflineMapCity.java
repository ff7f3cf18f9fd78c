// Stand-in for the AMap SDK's OfflineMapCity: one offline package with its size, state and progress (the real ones are
// downloaded from the maker's servers).
package com.amap.api.maps.offlinemap;

public class OfflineMapCity extends City {
    private long size;
    private int state = OfflineMapManager.CHECKUPDATES;
    private int completeCode;
    String province;

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /** OfflineMapManager's state codes: 0 loading, 1 unzip, 2 waiting, 3 paused, 4 done, 6 not downloaded. */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getcompleteCode() {
        return completeCode;
    }

    public void setCompleteCode(int completeCode) {
        this.completeCode = completeCode;
    }
}
