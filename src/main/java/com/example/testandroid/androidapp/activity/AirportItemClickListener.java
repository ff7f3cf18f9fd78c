/*
 * Handles a tap on an airport search result: it reads the tapped entry from the activity's results
 * list, posts it on the default EventBus as an EventAirportQueryReuslt, then hides the keyboard
 * and closes the activity.
 */
package com.example.testandroid.androidapp.activity;

import android.view.View;
import android.widget.AdapterView;

import com.example.testandroid.androidapp.data.EventAirportQueryReuslt;

final class AirportItemClickListener implements AdapterView.OnItemClickListener {
    final AirportQueryActivity activity;

    AirportItemClickListener(final AirportQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String airport = (String)this.activity.results.get(position);
        // A null entry leaves the screen open and posts nothing.
        if(airport != null) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new EventAirportQueryReuslt(airport));
            this.activity.hideKeyboard();
            this.activity.finish();
        }

    }
}
