/*
 * Exit button of a splash dialog: it dismisses the dialog first and then finishes SplashActivity,
 * so the dialog is not left attached to a finishing activity.
 */
package com.example.testandroid.androidapp.activity;

/**
 * 对话框退出按钮监听器
 */
final class SplashExitListener implements android.content.DialogInterface.OnClickListener {
    final SplashActivity activity;
    
    SplashExitListener(SplashActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
