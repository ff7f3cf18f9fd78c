/*
 * Opens the fragment's update dialog when the update row is tapped, reaching FragmentSet through
 * the UpdateMessageCallback that installed it.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.view.View;

final class UpdateClickListener implements View.OnClickListener {
    final UpdateMessageCallback parent;

    UpdateClickListener(UpdateMessageCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        parent.owner.showUpdateDialog();
    }
}
