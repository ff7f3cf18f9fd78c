package com.example.testandroid.androidapp.fragment.lazyload;

import android.graphics.Bitmap;

import com.bumptech.glide.h.e;

/**
 * 加载监听
 */
final class ImageLoadListener implements e<String, Bitmap> {
    final ImageFragment fragment;

    ImageLoadListener( ImageFragment fragment ) {
        this.fragment = fragment;
    }

    /**
     * This builds a new attacher on the fragment's current imageView each time it fires, replacing
     * the previous one.
     */
    @Override
    public final boolean a() {
        // 图片加载完后设置图片手势缩放控制
        fragment.photoViewAttacher = new uk.co.senab.photoview.d(fragment.imageView);
        return false;
    }
}
