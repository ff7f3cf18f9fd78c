/*
 * Closes the owning DayForecastPopup's window on any touch it sees, if showing, then returns false
 * so normal touch handling continues.
 */
package com.example.testandroid.androidapp.weatherChatView;

import android.view.MotionEvent;
import android.view.View;

final class PopupDismissListener implements View.OnTouchListener {
    final DayForecastPopup owner;

    PopupDismissListener(DayForecastPopup aThis) {
        owner = aThis;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (owner.popupWindow != null && owner.popupWindow.isShowing()) {
            owner.popupWindow.dismiss();
        }
        return false;
    }
}
