/*
 * Closes the style popup and saves the chosen model and map indexes, which the next CustomMapStyle
 * constructor reads back as its starting selection.
 */
package com.example.testandroid.androidapp.customeAmap;

import android.view.View;

import com.example.testandroid.androidapp.utils.PrefsHelper;

final class ConfirmClickListener implements View.OnClickListener{

    final CustomMapStyle style;

    ConfirmClickListener(CustomMapStyle style){
        this.style = style;
    }

    @Override public final void onClick(View view) {
         // popupWindow stays null until show() runs, so a click before then only saves.
         if (style.popupWindow != null) {
            style.popupWindow.dismiss();
         }
        PrefsHelper.putInt2(style.context,"modelStyle",style.modelStyle);
        PrefsHelper.putInt2(style.context,"mapStyle",style.mapStyle);
    }
}
