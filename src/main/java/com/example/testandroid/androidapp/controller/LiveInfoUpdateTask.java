/*
 * Runnable that triggers a high data fetch by calling fetchHighData on its drawer.
 */
package com.example.testandroid.androidapp.controller;

final class LiveInfoUpdateTask implements Runnable {
    final LiveInfoDrawer drawer;

    LiveInfoUpdateTask(LiveInfoDrawer apply) {
        drawer = apply;
    }

    @Override
    public final void run() {
        drawer.fetchHighData();
    }
}
