/*
 * Dialog button handler that closes the dialog first. It then asks AppMarketUtils to open the app
 * market for this app's own package name, taken from the hosting activity.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.content.DialogInterface;

import com.example.testandroid.androidapp.utils.AppMarketUtils;

final class RestartAppListener implements android.content.DialogInterface.OnClickListener {
    final FragmentSet fragment;

    RestartAppListener(FragmentSet fragmentset) {
        fragment = fragmentset;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
        new AppMarketUtils();
        AppMarketUtils.openAppMarket(fragment.getActivity(), fragment.getActivity().getPackageName());
    }
}
