/*
 * Restores full window brightness when the style popup closes, undoing the 0.4 alpha that
 * CustomMapStyle.show() applied.
 */
package com.example.testandroid.androidapp.customeAmap;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.PopupWindow;

final class PopupDismissListener implements PopupWindow.OnDismissListener {

    final CustomMapStyle style;

    PopupDismissListener(CustomMapStyle style){
        this.style = style;
    }

    @Override
    public final void onDismiss() {
        // Mirrors the Activity check in show(), so a non-Activity context is left untouched on
        // both sides.
        if (style.context!=null && style.context instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity)style.context).getWindow().getAttributes();
            lp.alpha = 1.0f;
            ((Activity)style.context).getWindow().setAttributes(lp);
        }
    }
}
