/*
 * Updates the search screen's list from messages: 0 carries parsed results in obj, 1 shows a
 * failure toast, and 3 shows the stored default list.
 */
package com.example.testandroid.androidapp.route;

import android.os.Handler;
import android.os.Message;

import com.example.testandroid.androidapp.data.SearchPointInfo;
import com.example.testandroid.androidapp.utils.ToastUtils;

import java.util.List;

/**
 * 搜索结果的消息处理
 */
final class SearchHandler extends Handler {

    final AddSearchPointEdit activity;


    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                SearchPointInfo info = (SearchPointInfo) msg.obj;
                List<SearchPointInfo.DataBean> items = info.getData();
                activity.adapter.setItems(items);
                // cachedPoints is set to the same list the adapter shows, so a click position in
                // search mode matches the row tapped.
                activity.cachedPoints = items;
                activity.adapter.notifyDataSetChanged();
                break;
            case 1:
                ToastUtils.showToast(activity, "查询失败");
                break;
            case 3:
                // Ignored while the default list has not arrived yet.
                if (activity.searchPoints != null) {
                    activity.adapter.setItems(activity.searchPoints);
                    activity.adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    SearchHandler(AddSearchPointEdit e) {
        activity = e;
    }
}
