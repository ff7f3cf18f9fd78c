/*
 * Maps slider position to forecast time (baseTime plus 3 hours per step) and sends that time to
 * every active layer. While the user drags, progress changes update the label and the throttled
 * point forecast only. When the drag ends, every layer is reloaded once at the final position.
 * Changes made in code, by playback or the step buttons, reload the layers at each step.
 */
package com.example.testandroid.androidapp.controller.ocean;

import android.widget.ImageView;
import android.widget.SeekBar;

import com.example.testandroid.androidapp.R;

final class SeekProgressListener implements SeekBar.OnSeekBarChangeListener {

    final OceanButtonController controller;
    final ImageView playIcon;

    SeekProgressListener(OceanButtonController icon, ImageView playIcon) {
        this.controller = icon;
        this.playIcon = playIcon;
    }

    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The progress is saved so onStopTrackingTouch can rebuild the time from it.
        controller.progressValue = progress;
        if (controller.baseTime != null) {
            // For example, progress 5 with a base of 11:00 gives 11 + 15 = 26 hours, which is
            // 02:00 the next day. Nothing past saving the progress happens until toggleLayer has
            // set baseTime.
            controller.currentTime = controller.baseTime.plusHours(progress * 3);
            controller.updateTimeLabel(controller.currentTime);
            if (!controller.seeking) {
                if (controller.tempController != null) {
                    controller.tempController.startPoint = controller.currentTime;
                    // Each layer receives the playing flag in visible along with its new start
                    // time.
                    controller.tempController.visible = controller.playing;
                    controller.tempController.updateData();
                }
                if (controller.waveController != null) {
                    controller.waveController.startPoint = controller.currentTime;
                    controller.waveController.visible = controller.playing;
                    controller.waveController.loadData();
                }
                if (controller.swellController != null) {
                    controller.swellController.startPoint = controller.currentTime;
                    controller.swellController.visible = controller.playing;
                    controller.swellController.updateData();
                }
                if (controller.windController != null) {
                    controller.windController.startPoint = controller.currentTime;
                    controller.windController.visible = controller.playing;
                    controller.windController.updateData();
                }
            }

            // Refreshes the point forecast at most once per 400 ms, whether or not the user is
            // dragging. onStopTrackingTouch does a final refresh without this limit.
            if (controller.markerController != null && System.currentTimeMillis() - controller.lastMarkerUpdate > 400L) {
                controller.markerController.startPoint = controller.currentTime;
                controller.markerController.visible = controller.playing;
                controller.markerController.updateData();
                controller.lastMarkerUpdate = System.currentTimeMillis();
            }
        }

    }

    /**
     * Dragging stops playback and sets seeking, which defers the full layer reloads.
     */
    public final void onStartTrackingTouch(SeekBar seekBar) {
        controller.seeking = true;
        controller.playing = false;
        this.playIcon.setImageResource(R.drawable.icon_play);
        controller.playHandler.removeMessages(1);
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (controller.baseTime != null) {
            // Rebuilds the time from the saved progress and clears seeking before reloading.
            // playing is already false at this point, so every layer gets visible set to false.
            controller.currentTime = controller.baseTime.plusHours(controller.progressValue * 3);
            controller.seeking = false;
            if (controller.tempController != null) {
                controller.tempController.startPoint = controller.currentTime;
                controller.tempController.visible = controller.playing;
                controller.tempController.updateData();
            }
            if (controller.markerController != null) {
                controller.markerController.startPoint = controller.currentTime;
                controller.markerController.visible = controller.playing;
                controller.markerController.updateData();
            }
            if (controller.waveController != null) {
                controller.waveController.startPoint = controller.currentTime;
                controller.waveController.visible = controller.playing;
                controller.waveController.loadData();
            }
            if (controller.swellController != null) {
                controller.swellController.startPoint = controller.currentTime;
                controller.swellController.visible = controller.playing;
                controller.swellController.updateData();
            }
            if (controller.windController != null) {
                controller.windController.startPoint = controller.currentTime;
                controller.windController.visible = controller.playing;
                controller.windController.updateData();
            }
        }

    }
}
