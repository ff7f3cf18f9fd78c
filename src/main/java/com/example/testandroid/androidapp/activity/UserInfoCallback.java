/*
 * Parses a string response into UserInfo and reports to the main activity's handler: message 5
 * carrying the object when status_code is 0, otherwise message 6 with no payload. A failed request
 * sends no message.
 */
package com.example.testandroid.androidapp.activity;

import android.os.Message;

import com.example.testandroid.androidapp.data.UserInfo;
import com.example.testandroid.androidapp.network.ResponseParser2;
import com.example.testandroid.androidapp.network.StringResultListener;

final class UserInfoCallback
  implements StringResultListener
{
  final FragmentControlActivity activity;
  
  UserInfoCallback(FragmentControlActivity paramFragmentControlActivity)
  {
    this.activity = paramFragmentControlActivity;
  }
  
  @Override
  public final void onFailure() {}
  
  @Override
  public final void onSuccess(String paramString)
  {
    UserInfo localUserInfo = ResponseParser2.parseUserInfo(paramString);
    // A null parse result counts as a failure, so message 5 never carries a null obj.
    if ((localUserInfo == null) || (localUserInfo.getStatus_code() != 0))
    {
      this.activity.handler.sendEmptyMessage(6);
      return;
    }
    Message localMessage = Message.obtain();
    localMessage.what = 5;
    localMessage.obj = localUserInfo;
    this.activity.handler.sendMessage(localMessage);
  }
}
