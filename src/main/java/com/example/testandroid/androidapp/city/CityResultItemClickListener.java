/*
 * Returns the tapped row's position to the calling activity as the extra cityResultListIndex with
 * RESULT_OK, then finishes the given activity; no other data is sent back.
 */
package com.example.testandroid.androidapp.city;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class CityResultItemClickListener implements AdapterView.OnItemClickListener {
   CityResultItemClickListener(Activity result) {
      this.result = result;
   }

   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      Intent intent = new Intent();
      intent.putExtra("cityResultListIndex", position);
      this.result.setResult(Activity.RESULT_OK, intent);
      this.result.finish();
   }

   final Activity result;
}
