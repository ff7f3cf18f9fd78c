/*
 * Runnable that writes an OfflineOceanZipView's download size and percentage into its text views,
 * with the paused or downloading label chosen by the paused flag.
 */
package com.example.testandroid.androidapp.view;

/**
 * Shows an OfflineOceanZipView's size and progress on the main thread; paused adds the paused mark.
 */
final class ToggleStatusRunnable implements Runnable {
    final OfflineOceanZipView view;
    final boolean paused;

    ToggleStatusRunnable(OfflineOceanZipView view, boolean paused) {
        this.view = view;
        this.paused = paused;
    }

    @Override
    public void run() {
        if (view.contentLength > 0) {
            // The size in MB is cut to two decimals: 5,767,168 bytes gives 5.5, times 100 is 550
            // after the int cast, and 550 / 100.0 shows as "5.5 M".
            view.sizeView.setText(String.valueOf((int) (view.contentLength / 1024.0 / 1024 * 100) / 100.0) + " M");
            // maxProgress against contentLength as a percentage: maxProgress 512 with
            // contentLength 1024 gives 50%.
            view.progressView.setText((paused ? "暂停 " : "下载中 ") + view.maxProgress * 100 / view.contentLength + "%");
        } else {
            // Without a positive length there is nothing to divide by, so only the label is shown.
            view.progressView.setText(paused ? "暂停" : "下载中");
        }
    }
}
