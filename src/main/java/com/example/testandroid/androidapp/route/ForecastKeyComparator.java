/*
 * Orders forecast-hour keys numerically by parsing each String with Integer.parseInt, so "24"
 * sorts after "6"; a non-numeric key throws NumberFormatException.
 */
package com.example.testandroid.androidapp.route;

import java.util.Comparator;

final class ForecastKeyComparator implements Comparator {
    final TyphoonOverlayManager owner;

    ForecastKeyComparator(TyphoonOverlayManager typhoonOverlayManager) {
        owner = typhoonOverlayManager;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        String s1 = (String) o1;
        String s2 = (String) o2;
        Integer i1 = Integer.parseInt(s1);
        Integer i2 = Integer.parseInt(s2);
        return i1 - i2;
    }
}
