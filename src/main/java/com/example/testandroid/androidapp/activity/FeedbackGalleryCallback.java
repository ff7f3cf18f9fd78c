/*
 * Receives the photo picker's result for the feedback screen. A success replaces the activity's
 * photo list with the picked photos and tells the photo adapter to redraw.
 */
package com.example.testandroid.androidapp.activity;

import android.widget.Toast;

import java.util.List;

class FeedbackGalleryCallback implements cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback {
    final FeedbackActivity target;

    FeedbackGalleryCallback(FeedbackActivity target) {
        this.target = target;
    }

    /**
     * The error callback shows the message as a short toast.
     */
    @Override // cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback
    public void onHanlderFailure(int requestCode, String errorMsg) {
        Toast.makeText(this.target, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override // cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback
    public void onHanlderSuccess(int reqeustCode, List<cn.finalteam.galleryfinal.model.PhotoInfo> resultList) {
        // A null result leaves the current selection and grid as they are; clearing before addAll
        // makes a new pick replace the earlier one rather than extend it.
        if (resultList != null) {
            this.target.photos.clear();
            this.target.photos.addAll(resultList);
            this.target.photoAdapter.notifyDataSetChanged();
        }
    }
}
