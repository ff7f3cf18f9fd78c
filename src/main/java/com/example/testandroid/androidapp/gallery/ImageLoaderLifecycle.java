package com.example.testandroid.androidapp.gallery;

import cn.finalteam.galleryfinal.i;

import com.b.a.b.f_2;

/**
 * Both callbacks of i only delegate to a call on f_2.a().
 */
public final class ImageLoaderLifecycle extends i {
    @Override
    public final void a() {
        f_2.a().c();
    }

    @Override
    public final void b() {
        f_2.a().b();
    }
}
