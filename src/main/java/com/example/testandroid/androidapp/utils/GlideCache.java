/*
 * Configures Glide to keep its disk cache in a GlideCache folder under an ACache folder in the
 * app's cache directory, using Glide's default disk cache size.
 */
package com.example.testandroid.androidapp.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import java.io.File;

public class GlideCache
        implements com.bumptech.glide.module.GlideModule
{
    @Override
    public final void applyOptions(Context context, GlideBuilder builder)
    {
        StringBuilder pathBuilder = new StringBuilder();
        pathBuilder.append(context.getCacheDir()).append("/ACache");
        String cachePath = pathBuilder.toString();
        File cacheDir = new File(cachePath);
        // mkdir creates only the ACache level, which works because the app cache directory
        // returned by getCacheDir already exists; the boolean result of mkdir is ignored.
        if ((!cacheDir.exists()) && (!cacheDir.isDirectory()))
            cacheDir.mkdir();
        String glideCachePath = cachePath + "/GlideCache";
        builder.setDiskCache(new DiskLruCacheFactory(glideCachePath, DiskCache.Factory.DEFAULT_DISK_CACHE_SIZE));
    }

    @Override
    public final void registerComponents(Context context, Glide glide)
    {
    }
}
