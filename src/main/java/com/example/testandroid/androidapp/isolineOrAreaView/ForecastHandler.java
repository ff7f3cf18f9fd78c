/*
 * Receives messages posted by the radar data and image callbacks and applies them to the shared
 * RadarForecastManager on the handler's thread. Message 0 shows a toast that no PM2.5 trend data
 * is available. Message 1 sizes the seek bar to the loaded frames and jumps to the frame nearest
 * the current time. Message 2 hands a downloaded bitmap to the manager for display. The handler
 * reads the manager's context, radarData and seekBar fields directly, so radarData must be set
 * before message 1 is sent.
 */
package com.example.testandroid.androidapp.isolineOrAreaView;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.example.testandroid.androidapp.data.SingleRadarImageInfo;
import com.example.testandroid.androidapp.utils.ToastUtils;
import org.joda.time.DateTime;

import java.util.List;

/**
 * 消息处理类
 */
final class ForecastHandler extends Handler {

    private final RadarForecastManager owner;

    ForecastHandler(RadarForecastManager radarForecastManager) {
        owner = radarForecastManager;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                ToastUtils.showToast(owner.context, "暂无PM2.5未来趋势信息");
                break;
            case 1:
                int size = owner.radarData.data.size();
                owner.seekBar.setMax(size - 1);
                // Times are compared as yyyyMMddHHmm strings; digit strings of equal length sort
                // lexically in time order, so compareTo acts as a time comparison.
                String timeNow = DateTime.now().toString("yyyyMMddHHmm");
                int index = -1;
                try {
                    List<SingleRadarImageInfo> data = owner.radarData.data;
                    for (int i = 0; i < (size - 1); i++) {
                        String time0 = data.get(i).date;
                        String time1 = data.get(i + 1).date;
                        if (timeNow.compareTo(time0) >= 0 && timeNow.compareTo(time1) < 0) {
                            // Picks the nearer end of the bracketing pair: now minus time0 of 20
                            // against time1 minus now of 80 picks i, and a tie also picks i.
                            if (Long.parseLong(timeNow) - Long.parseLong(time0) <= Long
                                    .parseLong(time1) - Long.parseLong(timeNow)) {
                                index = i;
                            } else {
                                index = i + 1;
                            }
                        } else {
                            index = -1;
                        }
                        if (index != -1) {
                            break;
                        }
                    }
                } catch (Exception e) {
                }
                // If now is before the first frame, at or after the last, or a date fails to
                // parse, index is still -1 and frame 0 is shown.
                if (index != -1) {
                    owner.seekBar.setProgress(index);
                    owner.showFrame(index);
                } else {
                    owner.seekBar.setProgress(0);
                    owner.showFrame(0);
                }
                break;
            case 2:
                Bitmap bitmap = (Bitmap) msg.obj;
                owner.showBitmap(bitmap);
                break;
        }
    }
}
