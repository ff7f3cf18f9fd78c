/*
 * Wraps a Glide target so that load progress appears on a round progress bar. The bar is made
 * visible at the first progress report, shows the percent loaded, and is hidden again when the
 * load is cleared.
 */
package com.example.testandroid.androidapp.fragment.lazyload;

import android.view.View;

import com.bumptech.glide.request.target.Target;
import com.example.testandroid.androidapp.progress.ProgressTarget;
import com.example.testandroid.androidapp.view.RoundProgressBar;

/**
 * 图片加载进度对象
 * 
 * @param <Z>
 *            资源类
 */
final class RoundProgressTarget<Z> extends ProgressTarget<String, Z> {

    /*package*/ RoundProgressBar progressBar;
    
    final ImageFragment fragment;

    /**
     * Constructor that delegates to
     * {@link com.example.testandroid.androidapp.progress.ProgressTarget#ProgressTarget(com.bumptech.glide.request.target.Target)} .
     */
    public RoundProgressTarget( ImageFragment fragment, Target<Z> target, RoundProgressBar progressBar ) {
        super(target);
        this.fragment = fragment;
        this.progressBar = progressBar;
    }

    @Override
    public final float getUpdateThreshold() {
        // Threshold handed to ProgressTarget for deciding when progress is reported.
        return 0.1f;
    }

    @Override
    protected final void onProgress( long progress, long total ) {
        // Loads may start with the bar gone, so the first report brings it back.
        if ( progressBar.getVisibility()==View. GONE) {
            progressBar.setVisibility(View. VISIBLE) ;
        }
        // Multiplying before dividing keeps integer precision: 512 of 2048 gives 51200 / 2048 =
        // 25, whereas 512 / 2048 would give 0.
        progressBar.setProgress(( int) (( 100 * progress) / total) );
    }

    @Override
    protected final void onLoadCleared() {
        // Hides the bar once the target's load is cleared.
        if ( progressBar.getVisibility()==View. VISIBLE) {
            progressBar.setVisibility(View. GONE) ;
        }
    }
}
