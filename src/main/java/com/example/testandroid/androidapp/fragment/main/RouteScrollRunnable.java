/*
 * Scrolls the route fragment's underControlView horizontally to 25 dp, converted to pixels for the
 * activity's screen density; scrollTo is absolute, so running it again leaves the view in place.
 */
package com.example.testandroid.androidapp.fragment.main;

import com.example.testandroid.androidapp.utils.DisplayUtils;

final class RouteScrollRunnable implements Runnable {
    final FragmentRoute route;

    RouteScrollRunnable(FragmentRoute route) {
        this.route = route;
    }

    @Override
    public final void run() {
        this.route.underControlView.scrollTo(DisplayUtils.dpToPx(this.route.getActivity(), 25.0F), 0);
    }
}
