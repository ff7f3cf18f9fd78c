/*
 * Delayed step that leaves the splash screen: it opens GuideActivity when activity.showGuide is
 * set and FragmentControlActivity otherwise, then finishes SplashActivity so that back does not
 * return to it.
 */
package com.example.testandroid.androidapp.activity;

/**
 * 跳转任务（Runnable延迟任务）
 */
final class SplashJumpTask implements Runnable {
    final SplashActivity activity;
    
    SplashJumpTask(SplashActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        android.content.Intent intent = new android.content.Intent();
        if (activity.showGuide) {
            intent.setClass(activity, GuideActivity.class);
        } else {
            intent.setClass(activity, FragmentControlActivity.class);
        }
        activity.startActivity(intent);
        activity.finish();
    }
}
