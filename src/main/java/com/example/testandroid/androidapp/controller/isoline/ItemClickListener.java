/*
 * When a list item is clicked, every image drawer of the owner selects the station at the clicked
 * position. The adapter marks that position and redraws, and the owner's overlay container is
 * shown. All of this runs inside the drawer loop, so if the owner has no drawers, the adapter is
 * left unchanged and the container stays hidden.
 */
package com.example.testandroid.androidapp.controller.isoline;

import android.view.View;
import android.widget.AdapterView;

import com.example.testandroid.androidapp.adapter.RadarCityAdapter;
import com.example.testandroid.androidapp.controller.ImageDrawer;

import java.util.Iterator;

final class ItemClickListener implements AdapterView.OnItemClickListener {
    final LayerController owner;
    final RadarCityAdapter adapter;

    ItemClickListener(LayerController controller, RadarCityAdapter adapter) {
        super();
        this.owner = controller;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Iterator iterator = this.owner.imageDrawers.iterator();
        while (iterator.hasNext()) {
            ((ImageDrawer) iterator.next()).selectRadarStation(position);
            this.adapter.setSelectedPosition(position);
            this.adapter.notifyDataSetChanged();
            if (this.owner.overlayContainer == null) {
                continue;
            }

            this.owner.overlayContainer.setVisibility(View.VISIBLE);
        }
    }
}
