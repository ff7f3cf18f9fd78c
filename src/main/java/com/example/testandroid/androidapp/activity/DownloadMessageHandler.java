/*
 * Ignores what the message holds: any message posted to this handler just makes the activity's
 * offline list redraw.
 */
package com.example.testandroid.androidapp.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Redraws the offline map list of OceanDataDownloadActivity when AMap reports download progress.
 */
final class DownloadMessageHandler extends Handler {
    final OceanDataDownloadActivity activity;

    DownloadMessageHandler(OceanDataDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The adapter may not exist yet when a message arrives, so the check skips the refresh.
        if (activity.offlineAdapter != null) activity.offlineAdapter.notifyDataSetChanged();
    }
}
