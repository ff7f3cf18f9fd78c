/*
 * Handles the one-choice "删除" dialog that OfflineCityItem shows: it closes the item's current
 * dialog, then removes the titled city's offline data if a manager exists.
 */
package com.example.testandroid.androidapp.customeAmap;

import android.content.DialogInterface;

final class DeleteClickListener implements DialogInterface.OnClickListener {
	final OfflineCityItem owner;
	final String title;

	DeleteClickListener(OfflineCityItem owner, String title) {
		this.owner = owner;
		this.title = title;
	}


	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.dialog.dismiss();
		if (owner.manager != null) {
			switch (which) {
			case 0:
				owner.manager.remove(title);
				break;
			}
		}
	}
}
