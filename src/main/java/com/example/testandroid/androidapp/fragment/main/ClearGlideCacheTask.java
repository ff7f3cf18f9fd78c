/*
 * Worker-thread body that clears Glide's disk cache. Glide requires clearDiskCache to run off the
 * main thread, so ClearCacheClickListener starts it on its own thread.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.content.Context;

import com.bumptech.glide.Glide;

final class ClearGlideCacheTask implements Runnable {
    final ClearCacheClickListener listener;

    ClearGlideCacheTask(ClearCacheClickListener clickListener) {
        listener = clickListener;
    }

    @Override
    public final void run() {
        Glide.get((Context) listener.fragment.getActivity()).clearDiskCache();
    }
}
