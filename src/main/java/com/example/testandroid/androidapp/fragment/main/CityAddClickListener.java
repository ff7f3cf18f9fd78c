/*
 * Opens the city picker when the forecast header is tapped, using request code 1 so the choice
 * comes back through ForecastFragment.onActivityResult.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.content.Intent;
import android.view.View;

import com.example.testandroid.androidapp.city.CityAddEdit;

/**
 * 打开城市选择
 */
final class CityAddClickListener implements View.OnClickListener {
    final ForecastFragment fragment;

    CityAddClickListener(ForecastFragment fragment1) {
        super();
        fragment = fragment1;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), CityAddEdit.class);
        // searchType is "0" for an airport station and "1" otherwise.
        intent.putExtra("searchType", !fragment.station.isAirport ? "1" : "0");
        fragment.startActivityForResult(intent, 1);
    }
}
