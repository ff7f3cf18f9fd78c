/*
 * Turns numbered messages into UI changes on the DangerousAirportDrawer it holds. Message 1
 * rebuilds and shows the airport detail popup, 2 adds markers from loaded airport data, 3
 * refreshes marker visibility and 4 shows a toast saying that no airport info exists. Every case
 * returns false.
 */
package com.example.testandroid.androidapp.controller;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.adapter.AirportPagerAdapter;
import com.example.testandroid.androidapp.data.AirportMessageData;
import com.example.testandroid.androidapp.data.AirportMessageDetailData;
import com.example.testandroid.androidapp.utils.DisplayUtils;
import com.example.testandroid.androidapp.utils.ToastUtils;

import java.util.List;

final class AirportMessageHandler implements Handler.Callback
{
    /**
     * Shared with the listeners created here, which reach the drawer's views and popup through it.
     */
    final DangerousAirportDrawer drawer;

    AirportMessageHandler(DangerousAirportDrawer dangerousairportdrawer)
    {
        drawer = dangerousairportdrawer;
    }

    @Override
    public final boolean handleMessage(Message message)
    {
        switch (message.what)
        {
        case 1:
        {
            AirportMessageDetailData detail = (AirportMessageDetailData)message.obj;
            // Any earlier popup is closed and dropped first, so only one detail popup is open when
            // the field is reassigned below.
            if (drawer.popupWindow != null)
            {
                drawer.popupWindow.dismiss();
                drawer.popupWindow = null;
            }
            // The landing and take-off lists for the current airport are looked up by its code and
            // passed to the pager adapter along with the detail data.
            List list = (List)drawer.landDetails.get(drawer.currentAirport.airportCode);
            List list1 = (List)drawer.takeOffDetails.get(drawer.currentAirport.airportCode);
            AirportPagerAdapter airportpageradapter = new AirportPagerAdapter(drawer.context, drawer.pages, detail, list, list1);
            drawer.vpAirport.setAdapter(airportpageradapter);
            // The pager starts on page 0, so the left arrow is GONE and the right one VISIBLE,
            // matching what AirportPageListener sets for page 0.
            drawer.ivLeft.setVisibility(View.GONE);
            drawer.ivRight.setVisibility(View.VISIBLE);
            // Adds a listener that swaps the arrow visibility as pages change. Each message 1 adds
            // one more listener to the same pager.
            drawer.vpAirport.addOnPageChangeListener(new AirportPageListener(this));
            DangerousAirportDrawer.showAirportInfo(drawer, drawer.currentAirport);
            // The popup is four fifths of the screen width and four sevenths of its height, using
            // integer division. For example, 1080x1920 gives 864 by 1097 pixels. The true flag
            // makes it focusable.
            drawer.popupWindow = new PopupWindow(drawer.popupLayout, (DisplayUtils.getDisplayMetrics(drawer.context)).widthPixels * 4 / 5, (DisplayUtils.getDisplayMetrics(drawer.context)).heightPixels * 4 / 7, true);
            // A non-null background is set together with setOutsideTouchable, so a touch outside
            // the popup can dismiss it.
            drawer.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            drawer.popupWindow.setOutsideTouchable(true);
            drawer.popupWindow.setAnimationStyle(R.style.pop_animation_style);
            ((RelativeLayout)drawer.popupLayout.findViewById(R.id.rl_airport)).setOnClickListener(new AirportDetailClickListener(this));
            // The popup is centred on the container.
            drawer.popupWindow.showAtLocation(drawer.container, Gravity.CENTER, 0, 0);
            break;
        }
        case 2:
        {
            AirportMessageData data = (AirportMessageData)message.obj;
            drawer.addAirportMarkers(data);
            break;
        }
        case 3:
            drawer.updateMarkersVisibility();
            break;
        case 4:
            ToastUtils.showToast(drawer.context, "\u6682\u65F6\u6CA1\u6709\u673A\u573A\u4FE1\u606F");
            break;
        default:
            break;
        }
        // Returning false lets the Handler run its own handleMessage after this callback as well.
        return false;
    }
}
