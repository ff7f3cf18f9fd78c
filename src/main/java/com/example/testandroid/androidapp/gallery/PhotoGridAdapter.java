/*
 * Backs a grid of local photos: each cell is a newly inflated ImageView whose height is a third of
 * the screen width minus 8 px, into which Universal Image Loader loads the photo file. The count
 * comes from the photo list, and getItem and getItemId both return the position.
 */
package com.example.testandroid.androidapp.gallery;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.toolsfinal.DeviceUtils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.example.testandroid.androidapp.R;

import java.util.List;

/**
 * Grid of PhotoInfo photos, one ImageView per cell.
 */
public final class PhotoGridAdapter extends BaseAdapter {
    private List<PhotoInfo> photos;

    private LayoutInflater inflater;

    private int columnWidth;

    public PhotoGridAdapter(final Activity activity, List<PhotoInfo> photos) {
        this.photos = photos;
        this.inflater = LayoutInflater.from(activity);
        // Screen width is read once at construction, so a later change in width does not alter
        // cell heights.
        columnWidth = DeviceUtils.getScreenPix(activity).widthPixels;
    }

    @Override
    public final int getCount() {
        return photos.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the position itself, not the PhotoInfo at that position.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // The stock gallery icon is shown while loading, on failure and when the uri is empty.
        DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnFail(android.R.drawable.ic_menu_gallery).showImageForEmptyUri(android.R.drawable.ic_menu_gallery)
                .showImageOnLoading(android.R.drawable.ic_menu_gallery).build();
        // Each call inflates a new view rather than reusing convertView.
        ImageView imageView = (ImageView) inflater.inflate(R.layout.adapter_photo_list_item, null);
        // Height example: a 1080 px wide screen gives 1080 / 3 - 8 = 352 px per cell, while width
        // fills the column.
        imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, columnWidth / 3 - 8));
        PhotoInfo photo = photos.get(position);
        ImageLoader.getInstance().displayImage("file://" + photo.getPhotoPath(), new ImageViewAware(imageView), options, null);
        return imageView;
    }
}
