/*
 * Maps the satellite callbacks' codes to UI work on SatelliteCloudController: 0 shows a
 * no-cloud-map toast, 1 fits the seek bar to the frame list and loads the newest frame, and 2
 * shows a downloaded bitmap.
 */
package com.example.testandroid.androidapp.isolineOrAreaView;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.example.testandroid.androidapp.utils.ToastUtils;

final class SatelliteHandler extends Handler {
    final SatelliteCloudController owner;

    SatelliteHandler(SatelliteCloudController owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 0:
                ToastUtils.showToast(this.owner.context, "暂无云图信息");
                break;
            case 1:
                // For 6 frames the maximum and the progress are both 5, and that progress is
                // passed to selectFrame.
                this.owner.seekBar.setMax(this.owner.satelliteData.getData().size() - 1);
                this.owner.seekBar.setProgress(this.owner.satelliteData.getData().size() - 1);
                this.owner.selectFrame(this.owner.seekBar.getProgress());
                break;
            case 2:
                this.owner.showBitmap((Bitmap) message.obj);
                break;
        }
    }
}
