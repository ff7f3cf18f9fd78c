/*
 * Click handler that closes the search activity with result code 2, the same code its back button
 * sets.
 */
package com.example.testandroid.androidapp.route;

import android.view.View;

final class FinishOnClickListener implements View.OnClickListener {
	final AddSearchPointEdit editor;
	FinishOnClickListener(AddSearchPointEdit editor)
	{
		this.editor = editor;				
	}
	@Override
	public final void onClick(View v) {
		editor.setResult(2);
		editor.finish();
	}
};
