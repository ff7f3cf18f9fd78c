/*
 * Runnable that triggers a ground data fetch by calling LiveInfoDrawer.fetchGroundData for its
 * drawer.
 */
package com.example.testandroid.androidapp.controller;

final class LiveInfoRefreshTask implements Runnable {
    final LiveInfoDrawer drawer;

    LiveInfoRefreshTask(LiveInfoDrawer apply) {
        drawer = apply;
    }

    @Override
    public final void run() {
        LiveInfoDrawer.fetchGroundData(drawer);
    }
}
