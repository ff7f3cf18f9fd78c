package com.example.testandroid.androidapp.utils;

import android.content.Context;

import com.bumptech.glide.h_2;
import com.bumptech.glide.i_2;

import java.io.File;

public class GlideCache
        implements com.bumptech.glide.f.a_2
{
    @Override
    public final void a(Context context, i_2 builder)
    {
        StringBuilder pathBuilder = new StringBuilder();
        // The cache ends up at <cacheDir>/ACache/GlideCache. Only ACache is created here, and the
        // result of mkdir is ignored.
        pathBuilder.append(context.getCacheDir()).append("/ACache");
        String cachePath = pathBuilder.toString();
        File cacheDir = new File(cachePath);
        if ((!cacheDir.exists()) && (!cacheDir.isDirectory()))
            cacheDir.mkdir();
        String glideCachePath = cachePath + "/GlideCache";
        builder.a(new com.bumptech.glide.d.b.b.h(glideCachePath));
    }

    @Override
    public final void a(h_2 glide)
    {
    }
}
