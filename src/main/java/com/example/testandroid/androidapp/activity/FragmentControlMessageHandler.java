/*
 * Handles the main activity's background results by message code. Message 1 compares infoMap with
 * values saved in preferences and posts a typhoon alert event, and 2 polls the typhoon time and
 * schedules itself again. 3 passes on an update status code, 5 saves the user key, 6 toasts an
 * authentication failure, and 7 decides whether the update dialog appears.
 */
package com.example.testandroid.androidapp.activity;

import android.os.Handler;
import android.os.Message;

import com.example.testandroid.androidapp.data.ApkUpdateData;
import com.example.testandroid.androidapp.data.EventTyphoonAlert;
import com.example.testandroid.androidapp.data.UpdateInfo;
import com.example.testandroid.androidapp.data.UserInfo;
import com.example.testandroid.androidapp.utils.DateUtils;
import com.example.testandroid.androidapp.utils.PrefsHelper;
import com.example.testandroid.androidapp.utils.ToastUtils;

import java.util.Iterator;
import java.util.Set;

class FragmentControlMessageHandler implements Handler.Callback {
    final FragmentControlActivity target;

    FragmentControlMessageHandler(FragmentControlActivity target) {
        this.target = target;
    }

    @Override // android.os.Handler.Callback
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // flag turns true at the first key that has no saved value or whose new value
                // sorts after the saved one by String.compareTo; saved "b" with new "c" sets it.
                boolean flag = false;
                Set<String> set = this.target.infoMap.keySet();
                Iterator<String> iterator = set.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    String key = iterator.next();
                    String l = PrefsHelper.getString(this.target, key, "");
                    if ("".equals(l)) {
                        flag = true;
                        break;
                    } else if (this.target.infoMap.get(key).compareTo(l) > 0) {
                        flag = true;
                        break;
                    }
                }
                // One event is posted for each message 1, and it carries false when no key's new
                // value sorts after its saved value.
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventTyphoonAlert(flag));
                break;
            case 2:
                FragmentControlActivity.requestTyphoonTime(this.target);
                // Message 2 posts itself again with a 120000 ms delay, so once first sent it
                // repeats every two minutes.
                this.target.handler.sendEmptyMessageDelayed(2, 120000L);
                break;
            case 3:
                ApkUpdateData data = (ApkUpdateData) msg.obj;
                if (data != null) {
                    FragmentControlActivity.checkLatestVersion(this.target, data.getStatus_code());
                    break;
                }
                break;
            case 5:
                // msg.obj must be a UserInfo with data, whose key is saved under userKey.
                PrefsHelper.putString2(this.target, "userKey", ((UserInfo) msg.obj).getData().getKey());
                break;
            case 6:
                ToastUtils.showToast(this.target, "用户认证失败");
                break;
            case 7:
                UpdateInfo info = (UpdateInfo) msg.obj;
                if (info != null) {
                    try {
                        this.target.updateMessage = info.latestverisoninfo;
                        String updateSign = PrefsHelper.getString(this.target, "update_time", "");
                        // With no saved update_time the dialog shows at once; otherwise it shows
                        // only when the saved time plus one day is earlier than now, both read
                        // with the yyyyMMddHHmm pattern.
                        if ("".equals(updateSign)) {
                            this.target.showUpdateDialog();
                            break;
                        } else {
                            org.joda.time.format.DateTimeFormatter formatter = org.joda.time.format.DateTimeFormat.forPattern("yyyyMMddHHmm");
                            org.joda.time.DateTime currentDt = org.joda.time.DateTime.parse(DateUtils.getCurrentTimeString(), formatter);
                            if (org.joda.time.DateTime.parse(updateSign, formatter).plusDays(1).compareTo(currentDt) < 0) {
                                this.target.showUpdateDialog();
                                break;
                            }
                        }
                    } catch (Exception e) {
                        break;
                    }
                }
                break;
        }
        return false;
    }
}
