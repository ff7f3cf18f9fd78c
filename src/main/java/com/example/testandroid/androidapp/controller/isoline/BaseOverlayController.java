/*
 * Holds the shared state of one map overlay layer: the map, a container that gains a right-aligned
 * white info TextView on construction, the chosen time, level and element, and an optional loading
 * view. Subclasses implement refresh and clear, and they fill issueTime, validTime and label
 * before calling updateInfoText to rewrite that text. showLoading makes the loading view visible
 * and schedules a HideViewTask that hides it after 3000 ms, while hideLoading hides it at once.
 */
package com.example.testandroid.androidapp.controller.isoline;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;

/**
 * Basic Overlay Control Support.
 */
public abstract class BaseOverlayController {

    public AMap map;
    public Context context;
    public LinearLayout container;
    public org.joda.time.DateTime time;
    /**
     * lastTime and lastLevel record the values of the last fetch, so subclasses can skip refresh
     * work when time and level are unchanged.
     */
    public org.joda.time.DateTime lastTime;
    public String level = null;
    public String lastLevel = null;
    /**
     * The value -1 means not set; subclasses check for it before they choose levels or URLs.
     */
    public int layerType = -1;
    public int elementType = -1;
    public String elementCode;
    public String label;
    public TextView infoView;
    public boolean enabled = true;
    public boolean ready;
    public float scale;
    public String issueTime;
    public String validTime;
    public FrameLayout loadingView;

    public BaseOverlayController(Context context, AMap map, LinearLayout container) {
        this.context = context;
        this.map = map;
        this.container = container;
        infoView = new TextView(context);
        infoView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
        infoView.setTextColor(Color.WHITE);
        infoView.setGravity(Gravity.RIGHT);
        // The container is made visible so the new info line shows even if an earlier clear hid
        // the container when it became empty.
        if (container.getVisibility() == View.GONE) {
            container.setVisibility(View.VISIBLE);
        }
        this.container.addView(infoView);
        if (this.container.getVisibility() == View.GONE) {
            this.container.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Overlay logic that requires subclass implementation.
     */
    public abstract void refresh();

    /**
     * Method for setting map zoom.
     */
    public void setScale(float scale) {
        this.scale = scale;
    }

    /**
     * Method for setting element.
     */
    public void setElementType(int elementType) {
        this.elementType = elementType;
    }

    /**
     * Attaching a loading view shows it at once, which also starts the 3000 ms auto-hide.
     */
    public final void setLoadingView(FrameLayout frameLayout) {
        loadingView = frameLayout;
        showLoading();
    }

    /**
     * Method for setting altitude.
     */
    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * A method of refreshing information.
     */
    public final void updateInfoText(boolean isIssue) {
        // Picks the text from what is set: with no validTime, only the label; with validTime but
        // no issueTime, or with isIssue false, validTime and label; only when both times are set
        // and isIssue is true is the issue time and its suffix put in front. Nothing happens while
        // label or infoView is null, for example after clear.
        if (label != null && infoView != null) {
            if (validTime != null) {
                if (issueTime != null) {
                    if (isIssue) {
                        infoView.setText(issueTime + "发布 " + validTime + " " + label);
                    } else {
                        infoView.setText(validTime + " " + label);
                    }
                } else {
                    infoView.setText(validTime + " " + label);
                }
            } else {
                infoView.setText(label);
            }
        }
    }

    /**
     * Clean up implementation logic that requires subclasses.
     */
    public abstract void clear();

    public final void showLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            // The view is hidden 3000 ms later even if loading has not finished; hideLoading can
            // hide it sooner.
            loadingView.postDelayed(new HideViewTask(this), (long) 3000);
        }
    }

    public final void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }
}
