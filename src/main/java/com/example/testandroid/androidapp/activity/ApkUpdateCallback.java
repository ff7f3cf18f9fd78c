/*
 * Takes a string response and acts on it only while the activity's typhoonPending flag is set. It
 * parses the response into ApkUpdateData, hands it to the activity's handler as message 3, then
 * clears the flag, so later responses do nothing until the flag is set again.
 */
package com.example.testandroid.androidapp.activity;

import android.os.Message;

import com.example.testandroid.androidapp.data.ApkUpdateData;
import com.example.testandroid.androidapp.network.ResponseParser2;
import com.example.testandroid.androidapp.network.StringResultListener;

final class ApkUpdateCallback
  implements StringResultListener
{
  final FragmentControlActivity activity;
  
  ApkUpdateCallback(FragmentControlActivity paramFragmentControlActivity)
  {
    this.activity = paramFragmentControlActivity;
  }
  
  @Override
  public final void onFailure() {}
  
  @Override
  public final void onSuccess(String paramString)
  {
    if (this.activity.typhoonPending)
    {
      ApkUpdateData localApkUpdateData = ResponseParser2.parseApkUpdate(paramString);
      Message localMessage = Message.obtain();
      localMessage.what = 3;
      localMessage.obj = localApkUpdateData;
      this.activity.handler.sendMessage(localMessage);
      FragmentControlActivity.clearTyphoonPending(this.activity);
    }
  }
}
