/*
 * Worker-thread body started by ClearCacheClickListener alongside the Glide-clearing thread. It
 * sends message 1 to FragmentSet's handler once the cache directory size formats as 0B.
 */
package com.example.testandroid.androidapp.fragment.main;

import com.example.testandroid.androidapp.utils.FileSizes;

final class WaitCacheClearedTask implements Runnable {
    final ClearCacheClickListener listener;

    WaitCacheClearedTask(ClearCacheClickListener clickListener) {
        listener = clickListener;
    }

    @Override
    public final void run() {
        // Polls until the cache directory is reported empty, then notifies the fragment.
        for (boolean flag = true; flag;)
            if ("0B".equals(FileSizes.formatFileSize(listener.fragment.cacheDirPath))) {
                boolean flag1 = false;
                listener.fragment.handler.sendEmptyMessage(1);
                flag = flag1;
            }

    }
}
