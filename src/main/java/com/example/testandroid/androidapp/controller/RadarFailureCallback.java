/*
 * Parses a station-list response with ResponseParser and reports to the drawer's handler. A parsed
 * result with status_code 0 is sent as message 10 carrying the SingleRadarData. A network failure,
 * a null parse or a nonzero status is sent as message 0, which shows a toast and posts
 * EventHttpErrorById.
 */
package com.example.testandroid.androidapp.controller;

import android.os.Message;

import com.example.testandroid.androidapp.data.SingleRadarData;
import com.example.testandroid.androidapp.network.ResponseParser;
import com.example.testandroid.androidapp.network.StringResultListener;

final class RadarFailureCallback implements StringResultListener {

    final ImageDrawer drawer;

    RadarFailureCallback( ImageDrawer drawer ) {
        this.drawer = drawer;
    }

    @Override
    public final void onFailure() {
        // Message.obtain takes a message from the system pool instead of allocating a new one.
        Message message = Message.obtain();
        message.what = 0;

        drawer.handler.sendMessage( message );
    }

    @Override
    public final void onSuccess( String response ) {
        // ResponseParser.getInstance() is called before every parse.
        ResponseParser.getInstance();
        SingleRadarData result = ResponseParser.parseSingleRadarData( response );

        Message message = Message.obtain();
        if ( result != null && result.status_code == 0 ) {
            message.obj = result;
            message.what = 10;
        } else {
            message.what = 0;
        }

        drawer.handler.sendMessage( message );
    }
}
