/*
 * Base state and caption text for an overlay drawn on an AMap. The constructor adds a white,
 * right-aligned 14dip caption TextView to the given layout, and updateText fills it from
 * publisher, time and detail. setFrame and showTemporarily show an attached frame and post a
 * HideFrameTask that hides it three seconds later. Subclasses can override the empty onMarker,
 * onPosition and release hooks.
 */
package com.example.testandroid.androidapp.controller.ocean;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import org.joda.time.DateTime;

public abstract class BaseOverlay {
    /**
     * -1 marks style and index as not yet assigned.
     */
    public int style = -1;
    public int index = -1;
    public String publisher;
    public String time;
    public String title = null;
    public String detail;
    public DateTime startPoint;
    public DateTime endPoint;
    public String tag = null;
    public boolean visible;
    public String label;
    public boolean enabled = true;
    public Context context;
    FragmentManager fragmentManager;
    public AMap map;
    public LinearLayout parentLayout;
    public float scale;
    public TextView textView;
    public FrameLayout frame;

    public BaseOverlay(Context context2, AMap map2, LinearLayout base_layout1) {
        this.context = context2;
        this.map = map2;
        this.parentLayout = base_layout1;
        // Without a layout there is nowhere to show text, so textView stays null; updateText then
        // does nothing.
        if (this.parentLayout == null) {
            return;
        }
        this.textView = new TextView(context2);
        this.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
        this.textView.setTextColor(Color.WHITE);
        this.textView.setGravity(Gravity.RIGHT);
        // A layout that was GONE is made VISIBLE so the new caption can be seen; the same check
        // runs again after addView.
        if (this.parentLayout.getVisibility() == View.GONE) {
            this.parentLayout.setVisibility(View.VISIBLE);
        }
        this.parentLayout.addView(this.textView);
        if (this.parentLayout.getVisibility() == View.GONE) {
            this.parentLayout.setVisibility(View.VISIBLE);
        }
    }

    public void onMarker(Marker marker) {
    }

    public void onPosition(LatLng latLng) {
    }

    public void release() {
    }

    public void setIndex(int i) {
        this.index = i;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public final void setFrame(FrameLayout frameLayout) {
        this.frame = frameLayout;
        showTemporarily();
    }

    /**
     * Uses whatever parts are set. With publisher and time and enable true it gives publisher +
     * "发布 " + time + " " + detail. With enable false or no publisher it gives time + " " + detail,
     * and with no time it gives detail alone. Example: publisher "A", time "08:00", detail "rain",
     * enable true gives "A发布 08:00 rain". A null detail or textView leaves the text unchanged.
     */
    public final void updateText(boolean enable) {
        if (this.detail != null && this.textView != null) {
            if (this.time != null) {
                if (this.publisher != null) {
                    if (enable) {
                        this.textView.setText(this.publisher + "发布 " + this.time + " " + this.detail);
                    } else {
                        this.textView.setText(this.time + " " + this.detail);
                    }
                } else {
                    this.textView.setText(this.time + " " + this.detail);
                }
            } else {
                this.textView.setText(this.detail);
            }
        }
    }

    public final void showTemporarily() {
        if (this.frame != null) {
            this.frame.setVisibility(View.VISIBLE);
            // The hide runs 3000 ms later; calling again posts another task without cancelling the
            // earlier one.
            this.frame.postDelayed(new HideFrameTask(this), 3000);
        }
    }

    /**
     * Hides at once; a task already posted by showTemporarily still runs later and sets GONE
     * again.
     */
    public final void hide() {
        if (this.frame != null) {
            this.frame.setVisibility(View.GONE);
        }
    }
}
