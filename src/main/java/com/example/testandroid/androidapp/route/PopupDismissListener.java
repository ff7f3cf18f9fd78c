/*
 * Chart click listener that closes the popup window stored on the handler's owning panel, and does
 * nothing while no popup has been created.
 */
package com.example.testandroid.androidapp.route;

import com.example.testandroid.androidapp.view.ChartClickListener;

final class PopupDismissListener implements ChartClickListener {
    final TimePointPopupHandler owner;

    PopupDismissListener(TimePointPopupHandler owner) { this.owner = owner; }

    @Override
    public final void onClose() {
        if (owner.owner.popupWindow != null) {
            owner.owner.popupWindow.dismiss();
        }
    }
}
