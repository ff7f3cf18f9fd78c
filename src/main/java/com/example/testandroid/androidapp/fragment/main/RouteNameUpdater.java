/*
 * When a route-name lookup reports success, writes "start-end" into routeResultView. Each city
 * name longer than four characters is cut to its first four plus "...", so a six-character name
 * shows as four characters and an ellipsis. A false result leaves the text unchanged.
 */
package com.example.testandroid.androidapp.fragment.main;

import com.example.testandroid.androidapp.route.PointDataResponse;

final class RouteNameUpdater implements PointDataResponse {
    final FragmentRoute fragment;
    RouteNameUpdater(FragmentRoute owner) {
        this.fragment = owner;
    }
    @Override
    public final void onRouteNameChanged(boolean success) {
        if (success) {
            String str = fragment.startCityName;
            String displayDep = str.length() > 4 ? str.substring(0, 4) + "..." : str;
            str = fragment.endCityName;
            String displayArr = str.length() > 4 ? str.substring(0, 4) + "..." : str;
            fragment.routeResultView.setText(displayDep + "-" + displayArr);
        }
    }
}
