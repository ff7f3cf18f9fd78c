/*
 * Radio-group handler that switches ForecastFragment to another element. It resets the element
 * flags, enables the one matching the checked button, sets cityLabel and showUnused, rewrites
 * hourTitle, then reloads the charts.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.widget.RadioGroup;

import com.example.testandroid.androidapp.R;

final class UnitCheckedListener
    implements RadioGroup.OnCheckedChangeListener
{

    UnitCheckedListener(ForecastFragment forecastfragment)
    {
        fragment = forecastfragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radiogroup, int i)
    {
        // Runs before the switch for every id, so an id that no case matches leaves all flags
        // reset while cityLabel and showUnused keep their previous values.
        ForecastFragment.resetElementFlags(fragment);
        switch (i)
        {
        case R.id.CNButton:
            ForecastFragment.enableCloud(fragment);
            fragment.cityLabel = "\u6210";
            fragment.showUnused = false;
            break;
        case R.id.CNLButton:
            ForecastFragment.enableCnl(fragment);
            fragment.cityLabel = "\u6210";
            fragment.showUnused = false;
            break;
        case R.id.RHButton:
            ForecastFragment.enableHumidity(fragment);
            fragment.cityLabel = "%";
            fragment.showUnused = false;
            break;
        // Only the RNButton and WSButton cases set showUnused to true; every other case sets it
        // false.
        case R.id.RNButton:
            ForecastFragment.enableRain(fragment);
            fragment.cityLabel = "\u6BEB\u7C73";
            fragment.showUnused = true;
            break;
        case R.id.TTButton:
            ForecastFragment.enableTemp(fragment);
            fragment.cityLabel = "\u2103";
            fragment.showUnused = false;
            break;
        case R.id.VISButton:
            ForecastFragment.enableVisibility(fragment);
            fragment.cityLabel = "\u5343\u7C73";
            fragment.showUnused = false;
            break;
        case R.id.WSButton:
            ForecastFragment.enableWind(fragment);
            fragment.cityLabel = "\u7C73/\u79D2";
            fragment.showUnused = true;
            break;
        default:
            break;
        }
        // Built after the switch so the label at the end reflects the newly checked button; the
        // four empty*Text fields are interleaved with the fixed escaped text.
        fragment.hourTitle.setText("\u53D1\u5E03\u65F6\u95F4" + fragment.emptyTempText + "\u5E74" + fragment.emptyValueText + "\u6708" + fragment.emptyWindText + "\u65E5 " + fragment.emptyHumidityText
                + "\u65F6\uff08\u6570\u636E\u5355\u4F4D\uff1a" + fragment.cityLabel + "\uFF09");
        // Called last, once the flags and label are set.
        ForecastFragment.loadElementCharts(fragment);
    }

    final ForecastFragment fragment;
}
