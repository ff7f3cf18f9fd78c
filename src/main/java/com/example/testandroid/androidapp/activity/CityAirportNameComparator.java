/*
 * Orders CityAirport entries alphabetically by e_name, ignoring case, for sorting the city list.
 */
package com.example.testandroid.androidapp.activity;

import com.example.testandroid.androidapp.data.CityAirport;

import java.util.Comparator;

final class CityAirportNameComparator implements Comparator {
    final SelectCityActivity activity;

    CityAirportNameComparator(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object o1, Object o2) {
        CityAirport p1 = (CityAirport) o1;
        CityAirport p2 = (CityAirport) o2;
        // Both names are lowercased first, so "Beta" and "alpha" sort as alpha before beta. A null
        // e_name on either side throws here.
        return p1.e_name.toLowerCase().compareTo(p2.e_name.toLowerCase());
    }
}
