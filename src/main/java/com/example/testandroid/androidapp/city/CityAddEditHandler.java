/*
 * For message code 0, tells the activity's adapter to redraw, on the thread this handler was
 * created on; the list callbacks send that code after clearing the items.
 */
package com.example.testandroid.androidapp.city;

import android.os.Handler;
import android.os.Message;

final class CityAddEditHandler extends Handler {
   CityAddEditHandler(CityAddEdit activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void handleMessage(Message msg) {
      switch(msg.what) {
         case 0:
            activity.adapter.notifyDataSetChanged();
            break;
      }
   }

   final CityAddEdit activity;
}
