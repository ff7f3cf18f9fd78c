/*
 * Shows one remote image with a round progress bar and pinch zoom. The arguments carry an image
 * path and a type; onCreate turns the type into a base URL. The load starts in lazyLoad only once
 * the view exists and the fragment is visible, so whichever of onCreateView or setUserVisibleHint
 * arrives last starts it. Glide draws into a RoundProgressTarget that drives the bar, and
 * ImageLoadListener attaches the zoom handler once the bitmap is ready.
 */
package com.example.testandroid.androidapp.fragment.lazyload;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.view.RoundProgressBar;

/**
 * 加载图片碎片
 */
public final class ImageFragment extends LazyFragment {
    /**
     * Path appended to the base URL to form the full image address.
     */
    private String imageIndex;

    private String baseUrl;

    private RoundProgressBar progressBar;

    private Context context;

    /** 是否创建视图 */
    private boolean viewReady;

    /** 进行加载的图片视图 */
    ImageView imageView;

    uk.co.senab.photoview.PhotoViewAttacher photoViewAttacher;

    /** 图片加载的进度目标对象 */
    RoundProgressTarget<Bitmap> target;

    /**
     * 碎片类型，决定图片的基础地址
     */
    private int fragmentIndex = 2;

    /**
     * 创建新的懒加载碎片对象
     * 
     * @param imageIndex
     *            图片索引
     * @param type
     *            碎片的类型
     * @return 图片碎片
     */
    public static ImageFragment newInstance( String imageIndex, int type ) {
        // These keys must match the ones read back in onCreate.
        Bundle args = new Bundle();
        args.putString("fragment_index", imageIndex);
        args.putInt("fragment_type", type);

        ImageFragment imageFragment = new ImageFragment();
        imageFragment.setArguments(args);
        return imageFragment;
    }

    @Override
    protected final void lazyLoad() {
        // Both onCreateView and a visible hint call this, so the guard holds the request until
        // both have happened; each later visible hint with the view ready starts a new request.
        if (viewReady && visible && imageView != null && progressBar != null) {
            target = new RoundProgressTarget<Bitmap>(this, new com.bumptech.glide.request.target.BitmapImageViewTarget(imageView), progressBar);
            target.setModel("http://weather1.example" + imageIndex);
            Log.e("CustomListFragment", "lazyLoad: " + baseUrl + imageIndex);
            // For a type outside 1 to 4 the base URL stays null and no request is made; the SOURCE
            // strategy caches the downloaded original.
            if (baseUrl != null)
                Glide.with(ImageFragment.this).load(baseUrl + imageIndex).asBitmap().dontAnimate().listener(new ImageLoadListener(this)).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(target);
        }
    }

    @Override
    public final void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        Bundle args = getArguments();
        // With no arguments, both the image path and the base URL stay null.
        if (args != null) {
            imageIndex = args.getString("fragment_index");
            fragmentIndex = args.getInt("fragment_type");
            if (fragmentIndex == 2 || fragmentIndex == 1)
                baseUrl = "http://weather1.example";
            else if (fragmentIndex == 3 || fragmentIndex == 4)
                baseUrl = "http://ocean.example/";
        }
    }

    @Override
    public final View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        View inflate = inflater.inflate(R.layout.vp_faxmap_item, container, false);
        imageView = ( ImageView ) inflate.findViewById(R.id.iv_faxpic);
        progressBar = ( RoundProgressBar ) inflate.findViewById(R.id.rpb_loading);
        // Set before lazyLoad so that a fragment that is already visible starts loading here.
        viewReady = true;
        lazyLoad();
        return inflate;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // The attacher exists only after a successful load, hence the null check.
        if (photoViewAttacher != null) {
            photoViewAttacher.cleanup();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
