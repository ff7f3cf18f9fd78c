/*
 * Reacts to each edit of the search box: non-empty text marks the screen as showing search results
 * and starts a name search, while empty text switches back to the default list by sending message
 * 3.
 */
package com.example.testandroid.androidapp.route;

import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

/**
 * 搜索框的文字输入监听器
 */
final class SearchTextWatcher implements TextWatcher {

    final AddSearchPointEdit activity;

    SearchTextWatcher(AddSearchPointEdit e) {
        activity = e;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            activity.searchName = s.toString();
            if (!activity.searchName.equals("")) {//搜索框有文字的时候，执行搜索
                // The loaded flag decides which list ResultItemClickListener indexes into when a
                // row is clicked.
                activity.loaded = true;
                AddSearchPointEdit.searchPointByName(activity);
            } else {//搜索框没有文字的时候，显示原有数据列表
                activity.loaded = false;
                Message message = new Message();
                message.what = 3;
                activity.handler.sendMessage(message);
            }
        } catch (Exception e) {
            Log.i("CityAddEdit::", "输入有错误!");
        }
    }
}
