/*
 * Fills the four near-station fields of city.station from a parsed response and sends message 2 to
 * city.timerHandler, or resets them and sends 7.
 */
package com.example.testandroid.androidapp.fragment.main;

import com.example.testandroid.androidapp.data.NearHighInfoBean;
import com.example.testandroid.androidapp.network.ResponseParser2;
import com.example.testandroid.androidapp.network.StringResultListener;

final class NearHighCallback implements StringResultListener{
    final FragmentCity city;

    NearHighCallback(FragmentCity fc){
        city = fc;
    }

    @Override
    public void onFailure() {
        // On failure nearCityName and nearStationCode become null and both coordinates 9999.0, so
        // every failed or unusable response leaves the same values.
        city.station.nearCityName = null;
        city.station.nearLat = 9999.0;
        city.station.nearLng = 9999.0;
        city.station.nearStationCode = null;
        city.timerHandler.sendEmptyMessage(7);
    }

    @Override
    public void onSuccess(String response) {
        NearHighInfoBean nearHighDegreeInfo =
                ResponseParser2.parseNearHighInfo(response);
        // Usable means parsed, status_code 0 and data present; any other case clears all four
        // fields as a failed request does.
        if (nearHighDegreeInfo != null && nearHighDegreeInfo.getStatus_code() == 0 && nearHighDegreeInfo.getData() != null) {
            city.station.nearCityName = nearHighDegreeInfo.getData().getCname();
            city.station.nearLat = nearHighDegreeInfo.getData().getLat();
            city.station.nearLng = nearHighDegreeInfo.getData().getLng();
            city.station.nearStationCode = nearHighDegreeInfo.getData().getStationCode();
            // Message 2 is sent only after all four fields are written, so a handler reading them
            // sees a complete set.
            city.timerHandler.sendEmptyMessage(2);
        } else {
            // Delegating to onFailure puts a bad or empty response and a failed request on one
            // path: reset fields, then message 7.
            onFailure();
        }
    }
}
