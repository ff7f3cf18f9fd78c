/*
 * Finishes SignActivity when its back control is tapped and returns to the previous screen,
 * without setting a result here.
 */
package com.example.testandroid.androidapp.activity;

/**
 * 返回按钮监听器
 */
final class SignBackListener implements android.view.View.OnClickListener {
    final SignActivity activity;

    SignBackListener(SignActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View v) {
        activity.finish();
    }
}
