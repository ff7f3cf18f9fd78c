/*
 * Runnable that puts a ProfileView's scrollOffset back to 0 and invalidates the view, so the next
 * draw shows it unscrolled.
 */
package com.example.testandroid.androidapp.view;

/**
 * Brings a dragged ProfileView back to its left edge after the finger lifts.
 */
final class ResetScrollRunnable implements Runnable {
    final ProfileView view;

    ResetScrollRunnable(ProfileView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.scrollOffset = 0;
        view.invalidate();
    }
}
