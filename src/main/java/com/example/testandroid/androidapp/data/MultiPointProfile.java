/*
 * Reuses the parent's wind helpers for a route profile and keeps its own latitude and longitude
 * lists. The constructor splits each route point string into these lists.
 */
package com.example.testandroid.androidapp.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Axis labels and wind icons for a route's space profile. latlngs entries are "lat,lng".
 */
public class MultiPointProfile extends SinglePointProfile {
    private final List<String> lats = new ArrayList<>();
    private final List<String> lngs = new ArrayList<>();

    public MultiPointProfile(ProfileForSpaceData data) {
        // The parent receives no time data, which is why getSize is overridden to count route
        // points instead of times.
        super(null);
        if (data.latlngs != null) {
            for (String s : data.latlngs) {
                // For "30.5,120.1", lats gets "30.5" and lngs gets "120.1". A string without a
                // comma gives -1 here, and substring(0, -1) then throws
                // StringIndexOutOfBoundsException.
                int comma = s.indexOf(',');
                lats.add(s.substring(0, comma));
                lngs.add(s.substring(comma + 1));
            }
        }
    }

    @Override
    public int getSize() {
        return lats.size();
    }

    public List<String> getlats() {
        return lats;
    }

    public List<String> getlngs() {
        return lngs;
    }
}
