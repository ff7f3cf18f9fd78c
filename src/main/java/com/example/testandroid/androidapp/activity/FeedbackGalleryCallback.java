package com.example.testandroid.androidapp.activity;

import android.widget.Toast;

import java.util.List;

class FeedbackGalleryCallback implements cn.finalteam.galleryfinal.f {
    final FeedbackActivity target;

    FeedbackGalleryCallback(FeedbackActivity target) {
        this.target = target;
    }

    /**
     * The error callback shows the message as a short toast (duration 0).
     */
    @Override // cn.finalteam.galleryfinal.f
    public void a(String errorMsg) {
        Toast.makeText(this.target, errorMsg, 0).show();
    }

    @Override // cn.finalteam.galleryfinal.f
    public void a(List<cn.finalteam.galleryfinal.b.b_2> resultList) {
        // A null result keeps the current selection. Otherwise the selection is replaced, not
        // appended to.
        if (resultList != null) {
            this.target.photos.clear();
            this.target.photos.addAll(resultList);
            this.target.photoAdapter.notifyDataSetChanged();
        }
    }
}
