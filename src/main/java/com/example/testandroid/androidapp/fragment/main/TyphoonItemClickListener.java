package com.example.testandroid.androidapp.fragment.main;

import android.view.View;
import android.widget.AdapterView;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.activity.FragmentControlActivity;
import com.example.testandroid.androidapp.data.EventTyphoonAlert;
import com.example.testandroid.androidapp.data.Typhoon;
import com.example.testandroid.androidapp.utils.DateUtils;
import com.example.testandroid.androidapp.utils.PrefsHelper;

import java.util.Iterator;
import java.util.Map;

/**
 * Toggles a typhoon's display and, on showing, records the view time and posts whether an alert is
 * still due.
 */
final class TyphoonItemClickListener implements AdapterView.OnItemClickListener {
    final FragmentRoute route;

    TyphoonItemClickListener(FragmentRoute route) {
        this.route = route;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, final View view, final int position, long id) {
        boolean flag = false;
        view.findViewById(R.id.cb_typhoon);
        // isShow still holds the old state here; it is flipped after this branch. A hidden track is
        // shown, a shown one removed.
        if (!route.typhoonData.data.get(position).isShow) {
            route.typhoonOverlay.showTyphoon(position);
            String seriesID = route.typhoonData.data.get(position).id;

            // Marks this typhoon as viewed now, before the loop, so it counts as seen.
            PrefsHelper.putString2(this.route.getActivity(), seriesID, DateUtils.getCurrentTimeString());
            // Alert while any unfinished typhoon is unseen or has data newer than its last view
            Iterator localIterator = route.typhoonData.data.iterator();
            while (localIterator.hasNext()) {
                Typhoon.Data localData = (Typhoon.Data) localIterator.next();
                seriesID = localData.id;
                String clickMark = PrefsHelper.getString(route.getActivity(), seriesID, "");
                // An empty mark means never viewed; a finished typhoon with no mark is not new.
                if ("".equals(clickMark) && !localData.isfinished) {
                    flag = true;
                    break;
                } else {
                    Map infoMap = ((FragmentControlActivity) route.getActivity()).getInfoMap();
                    if (infoMap != null && infoMap.size() > 0) {
                        String updataMark = (String) ((FragmentControlActivity) route.getActivity()).getInfoMap().get(seriesID);
                        if (updataMark != null && !"".equals(clickMark)) {
                            // Timestamps are compared as strings, which relies on the same
                            // fixed-width format on both sides.
                            if (updataMark.compareTo(clickMark) >= 0) {
                                flag = true;
                                break;
                            }
                        }
                    }
                }
            }
            org.greenrobot.eventbus.EventBus.getDefault().post(new EventTyphoonAlert(flag));
        } else {
            route.typhoonOverlay.removeTyphoon(position);
        }
        // Flipped only after the show or remove, which read the old state.
        route.typhoonData.data.get(position).isShow = !route.typhoonData.data.get(position).isShow;
        route.typhoonAdapter.notifyDataSetChanged();
    }
}
