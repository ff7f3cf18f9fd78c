/*
 * Turns the codes posted by the radar callbacks into UI work on RadarOverlayController: 0 shows a
 * no-radar-data toast, 1 sizes the seek bar to the frame list and loads the newest frame, and 2
 * displays a downloaded bitmap.
 */
package com.example.testandroid.androidapp.isolineOrAreaView;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.example.testandroid.androidapp.utils.ToastUtils;

final class RadarHandler extends Handler {
    final RadarOverlayController owner;

    RadarHandler(RadarOverlayController owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 0:
                ToastUtils.showToast(this.owner.context, "暂无雷达图信息");
                break;
            case 1:
                // With 12 frames the bar spans 0 to 11 and is set to 11, so selectFrame loads the
                // last frame.
                this.owner.seekBar.setMax(this.owner.radarData.data.size() - 1);
                this.owner.seekBar.setProgress(this.owner.radarData.data.size() - 1);
                this.owner.selectFrame(this.owner.seekBar.getProgress());
                break;
            case 2:
                this.owner.showBitmap((Bitmap) message.obj);
                break;
        }
    }
}
