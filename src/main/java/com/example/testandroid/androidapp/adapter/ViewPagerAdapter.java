/*
 * Shows a fixed list of prebuilt views as ViewPager pages. A page is created by adding the view at
 * its index to the pager and returning that view as its key, and it is removed by taking that view
 * out again.
 */
package com.example.testandroid.androidapp.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class ViewPagerAdapter extends PagerAdapter {

    private List<View> views=null;

    /**
     * 初始化数据源, 即View数组
     */
    public ViewPagerAdapter(List<View> views){
        this.views = views;
    }

    /**
     * 从ViewPager中删除对应的View对象
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * 获取ViewPager的个数
     */
    @Override
    public int getCount() {
        return views.size();
    }

    /**
     * 从View集合中获取对应索引的元素, 并添加到ViewPager中
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    /**
     * 是否由对象生成界面
     */
    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Identity works because instantiateItem returns the view itself as the key.
        return arg0 == arg1;
    }

}
