/*
 * Handles a tap on the airport detail area of the open popup. It closes the popup, shows a short
 * toast and hands the selected marker to whatever subscribes to airport events.
 */
package com.example.testandroid.androidapp.controller;

import android.view.View;

import com.example.testandroid.androidapp.data.EventAirportMessage;
import com.example.testandroid.androidapp.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

final class AirportDetailClickListener
    implements android.view.View.OnClickListener
{

    final AirportMessageHandler handler;

    @Override
    public final void onClick(View view)
    {
        handler.drawer.popupWindow.dismiss();
        ToastUtils.showToast(handler.drawer.context, "\u6B63\u5728\u52A0\u8F7D\u5256\u9762\u56FE\uFF0C\u8BF7\u7A0D\u540E");
        // Wraps the drawer's selected marker in an EventAirportMessage and posts it on the default
        // EventBus.
        EventBus.getDefault().post(new EventAirportMessage(handler.drawer.selectedMarker));
    }

    AirportDetailClickListener(AirportMessageHandler airportmessagehandler)
    {
        handler = airportmessagehandler;
    }
}
