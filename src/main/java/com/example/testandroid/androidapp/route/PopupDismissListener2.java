/*
 * Dismisses RouteInfoPopup's window, if showing, on any touch it intercepts, and returning false
 * leaves the touch unconsumed.
 */
package com.example.testandroid.androidapp.route;

import android.view.MotionEvent;
import android.view.View;

final class PopupDismissListener2 implements View.OnTouchListener {
	final RouteInfoPopup popup;		
 	
	PopupDismissListener2(RouteInfoPopup popup) {
		this.popup = popup;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
        	
		// Unlike RouteInfoPopup.dismiss, popupWindow is not set to null here, so the next
		// showPopup reuses this window.
		if(popup.popupWindow!=null && popup.popupWindow.isShowing())
			popup.popupWindow.dismiss();
        
        return false;
	}

}
