/*
 * Turns pushed download-status messages into UI updates on one OfflineCityItem. msg.what holds a
 * state code that OfflineCityItem.bind maps the same way, and msg.obj holds an Integer percentage.
 */
package com.example.testandroid.androidapp.customeAmap;

import android.os.Handler;
import android.os.Message;

final class OfflineChildHandler extends Handler{
	final OfflineCityItem owner;
	OfflineChildHandler(OfflineCityItem owner) {
		this.owner = owner;
	}


	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// obj is unboxed before the switch, so every message must carry a non-null Integer, even
		// one whose code ignores it.
		int result = (Integer) msg.obj;
		switch (msg.what) {
		case 0:
			owner.showDownloading();
			break;
		case 1:
			owner.showUnzipping(result);
			break;
		case 2:
			owner.showWaiting(result);
			break;
		case 3:
			owner.showPaused(result);
			break;
		case 4:
			owner.showInstalled();
			break;
		case 6:
			owner.showIdle();
			break;
		case 101:
		case 102:
		case 103:
		case -1:
			owner.showError();
			break;
		case 7:
			// refresh UI
			owner.showDownloaded();
			break;
		}
	}
}
