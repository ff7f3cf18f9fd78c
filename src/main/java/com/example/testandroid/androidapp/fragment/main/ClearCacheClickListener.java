/*
 * Dialog button handler that empties the ACache store at once and then starts two threads. One
 * clears Glide's disk cache; the other waits for the cache directory to read empty and then
 * signals the fragment.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.content.DialogInterface;

final class ClearCacheClickListener implements android.content.DialogInterface.OnClickListener {
    final FragmentSet fragment;

    ClearCacheClickListener(FragmentSet fragmentset) {
        fragment = fragmentset;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        org.afinal.simplecache.ACache.get(fragment.getActivity()).clear();
        (new Thread(new ClearGlideCacheTask(this))).start();
        (new Thread(new WaitCacheClearedTask(this))).start();
    }
}
