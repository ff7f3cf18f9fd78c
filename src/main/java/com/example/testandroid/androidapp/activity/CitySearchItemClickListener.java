/*
 * Handles a tap on a search result. It shows the row's route number in a toast, returns the chosen
 * flight number and both city names to the calling activity with RESULT_OK, and then closes.
 */
package com.example.testandroid.androidapp.activity;

import java.util.Map;

/**
 * 搜索结果列表项点击监听器
 */
final class CitySearchItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final StartEndCitySerchResultActivity activity;
    
    CitySearchItemClickListener(StartEndCitySerchResultActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onItemClick(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
        Object map = activity.resultAdapter.getItem(position);
        @SuppressWarnings("unchecked")
        Map<String, Object> item = (Map<String, Object>) map;
        Object routeNum = item.get("routenum");
        android.widget.Toast.makeText(activity.getApplicationContext(), String.valueOf(routeNum), android.widget.Toast.LENGTH_SHORT).show();
        
        android.content.Intent intent = new android.content.Intent();
        // flightNumbers is read at the same position as the adapter row, so the two lists must
        // keep the same order and length.
        intent.putExtra("flightNum", activity.flightNumbers.get(position));
        intent.putExtra("startCityName", activity.startCityName);
        intent.putExtra("endCityName", activity.endCityName);
        activity.setResult(android.app.Activity.RESULT_OK, intent);
        activity.finish();
    }
}
