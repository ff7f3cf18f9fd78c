/*
 * Turns the time seek bar's progress into an offset of 6 minutes per step from owner.currentTime
 * and sends that time to each layer group the owner holds: flight, image, hazard, wind, congestion
 * and route. While the user drags, onStartTrackingTouch sets suspended, so onProgressChanged
 * updates only the shown time and the throttled route. onStopTrackingTouch then sends the final
 * time to every group and clears suspended. A progress change with suspended false, such as one
 * set from code, updates every group at once.
 */
package com.example.testandroid.androidapp.controller.isoline;

import android.widget.SeekBar;

import com.example.testandroid.androidapp.controller.ImageDrawer;

import org.joda.time.DateTime;

import java.util.Iterator;

final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final LayerController owner;

    SeekBarListener(LayerController controller) {
        super();
        this.owner = controller;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.owner.timeStep = progress;
        // timeStep is stored before this check, so onStopTrackingTouch uses the latest progress
        // even when no time could be shown.
        if (this.owner.startTimeText == null || this.owner.currentTime == null) return;
        // Progress is multiplied by 6 before being passed to currentTime.plusMinutes; progress 10 passes 60.
        this.owner.nowTime = this.owner.currentTime.plusMinutes(progress * 6);
        this.owner.showTime(this.owner.nowTime);
        // While suspended, the layer refreshes are skipped and only the time label and the route
        // follow the bar.
        if (!this.owner.suspended) {
            Iterator flightIterator = this.owner.flightLayers.iterator();
            while (flightIterator.hasNext()) {
                // Each layer gets the new time, owner.label as its level and showDetail as its
                // ready flag, then refreshes.
                BaseOverlayController layer = (BaseOverlayController) flightIterator.next();
                layer.time = this.owner.nowTime;
                layer.setLevel(this.owner.label);
                layer.ready = this.owner.showDetail;
                layer.refresh();
            }

            Iterator drawerIterator = this.owner.imageDrawers.iterator();
            while (drawerIterator.hasNext()) {
                Object drawer = drawerIterator.next();
                // When either time is missing, drawers are moved with no limit.
                if (this.owner.nowTime == null || this.owner.selectedTime == null) {
                    ((ImageDrawer) drawer).setCurrentTime(this.owner.nowTime);
                    ((ImageDrawer) drawer).seekToTime(this.owner.nowTime, this.owner.showDetail);
                    continue;
                }

                // drawers are not moved past the selected time
                if (this.owner.nowTime.compareTo(this.owner.selectedTime) <= 0) {
                    ((ImageDrawer) drawer).setCurrentTime(this.owner.nowTime);
                    ((ImageDrawer) drawer).seekToTime(this.owner.nowTime, this.owner.showDetail);
                }
            }

            Iterator markerIterator = this.owner.markerLayers.iterator();
            while (markerIterator.hasNext()) {
                HazardOverlayController hazard = (HazardOverlayController) markerIterator.next();
                hazard.time = this.owner.nowTime;
                hazard.setLevel(this.owner.label);
                hazard.ready = this.owner.showDetail;
                hazard.refresh();
            }

            Iterator windIterator = this.owner.windLayers.iterator();
            while (windIterator.hasNext()) {
                WindBarbOverlayController wind = (WindBarbOverlayController) windIterator.next();
                wind.time = this.owner.nowTime;
                wind.setLevel(this.owner.label);
                wind.setScale(this.owner.zoomLevel);
                wind.ready = this.owner.showDetail;
                wind.refresh();
            }

            // This runs only when not suspended, so showFrameAt receives false.
            if (this.owner.congestion != null) {
                this.owner.congestion.setCurrentTime(this.owner.nowTime);
                this.owner.congestion.showFrameAt(this.owner.nowTime, this.owner.showDetail, this.owner.suspended);
            }
        }

        // throttle route updates while the bar is dragged
        if (this.owner.routeOverlay != null && System.currentTimeMillis() - this.owner.lastUpdate > 400) {
            this.owner.routeOverlay.setForecastTime(this.owner.nowTime);
            this.owner.routeOverlay.setUserSelected(this.owner.showDetail);
            this.owner.lastUpdate = System.currentTimeMillis();
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        this.owner.suspended = true;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (this.owner.currentTime == null) return;

        // Flight layers get this recomputed time. The other groups use owner.nowTime, which
        // onProgressChanged set to the same value unless startTimeText was null.
        DateTime time = this.owner.currentTime.plusMinutes(this.owner.timeStep * 6);
        Iterator iterator = this.owner.flightLayers.iterator();
        while (iterator.hasNext()) {
            BaseOverlayController layer = (BaseOverlayController) iterator.next();
            layer.time = time;
            layer.setLevel(this.owner.label);
            layer.ready = this.owner.showDetail;
            layer.refresh();
        }

        iterator = this.owner.markerLayers.iterator();
        while (iterator.hasNext()) {
            HazardOverlayController hazard = (HazardOverlayController) iterator.next();
            hazard.time = this.owner.nowTime;
            hazard.setLevel(this.owner.label);
            hazard.ready = this.owner.showDetail;
            hazard.refresh();
        }

        // On release, drawers are moved without the selected-time limit that applies during
        // progress changes.
        iterator = this.owner.imageDrawers.iterator();
        while (iterator.hasNext()) {
            Object drawer = iterator.next();
            ((ImageDrawer) drawer).setCurrentTime(this.owner.nowTime);
            ((ImageDrawer) drawer).seekToTime(this.owner.nowTime, this.owner.showDetail);
        }

        // On release, the route is updated without the throttle, and lastUpdate is reset.
        if (this.owner.routeOverlay != null) {
            this.owner.routeOverlay.setForecastTime(this.owner.nowTime);
            this.owner.routeOverlay.setUserSelected(this.owner.showDetail);
            this.owner.lastUpdate = System.currentTimeMillis();
        }

        iterator = this.owner.windLayers.iterator();
        while (iterator.hasNext()) {
            Object wind = iterator.next();
            ((WindBarbOverlayController) wind).time = this.owner.nowTime;
            ((WindBarbOverlayController) wind).setLevel(this.owner.label);
            ((WindBarbOverlayController) wind).setScale(this.owner.zoomLevel);
            ((WindBarbOverlayController) wind).ready = this.owner.showDetail;
            ((WindBarbOverlayController) wind).refresh();
        }

        if (this.owner.congestion != null) {
            this.owner.congestion.showFrameAt(this.owner.nowTime, this.owner.showDetail, this.owner.suspended);
        }

        // suspended is cleared only after the updates above, so the congestion call still receives
        // true.
        this.owner.suspended = false;
    }
}
