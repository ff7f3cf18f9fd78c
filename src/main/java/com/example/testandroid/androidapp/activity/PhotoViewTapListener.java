package com.example.testandroid.androidapp.activity;

import android.view.View;

final class PhotoViewTapListener implements uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener {

    final WebViewActicity activity;

    PhotoViewTapListener(WebViewActicity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPhotoTap(View view, float x, float y) {
        // A tap on the photo only hides the photo view; nothing else is reset.
        activity.photoView.setVisibility(View.GONE);
    }
}
