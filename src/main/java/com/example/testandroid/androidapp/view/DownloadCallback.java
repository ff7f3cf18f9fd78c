/*
 * Passes a download's events into the view's fields. Progress and error only record state and ask
 * the view to refresh its status, while finish posts the install step through the view's handler.
 */
package com.example.testandroid.androidapp.view;

import com.example.testandroid.androidapp.download.DownloadTask;

/**
 * Keeps an OfflineOceanZipView's sizes and progress from its download thread and hands the
 * finished file to the view's install on the main thread.
 */
final class DownloadCallback implements DownloadTask.Callback {
    final OfflineOceanZipView view;

    DownloadCallback(OfflineOceanZipView view) {
        this.view = view;
    }

    @Override
    public void onStart(long total) {
        view.contentLength = total;
    }

    @Override
    public void onProgress(long done) {
        // maxProgress holds the bytes done so far, not a limit.
        view.maxProgress = done;
        OfflineOceanZipView.postDownloadingStatus(view);
    }

    @Override
    public void onFinish() {
        // Sets progress to the full length first, so the status shows completion even if the last
        // progress event fell short.
        view.maxProgress = view.contentLength;
        view.handler.post(new Runnable() {
            @Override
            public void run() {
                OfflineOceanZipView.onDownloadFinished(view);
            }
        });
    }

    @Override
    public void onError(Exception e) {
        // Keeps the bytes reached when the failure happened in breakPoint.
        view.breakPoint = view.maxProgress;
        view.postStatusUpdate(true);
    }
}
