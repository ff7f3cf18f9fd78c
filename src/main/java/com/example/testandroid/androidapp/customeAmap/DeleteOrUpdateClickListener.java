/*
 * Handles the two-choice dialog that OfflineCityItem shows for cities in state 4: it always
 * dismisses the item's dialog, then choice 0 removes the city's offline data and choice 1 asks the
 * manager to update it.
 */
package com.example.testandroid.androidapp.customeAmap;

import android.content.DialogInterface;

import com.amap.api.maps.AMapException;

final class DeleteOrUpdateClickListener implements
		DialogInterface.OnClickListener {
	final OfflineCityItem owner;
	final String cityName;

	DeleteOrUpdateClickListener(OfflineCityItem owner, String cityName) {
		this.owner = owner;
		this.cityName = cityName;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.dialog.dismiss();
		if (owner.manager != null) {
			switch (which) {
			case 0:
				owner.manager.remove(cityName);
				break;
			// An update failure is only printed, and the dialog is already closed, so the user
			// sees nothing.
			case 1:
				try {
					owner.manager.updateOfflineCityByName(cityName);
				} catch (AMapException e) {
					e.printStackTrace();
				}
				break;
			}

		}
	}

}
