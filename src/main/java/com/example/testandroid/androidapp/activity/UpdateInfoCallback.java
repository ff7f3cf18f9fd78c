/*
 * Parses a string response into UpdateInfo and, when parsing gives a non-null result, sends it to
 * the main activity's handler as message 7; a null result or a failed request sends nothing.
 */
package com.example.testandroid.androidapp.activity;

import android.os.Message;

import com.example.testandroid.androidapp.data.UpdateInfo;
import com.example.testandroid.androidapp.network.ResponseParser2;
import com.example.testandroid.androidapp.network.StringResultListener;

final class UpdateInfoCallback
  implements StringResultListener
{
  final FragmentControlActivity activity;
  
  UpdateInfoCallback(FragmentControlActivity paramFragmentControlActivity)
  {
    this.activity = paramFragmentControlActivity;
  }
  
  @Override
  public final void onFailure() {}
  
  @Override
  public final void onSuccess(String paramString)
  {
    UpdateInfo localUpdateInfo = ResponseParser2.parseUpdateInfo(paramString);
    if (localUpdateInfo != null)
    {
      // Message.obtain takes a Message from the shared pool instead of allocating a new one.
      Message localMessage = Message.obtain();
      localMessage.what = 7;
      localMessage.obj = localUpdateInfo;
      this.activity.handler.sendMessage(localMessage);
    }
  }
}
