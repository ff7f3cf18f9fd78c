/*
 * Fragment that keeps its hosting activity as a Context and offers a location callback that does
 * nothing by default.
 */
package com.example.testandroid.androidapp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * 包含 Context 对象
 */
public class ContextFragment extends Fragment {

    public Context activity;

    /**
     * 位置更新回调，默认不做处理
     */
    public void updateLocation( double lat, double lng, boolean moveToCurrent ) {
    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState ) {
        super.onActivityCreated(savedInstanceState);
        // Stays null until this callback runs.
        activity = getActivity();
    }
}
