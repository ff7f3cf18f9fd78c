/*
 * Decorator over a Glide Target: every Target call is forwarded to the wrapped target, after the
 * progress hooks run where there are any. Subclasses override onProgress and onLoadCleared to show
 * progress, and setModel records which model the reports refer to.
 */
package com.example.testandroid.androidapp.progress;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;

/**
 * A Glide target wrapping another one, that reports the load of its model as progress: 0 when the
 * load starts, complete when the resource arrives, and a cleared load.
 */
public abstract class ProgressTarget<T, Z> implements Target<Z> {
    private final Target<Z> target;
    private T model;

    public ProgressTarget(Target<Z> target) {
        this.target = target;
    }

    public final void setModel(T model) {
        this.model = model;
    }

    public final T getModel() {
        return model;
    }

    /** The smallest change of the progress fraction worth reporting. */
    public float getUpdateThreshold() {
        // 1.0 by default, the whole range; subclasses override it to ask for finer steps.
        return 1.0f;
    }

    protected void onProgress(long progress, long total) {
    }

    protected void onLoadCleared() {
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        // Reported as 0 of 1 before forwarding, so the hook runs before the wrapped target shows
        // its placeholder.
        onProgress(0, 1);
        target.onLoadStarted(placeholder);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        // A failure uses the same hook as a clear, so subclasses cannot tell the two apart from
        // it.
        onLoadCleared();
        target.onLoadFailed(e, errorDrawable);
    }

    @Override
    public void onResourceReady(Z resource, GlideAnimation<? super Z> animation) {
        // The finished load is reported as 1 of 1, not as a byte count.
        onProgress(1, 1);
        target.onResourceReady(resource, animation);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        onLoadCleared();
        target.onLoadCleared(placeholder);
    }

    @Override
    public void getSize(SizeReadyCallback cb) {
        target.getSize(cb);
    }

    @Override
    public void setRequest(Request request) {
        target.setRequest(request);
    }

    @Override
    public Request getRequest() {
        return target.getRequest();
    }

    @Override
    public void onStart() {
        target.onStart();
    }

    @Override
    public void onStop() {
        target.onStop();
    }

    @Override
    public void onDestroy() {
        target.onDestroy();
    }
}
