package com.example.testandroid.androidapp.gallery;

import cn.finalteam.galleryfinal.PauseOnScrollListener;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Both callbacks of PauseOnScrollListener only delegate to a call on ImageLoader.getInstance().
 */
public final class ImageLoaderLifecycle extends PauseOnScrollListener {
    @Override
    public final void resume() {
        ImageLoader.getInstance().resume();
    }

    @Override
    public final void pause() {
        ImageLoader.getInstance().pause();
    }
}
