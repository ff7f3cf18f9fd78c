package com.example.testandroid.androidapp.gallery;

import android.graphics.Bitmap;

import cn.finalteam.galleryfinal.h;
import cn.finalteam.galleryfinal.widget.GFImageView;

import com.b.a.b.a.f;
import com.b.a.b.d_2;
import com.b.a.b.e_2;
import com.b.a.b.f_2;

public final class GalleryImageLoader implements h {

    private Bitmap.Config bitmapConfig;

    /**
     * Defaults to RGB_565. The config cannot be chosen from outside because the other constructor
     * is private.
     */
    public GalleryImageLoader() {
        this(Bitmap.Config.RGB_565);
    }


    private GalleryImageLoader(Bitmap.Config config) {
        this.bitmapConfig = config;
    }

    @Override
    public final void a(String path,final GFImageView imageView, int width, int height) {
        d_2 options = new e_2().e().d()
                .a(bitmapConfig).f();
        f imageSize = new f(width, height);
        f_2.a().a("file://" + path, new com.b.a.b.e.b_2(imageView), options, imageSize);
    }
}
