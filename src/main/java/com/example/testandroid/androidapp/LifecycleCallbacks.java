/*
 * Keeps a running count of started activities on the shared MyApplication: each start adds one and
 * each stop takes one away, and every other lifecycle callback does nothing. The count is only
 * right if this object is registered with the application before any activity starts.
 */
package com.example.testandroid.androidapp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the application's started activities in MyApplication.activityCount.
 */
final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * The counter lives on the application, so every registered instance updates the same field.
     */
    final MyApplication application;

    LifecycleCallbacks(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Start and stop come in pairs for each activity. For example, A started, B started and A
        // stopped leaves 1, and the count is back at 0 once all activities are stopped.
        application.activityCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        application.activityCount--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
