/*
 * Reacts to each change in the search box. Non-empty text is sent as a form field "param" to the
 * station or airport lookup endpoint for the current mode, and the reply goes to
 * StationListCallback or AirportListCallback. Empty text ends the search and rebuilds the list
 * from the saved rows. Any exception is logged and the change is otherwise ignored.
 */
package com.example.testandroid.androidapp.city;

import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.example.testandroid.androidapp.network.HttpUtils;

import java.util.HashMap;

//搜索框文本监听器
final class SearchTextWatcher implements TextWatcher {
    final CityAddEdit activity;

    SearchTextWatcher(CityAddEdit cityAddEdit) {
        activity = cityAddEdit;
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            // The keyword is kept on the activity, which holds the search state.
            activity.searchKeyword = s.toString();
            if (!activity.searchKeyword.equals("")) {
                // The flag is set as soon as a request goes out, before any reply arrives. addItem
                // and the empty-text branch clear it.
                activity.isSearching = true;
                if (activity.isStationSearch) {
                    String urlStation = String.format("http://api.weather.example/station/infofrompynamecode?param=%s", new Object[]{activity.searchKeyword});
                    if (activity.searchKeyword != null) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("param", activity.searchKeyword);
                        String requestUrl = "http://api.weather.example/station/infofrompynamecode";
                        StationListCallback callback = new StationListCallback(activity);
                        // Each non-empty change sends its own request, so typing "abc" sends
                        // three.
                        HttpUtils.postForm(requestUrl, params, callback);
                    }
                } else {
                    String urlAirport = String.format("http://api.weather.example/airport/infofromnameicao3icao4?param=%s", new Object[]{activity.searchKeyword});
                    if (activity.searchKeyword != null) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("param", activity.searchKeyword);
                        String requestUrl = "http://api.weather.example/airport/infofromnameicao3icao4";
                        AirportListCallback callback = new AirportListCallback(activity);
                        HttpUtils.postForm(requestUrl, params, callback);
                    }
                }
            } else {
                activity.isSearching = false;
                // The saved CityItem objects are copied one by one into items, so the list holds
                // the same objects, but a later clear or removal on items leaves originalItems
                // intact.
                activity.items.clear();
                for (int i = 0; i < activity.originalItems.size(); i++) {
                    activity.items.add(activity.originalItems.get(i));
                }
                Message message = new Message();
                message.what = 0;
                activity.handler.sendMessage(message);
            }
        } catch (Exception e) {
            // The text box keeps its content. Only the list update for this change is lost.
            Log.i("CityAddEdit::", "输入有错误!");
        }
    }

    /**
     * Only onTextChanged does work; the other two callbacks are left empty.
     */
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void afterTextChanged(Editable s) {
    }

}
