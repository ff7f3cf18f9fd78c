/*
 * Closes StartEndCitySerchResultActivity when the back control is tapped, without setting a result
 * here.
 */
package com.example.testandroid.androidapp.activity;

/**
 * 返回按钮监听器
 */
final class CitySearchBackListener implements android.view.View.OnClickListener {
    final StartEndCitySerchResultActivity activity;

    CitySearchBackListener(StartEndCitySerchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View v) {
        activity.finish();
    }
}
