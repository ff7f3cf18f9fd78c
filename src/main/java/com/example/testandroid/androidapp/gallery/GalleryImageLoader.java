/*
 * Adapts the gallery library's ImageLoader interface to Universal Image Loader, loading a local
 * file path into a GFImageView at the requested width and height.
 */
package com.example.testandroid.androidapp.gallery;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.widget.GFImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

public final class GalleryImageLoader implements ImageLoader {

    /**
     * Always RGB_565 through the public constructor, which uses half the memory per pixel of
     * ARGB_8888.
     */
    private Bitmap.Config bitmapConfig;

    public GalleryImageLoader() {
        this(Bitmap.Config.RGB_565);
    }


    private GalleryImageLoader(Bitmap.Config config) {
        this.bitmapConfig = config;
    }

    @Override
    public final void displayImage(Activity activity, String path,final GFImageView imageView, Drawable defaultDrawable, int width, int height) {
        // Memory and disk caching are both off, so every display decodes the file again.
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisk(false)
                .bitmapConfig(bitmapConfig).build();
        ImageSize imageSize = new ImageSize(width, height);
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage("file://" + path, new ImageViewAware(imageView), options, imageSize, null, null);
    }
}
