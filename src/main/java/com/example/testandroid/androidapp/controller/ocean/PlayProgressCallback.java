/*
 * Runs playback. Each tick advances the shared slider one 3-hour step and schedules the next tick
 * after playDelay. At position 23 it stops playback and rewinds to 0, and the slider changes reach
 * the layers through SeekProgressListener.
 */
package com.example.testandroid.androidapp.controller.ocean;

import android.os.Handler;
import android.os.Message;

import com.example.testandroid.androidapp.R;

final class PlayProgressCallback implements Handler.Callback {

    final OceanButtonController controller;

    PlayProgressCallback(OceanButtonController controller) {
        this.controller = controller;
    }

    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (controller.timeSeekBar.getProgress() == 23) {
                    controller.playHandler.removeMessages(1);
                    controller.playing = false;
                    controller.playButton.setImageResource(R.drawable.icon_play);
                    controller.timeSeekBar.setProgress(0);
                } else {
                    controller.timeSeekBar.incrementProgressBy(1);
                    controller.playHandler.sendEmptyMessageDelayed(1, OceanButtonController.playDelay);
                }
        }

        // Returning false lets Handler go on to its own handleMessage, which does nothing for a
        // plain Handler.
        return false;
    }
}
