/*
 * Keeps PointFragment's circleView and seekBar in step with the recycler's scroll position. Each
 * scroll stores the first visible row in selectedIndex and reads that row's profile values. It
 * then draws either a wind reading from items 8 and 9 or, when checkSelected is false, a reading
 * from items 4 and 6. Rotations are offset by 105 degrees before they reach circleView.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.support.v7.widget.GridLayoutManager;
import android.util.Log;

import com.example.testandroid.androidapp.utils.AtmosphereCalc;

import java.text.DecimalFormat;

final class PointScrollListener implements com.lqr.recyclerview.LQRRecyclerView.OnScrolledListener {
    final PointFragment fragment;

    PointScrollListener(PointFragment pointfragment) {
        fragment = pointfragment;
    }

    @Override
    public final void onScrolled() {
        // Assumes the layout manager is a GridLayoutManager and that a row is visible; with no
        // visible row, findFirstVisibleItemPosition returns -1, which is NO_POSITION.
        fragment.selectedIndex = ((GridLayoutManager)fragment.recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        // Rows without profile values change nothing, not even the seekBar.
        if (fragment.pointBean.getData().getProfiledatas().get(fragment.selectedIndex).getOne() != null) {
            if (fragment.checkSelected) {
                // -9999 marks a missing value
                if (fragment.pointBean.getData().getProfiledatas().get(fragment.selectedIndex).getOne().get(8).doubleValue() != -9999D && fragment.pointBean.getData().getProfiledatas().get(fragment.selectedIndex).getOne().get(9).doubleValue() != -9999D) {
                    // Direction and magnitude come from the two components. For example, a
                    // direction of 200 is drawn at 95 after the 105 offset, with a label such as
                    // 7.3m/s.
                    double d1 = AtmosphereCalc.computeWindDirection(fragment.pointBean.getData().getProfiledatas().get(fragment.selectedIndex).getOne().get(8).doubleValue(), fragment.pointBean.getData().getProfiledatas().get(fragment.selectedIndex).getOne().get(9).doubleValue());
                    double d = AtmosphereCalc.computeVectorMagnitude(fragment.pointBean.getData().getProfiledatas().get(fragment.selectedIndex).getOne().get(8).doubleValue(), fragment.pointBean.getData().getProfiledatas().get(fragment.selectedIndex).getOne().get(9).doubleValue());
                    DecimalFormat format = new DecimalFormat("0.0");
                    fragment.circleView.updateDisplay((float)(d1 - 105D), (new StringBuilder()).append(format.format(d)).append("m/s").toString(), fragment.colorGreen);
                } else {
                    // Missing components give a fixed rotation of -15 and a dash label.
                    fragment.circleView.updateDisplay(-15F, "--", fragment.colorGreen);
                }
            } else
            if (fragment.pointBean.getData().getProfiledatas().get(fragment.selectedIndex).getOne().get(6).doubleValue() > 0.0D) {
                if (fragment.pointBean.getData().getProfiledatas().get(fragment.selectedIndex).getOne().get(4).doubleValue() > 0.0D)
                    fragment.circleView.updateDisplay((float)(fragment.pointBean.getData().getProfiledatas().get(fragment.selectedIndex).getOne().get(4).doubleValue() - 105D), (new StringBuilder()).append(fragment.pointBean.getData().getProfiledatas().get(fragment.selectedIndex).getOne().get(6)).append("m").toString(), fragment.colorOrange);
                else
                    fragment.circleView.updateDisplay(-15F, (new StringBuilder()).append(fragment.pointBean.getData().getProfiledatas().get(fragment.selectedIndex).getOne().get(6)).append("m").toString(), fragment.colorOrange);
            } else
            {
                // When item 6 is zero or below, a dash is shown, but the view still rotates by
                // item 4 minus 105, even when item 4 is not positive.
                fragment.circleView.updateDisplay((float)(fragment.pointBean.getData().getProfiledatas().get(fragment.selectedIndex).getOne().get(4).doubleValue() - 105D), "--", fragment.colorOrange);
            }
            // Runs only for rows with profile values, keeping the seek bar on the same index as
            // selectedIndex.
            fragment.seekBar.setPosition(fragment.selectedIndex, false);
            Log.e("tag", (new StringBuilder()).append("onScrolled: ").append(fragment.selectedIndex).toString());
        }
    }
}
