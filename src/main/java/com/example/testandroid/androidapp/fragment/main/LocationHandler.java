package com.example.testandroid.androidapp.fragment.main;

import android.os.Handler;
import android.os.Message;

import com.example.testandroid.androidapp.utils.CoordinateFormat;
import com.example.testandroid.androidapp.utils.NumberFormats;

/**
 * Receives either "lat,lng" text or the marker "finish" as msg.obj.
 */
final class LocationHandler extends Handler {
    final FragmentCity city;

    LocationHandler(FragmentCity cv) {
        city = cv;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        String latlng = (String) msg.obj;
        // "finish" is stored in both text fields. Message 10 is scheduled 30 s later; it falls
        // back to default coordinates if no station code exists.
        if (latlng.equals("finish")) {
            city.latText = "finish";
            city.lngText = "finish";
            city.requestLocation();
            city.timerHandler.sendEmptyMessageDelayed(10, 30000);
        } else if (city.cityPointMode) {
            String[] ll = latlng.split(",");
            // A string that doesn't split into exactly two parts keeps the previous text values,
            // which are still parsed below.
            if (ll != null && ll.length == 2) {
                city.latText = NumberFormats.formatTwoDecimalString(ll[0]);
                city.lngText = NumberFormats.formatTwoDecimalString(ll[1]);
            }
            city.cityPointLatLng.setText(CoordinateFormat
                    .formatCoordinates(Double.parseDouble(city.latText),
                            Double.parseDouble(city.lngText)));
            // Compares the formatted text, so a move that formats to the same strings reloads
            // nothing. lastLat and lastLng take the new point before the bar goes back to 0, as
            // the bar's listener reloads the point they name.
            if (!city.latText.equals(city.lastLat) || !city.lngText.equals(city.lastLng)) {
                city.loadPointData(Double.parseDouble(city.latText),
                        Double.parseDouble(city.lngText), null, null, null, null);
                FragmentCity.resetBaseTime(city);
                city.lastLat = city.latText;
                city.lastLng = city.lngText;
                city.timeSeekBar.setProgress(0);
                if (city.paused) {
                    city.togglePlay();
                }
            }
        }

    }
}
