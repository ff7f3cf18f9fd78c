/*
 * Toggles a typhoon's track on the map when its list row is tapped. Showing one stores the current
 * time under that typhoon's id, rechecks every typhoon for new data and posts an EventTyphoonAlert
 * with the result. Hiding one only removes its track. The isShow flag is flipped and the list
 * redrawn after either branch.
 */
package com.example.testandroid.androidapp.controller.ocean;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.activity.FragmentControlActivity;
import com.example.testandroid.androidapp.data.EventTyphoonAlert;
import com.example.testandroid.androidapp.data.Typhoon;
import com.example.testandroid.androidapp.utils.DateUtils;
import com.example.testandroid.androidapp.utils.PrefsHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

@SuppressWarnings("unchecked")
final class TyphoonItemClickListener implements AdapterView.OnItemClickListener{
    final TyphoonOverlay owner;

    TyphoonItemClickListener(TyphoonOverlay oceanTyphoon) {
        this.owner = oceanTyphoon;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        view.findViewById(R.id.cb_typhoon);
        try {
            // isShow still holds the state from before this click; it is flipped only after the
            // show or remove call returns.
            if (!owner.typhoon.data.get(position).isShow) {
                owner.overlayManager.showTyphoon(position);
                String typhoonKey = owner.typhoon.data.get(position).id;
                PrefsHelper.putString2(owner.context,typhoonKey,DateUtils.getCurrentTimeString());
                // A typhoon counts as new when it was never seen and is still active,
                // or when its latest info time is not older than the time it was last seen.
                boolean hasNewTfData = false;
                for (Typhoon.Data data : owner.typhoon.data) {
                    String key = data.id;
                    String tfTime = PrefsHelper.getString(owner.context, key, "");
                    if ("".equals(tfTime)&&(!data.isfinished)){
                        hasNewTfData = true;
                        break;
                    } else {
                        // The context must be a FragmentControlActivity, whose info map gives each
                        // typhoon's latest info time by id.
                        Map<String, String> infoMap = ((FragmentControlActivity) owner.context).getInfoMap();
                        if (infoMap != null && infoMap.size() > 0) {
                            String timeSp = (String) ((FragmentControlActivity) owner.context).getInfoMap().get(key);
                            // compareTo compares strings character by character, so both times
                            // must share one fixed-width format; for example, "9" sorts after
                            // "10".
                            if (timeSp != null && !"".equals(tfTime) && timeSp.compareTo(tfTime)>=0) {
                                hasNewTfData = true;
                                break;
                            }
                        }
                    }
                }
                EventBus.getDefault().post(new EventTyphoonAlert(hasNewTfData));

            } else {
                owner.overlayManager.removeTyphoon(position);
            }
            owner.typhoon.data.get(position).isShow = !owner.typhoon.data.get(position).isShow;
            owner.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            // An exception before the flip, such as a bad position or a context of another type,
            // is only logged, and isShow and the list stay as they were.
            Log.e("OceanTyphoon", "onItemClick: typhoon.data");
        }
    }
}
