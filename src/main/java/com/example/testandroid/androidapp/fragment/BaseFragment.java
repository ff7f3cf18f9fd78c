/*
 * Base fragment whose subclasses supply their view through createView. onCreateView builds that
 * view, then calls loadData before returning it, and onUserVisible runs each time the fragment is
 * marked visible to the user; both hooks do nothing by default.
 */
package com.example.testandroid.androidapp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 基类碎片类，在需要更新用户可视时所需的数据内容进行更新操作
 */
public abstract class BaseFragment extends Fragment {
    public abstract View createView();

    /**
     * 在视图创建后加载数据
     */
    public void loadData() {
    }

    /**
     * 当 Fragment 可见时执行的回调函数
     */
    public void onUserVisible() {
    }

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        View view = createView();
        // 页面创建后进行数据加载操作
        loadData();
        return view;
    }

    @Override
    public void setUserVisibleHint( boolean isVisibleToUser ) {
        super.setUserVisibleHint(isVisibleToUser);

        // A hint of false triggers no callback.
        if (isVisibleToUser) {
            onUserVisible();
        }
    }
}
