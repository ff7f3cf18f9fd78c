/*
 * Supplies ViewPager pages from a list of ImageViews paired by index with drawable resource ids.
 * Each time a page is created, its image is decoded from the matching resource, the view is added
 * to the pager, and the view itself is returned as the page key. destroyItem removes that same
 * view, and isViewFromObject matches pages by identity, which holds because the key is the view.
 */
package com.example.testandroid.androidapp.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.testandroid.androidapp.utils.EmptyHolder;

import java.util.List;

public final class ImagePagerAdapter extends PagerAdapter {

    private Context context;

    private int[] imageResIds;

    private List<ImageView> imageViews;

    private final EmptyHolder loader;

    /**
     * 初始化数据源, 即View数组
     */
    public ImagePagerAdapter( Context activity, List<
            ImageView> imageViews, int[] sources ) {
        this.context = activity;
        this.imageResIds = sources;
        this.imageViews = imageViews;
        this.loader = new EmptyHolder();
    }

    /**
     * 从ViewPager中删除对应的View对象
     */
    @Override
    public void destroyItem( ViewGroup container, int position, Object object ) {
        container.removeView( ( View ) object );
    }

    /**
     * 获取ViewPager的个数
     */
    @Override
    public int getCount() {
        // Both sources must be present and of equal length; otherwise the pager shows no pages
        // rather than reading past the end of the shorter one.
        if ( imageResIds == null || imageViews == null ) {
            return 0;
        }
        if ( imageResIds.length != imageViews.size() ) {
            return 0;
        }
        return imageResIds.length;
    }

    /**
     * 从View集合中获取对应索引的元素, 并添加到ViewPager中
     */
    @Override
    public Object instantiateItem( ViewGroup container, int position ) {
        ImageView imageView = imageViews.get( position );
        imageView.setScaleType( ImageView.ScaleType.FIT_XY );

        Resources r = context.getResources();
        int source = imageResIds[position];
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        // 默认像素压缩比例，压缩为原图的1/2
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inJustDecodeBounds = false;
        // 获取资源图片
        Bitmap bitmap = BitmapFactory.decodeResource( r, source, opt );
        imageView.setImageBitmap( bitmap );

        container.addView( imageView );
        return imageView;
    }

    /**
     * 是否由对象生成界面
     */
    @Override
    public boolean isViewFromObject( View arg0, Object arg1 ) {
        return arg0 == arg1;
    }

}
