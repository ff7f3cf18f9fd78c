/*
 * Runs once data has loaded. If any of the image, route, alert, flight or wind flags is set, it
 * shows the congestion frame for nowTime. Otherwise, when the bar is already at progress 60, it
 * shows startTimeText and moves congestion to that time using usePrimary. If not, it sets progress
 * to 60, which the 6-minute mapping in SeekBarListener puts 360 minutes after currentTime.
 * refreshLayers runs in every case.
 */
package com.example.testandroid.androidapp.controller.isoline;

import com.example.testandroid.androidapp.controller.OnDataLoadedListener;

import org.joda.time.DateTime;

final class SetProgressTask implements OnDataLoadedListener {
    final LayerController owner;
    final boolean usePrimary;

    SetProgressTask(LayerController controller, boolean usePrimary) {
        super();
        this.owner = controller;
        this.usePrimary = usePrimary;
    }

    @Override  // com.example.testandroid.androidapp.controller.OnDataLoadedListener
    public final void onDataLoaded() {
        if (this.owner.imageActive || this.owner.routeActive || this.owner.alertActive || this.owner.flightActive || this.owner.windActive) {
            this.owner.congestion.showFrameAt(this.owner.nowTime, false, this.owner.suspended);
        } else if (this.owner.timeSeekBar.getProgress() == 60) {
            DateTime startTime = DateTime.parse(this.owner.startTimeText, this.owner.timeFormatter);
            this.owner.showTime(startTime);
            this.owner.congestion.setCurrentTime(startTime);
            this.owner.congestion.showFrameAt(DateTime.parse(this.owner.startTimeText, this.owner.timeFormatter), this.usePrimary, this.owner.suspended);
        } else {
            this.owner.timeSeekBar.setProgress(60);
        }

        this.owner.refreshLayers();
    }
}
