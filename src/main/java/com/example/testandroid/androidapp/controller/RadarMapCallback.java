/*
 * Parses a radar map response and signals the drawer's handler. A network failure sends 100 and a
 * null parse sends 22. A parsed result is stored in drawer.radarMapData before message 21 is sent.
 */
package com.example.testandroid.androidapp.controller;

import android.os.Message;

import com.example.testandroid.androidapp.data.RadarMapData;
import com.example.testandroid.androidapp.network.ResponseParser;
import com.example.testandroid.androidapp.network.StringResultListener;

final class RadarMapCallback implements StringResultListener {

    final ImageDrawer drawer;

    RadarMapCallback( ImageDrawer drawer ) {
        this.drawer = drawer;
    }

    @Override
    public final void onFailure() {
        drawer.handler.sendEmptyMessage( 100 );
    }

    @Override
    public final void onSuccess( String response ) {
        ResponseParser.getInstance();

        RadarMapData result = ResponseParser.parseRadarMapData( response );

        Message message = Message.obtain();
        if ( result != null ) {
            // Stored before sending because case 21 reads radarMapData from the drawer, not from
            // msg.obj.
            drawer.radarMapData = result;
            message.what = 21;
        } else {
            message.what = 22;
        }

        drawer.handler.sendMessage( message );
    }
}
