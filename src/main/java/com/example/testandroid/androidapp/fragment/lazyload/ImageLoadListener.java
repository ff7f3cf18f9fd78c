/*
 * Glide request listener that gives the fragment's image view zoom gestures once the bitmap has
 * loaded.
 */
package com.example.testandroid.androidapp.fragment.lazyload;

import android.graphics.Bitmap;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * 加载监听
 */
final class ImageLoadListener implements RequestListener<String, Bitmap> {
    final ImageFragment fragment;

    ImageLoadListener( ImageFragment fragment ) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
        // 图片加载完后设置图片手势缩放控制
        fragment.photoViewAttacher = new uk.co.senab.photoview.PhotoViewAttacher(fragment.imageView);
        // Returning false tells Glide the event was not handled, so the target still receives the
        // bitmap; the exception path below returns false as well and leaves failures to the
        // target.
        return false;
    }

    @Override
    public final boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
        return false;
    }
}
