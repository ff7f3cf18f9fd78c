/*
 * Handles the play button. A running playback is stopped by clearing the flag and removing the
 * pending tick. Otherwise playback starts only when at least one time-dependent layer mode is on;
 * if none is, a toast asks the user to choose content first.
 */
package com.example.testandroid.androidapp.controller.ocean;

import android.view.View;
import android.widget.ImageView;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.utils.ToastUtils;

final class PlayClickListener implements View.OnClickListener {

    final OceanButtonController controller;
    final ImageView playIcon;

    PlayClickListener(OceanButtonController controller, ImageView playIcon) {
        this.controller = controller;
        this.playIcon = playIcon;
    }

    public final void onClick(View view) {
        if (controller.playing) {
            controller.playing = false;
            this.playIcon.setImageResource(R.drawable.icon_play);
            controller.playHandler.removeMessages(1);
        } else if (controller.tempMode || controller.pointMode || controller.gridMode || controller.windMode) {
            controller.playing = true;
            this.playIcon.setImageResource(R.drawable.icon_pause);
            // Only this first tick is posted here. PlayProgressCallback schedules each later one.
            controller.playHandler.sendEmptyMessageDelayed(1, OceanButtonController.playDelay);
        } else {
            ToastUtils.showToast(controller.context, "请先选择要播放的内容");
        }

    }
}
