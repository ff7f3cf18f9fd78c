package com.example.testandroid.androidapp.route;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.testandroid.androidapp.data.SearchPointInfo;

/**
 * 搜索结果 ListView 每一项的点击事件监听器
 */
final class ResultItemClickListener implements AdapterView.OnItemClickListener {

    final AddSearchPointEdit activity;

    ResultItemClickListener(AddSearchPointEdit e) {
        activity = e;
    }

    /**
     * The position is looked up in the list that matches loaded. cachedPoints holds search results
     * and searchPoints holds the default list. The picked item goes back under "data".
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SearchPointInfo.DataBean object;
        if (activity.loaded) {
            if (activity.cachedPoints != null) {
                object = (SearchPointInfo.DataBean) activity.cachedPoints.get(position);
                if (object != null) {
                    Intent intent = activity.getIntent();
                    intent.putExtra("data", object);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            }
        } else if (activity.searchPoints != null) {
            object = (SearchPointInfo.DataBean) activity.searchPoints.get(position);
            if (object != null) {
                Intent intent = activity.getIntent();
                intent.putExtra("data", object);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }
    }
}
