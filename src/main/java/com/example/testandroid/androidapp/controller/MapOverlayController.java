/*
 * Holds one map overlay layer built by MapOverlayFactory from layerType, map and context, and
 * forwards touch and drag events to it. The dispatch methods do nothing until createLayer has
 * produced a layer, since each checks it for null. dismiss closes both popups and drops the layer,
 * so later events are ignored until createLayer runs again.
 */
package com.example.testandroid.androidapp.controller;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.PopupWindow;

import com.amap.api.maps.AMap;
import com.example.testandroid.androidapp.customeAmap.FrontLineDrawer;
import com.example.testandroid.androidapp.customeAmap.MapOverlayFactory;
import com.example.testandroid.androidapp.customeAmap.MarkerOverlay;
import com.example.testandroid.androidapp.customeAmap.TrackOverlay;

public final class MapOverlayController
{
    private Context context;
    private MarkerOverlay layer;
    private AMap map;
    private PopupWindow popup;
    private PopupWindow detailPopup;
    private int layerType;
    private int startValue;
    private int endValue;
    private boolean autoPlay;

    public final void dismiss()
    {
        if (popup != null) popup.dismiss();

        if (detailPopup != null) {
            detailPopup.dismiss();
            detailPopup = null;
        }

        if (layer != null) {
            layer = null;
        }
    }

    public final void dispatchTouch(MotionEvent ev) {
        if (layer != null)
            layer.updateTouchPoint(ev);
    }

    public final void createLayer() {
        layer = MapOverlayFactory.createOverlay(layerType, map, context);

        if (layer != null) {
            // Two layer kinds take extra settings from the stored values. FrontLineDrawer gets
            // style, type and the autoPlay flag, and TrackOverlay gets type and style. Any other
            // kind is left as the factory built it.
            if (layer instanceof FrontLineDrawer) {
                ((FrontLineDrawer) layer).setStyle(endValue);
                ((FrontLineDrawer) layer).setType(startValue);
                ((FrontLineDrawer) layer).setEnabled(autoPlay);
            } else if (layer instanceof TrackOverlay) {
                ((TrackOverlay) layer).setType(startValue);
                ((TrackOverlay) layer).setStyle(endValue);
            }

            layer.hide();
        }
    }

    public final void dispatchDrag(MotionEvent event) {
        if (layer != null) {
            layer.selectAt(event);
        }
    }
}
