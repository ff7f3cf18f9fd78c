/*
 * Pairs a PhotoView with its Context, both fixed at construction and kept in private fields.
 */
package com.example.testandroid.androidapp.photo;

import android.content.Context;

import uk.co.senab.photoview.PhotoView;

public final class PhotoViewHolder {
    private PhotoView photoView;
    private Context context;

    public PhotoViewHolder(Context context, PhotoView photoView) {
        this.photoView = photoView;
        this.context = context;
    }
}
