/*
 * Fragment base that records whether it is shown to the user and calls lazyLoad each time it
 * becomes visible.
 */
package com.example.testandroid.androidapp.fragment.lazyload;

import android.support.v4.app.Fragment;

/**
 * 懒加载碎片基类
 */
public abstract class LazyFragment extends Fragment {
    protected boolean visible;

    /**
     * Fragment数据的懒加载
     */
    protected abstract void lazyLoad();

    @Override
    public void setUserVisibleHint( boolean isVisibleToUser ) {
        super.setUserVisibleHint(isVisibleToUser);

        // Subclasses read this flag inside lazyLoad to decide whether to load.
        if (isVisibleToUser) {
            visible = true;
            lazyLoad();
        } else
            visible = false;
    }
}
