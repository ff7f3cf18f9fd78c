package com.example.testandroid.androidapp.activity;

import android.view.View;

final class PhotoViewTapListener implements uk.co.senab.photoview.j {

    final WebViewActicity activity;

    PhotoViewTapListener(WebViewActicity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        // Calling a() only hides the photo view; nothing else is reset.
        activity.photoView.setVisibility(View.GONE);
    }
}
