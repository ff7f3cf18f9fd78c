/*
 * Connects the time seek bar to the fragment's time-based views. While the bar moves, point mode
 * reloads the point forecast for base time plus progress hours. Each active layer (radar,
 * satellite, PM2.5) also gets the new time, and frames are selected too while paused is set.
 * Releasing the bar reloads the point and frames without the 150 ms throttle and sets playProgress
 * to the final position, so message 8 playback counts on from there.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.widget.SeekBar;

import com.example.testandroid.androidapp.utils.DateUtils;

import java.util.Date;

final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    final FragmentCity city;

    ProgressSeekListener(FragmentCity cv) {
        city = cv;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (city.cityPointMode) {
            // throttle point reloads while the bar moves
            long current = new Date().getTime();
            // Throttles to one reload per 150 ms. The early return also skips the layer updates
            // below, so a change inside the window reaches no view.
            if (current - city.lastLoadTime < 150) {
                return;
            }
            city.lastLoadTime = current;
            // The sum is read by fixed positions as year(4) month(2) day(2) hour(2), so it must be
            // at least 10 characters long. A null result skips the point load and the layer
            // updates as well.
            String time = DateUtils.addHours(city.baseTime + "00", progress);
            if (time == null) {
                return;
            }
            String year = time.substring(0, 4);
            String month = time.substring(4, 6);
            String day = time.substring(6, 8);
            String hour = time.substring(8, 10);
            // An hour of "24" becomes "00", keeping the same year, month and day digits.
            if (hour.equals("24")) {
                hour = "00";
            }
            city.loadPointData(Double.parseDouble(city.lastLat),
                    Double.parseDouble(city.lastLng),
                    year, month, day, hour);
        }
        if (city.radarOn) {
            city.radarView.updateTime(progress);
        }
        if (city.satelliteOn) {
            city.satelliteView.updateTime(progress);
        }
        if (city.pm25On) {
            city.pm25View.updateTime(progress);
        }
        // Frames are selected only while paused is set; otherwise the layers only receive the new
        // time.
        if (city.paused) {
            if (city.radarOn) {
                city.radarView.selectFrame(progress);
            }
            if (city.satelliteOn) {
                city.satelliteView.selectFrame(progress);
            }
            if (city.pm25On) {
                city.pm25View.showFrame(progress);
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Touching the bar while paused is set calls togglePlay first.
        if (city.paused) {
            city.togglePlay();
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        if (city.cityPointMode) {
            // Same time handling as during a drag, but without the throttle, so the position where
            // the bar is released always reloads.
            String time = DateUtils.addHours(city.baseTime + "00", progress);
            if (time == null) {
                return;
            }
            String year = time.substring(0, 4);
            String month = time.substring(4, 6);
            String day = time.substring(6, 8);
            String hour = time.substring(8, 10);
            if (hour.equals("24")) {
                hour = "00";
            }
            city.loadPointData(Double.parseDouble(city.lastLat),
                    Double.parseDouble(city.lastLng),
                    year, month, day, hour);
        }
        if (city.radarOn) {
            city.radarView.selectFrame(progress);
        }
        if (city.satelliteOn) {
            city.satelliteView.selectFrame(progress);
        }
        if (city.pm25On) {
            city.pm25View.showFrame(progress);
        }
        // Playback message 8 increments playProgress, so syncing it here makes playback continue
        // from the released position.
        city.playProgress = progress;
    }
}
