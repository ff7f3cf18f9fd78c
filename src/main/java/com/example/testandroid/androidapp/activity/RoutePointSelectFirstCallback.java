/*
 * Returns the points chosen in a route search fragment as the activity result. The points are
 * added to the launching intent as extra "data", and the activity finishes with result code 12.
 */
package com.example.testandroid.androidapp.activity;

import android.content.Intent;

import com.example.testandroid.androidapp.data.SearchPointInfo;
import com.example.testandroid.androidapp.fragment.routesearch.RoutePointSelectListener;

import java.io.Serializable;
import java.util.List;

final class RoutePointSelectFirstCallback implements RoutePointSelectListener {
    final RouteSerchActivity activity;

    RoutePointSelectFirstCallback(RouteSerchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPointsSelected(List<SearchPointInfo.DataBean> point) {
        Intent mIntent = activity.getIntent();
        // The cast requires the list's runtime class to be Serializable; otherwise it throws
        // ClassCastException.
        mIntent.putExtra("data", (Serializable) point);
        activity.setResult(12, mIntent);
        activity.finish();
    }
}
