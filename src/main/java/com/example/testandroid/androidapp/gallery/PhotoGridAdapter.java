package com.example.testandroid.androidapp.gallery;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.finalteam.a.c_2;
import cn.finalteam.galleryfinal.b.b_2;

import com.b.a.b.d_2;
import com.b.a.b.e_2;
import com.b.a.b.f_2;
import com.example.testandroid.androidapp.R;

import java.util.List;

/**
 * Grid of b_2 photos, one ImageView per cell.
 */
public final class PhotoGridAdapter extends BaseAdapter {
    private List<b_2> photos;

    private LayoutInflater inflater;

    private int columnWidth;

    public PhotoGridAdapter(final Activity activity, List<b_2> photos) {
        this.photos = photos;
        this.inflater = LayoutInflater.from(activity);
        // Read once, at construction.
        columnWidth = c_2.a(activity).widthPixels;
    }

    @Override
    public final int getCount() {
        return photos.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the position, not the photo; read photos directly for the item.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        d_2 options = new e_2().c().b()
                .a().f();
        ImageView imageView = (ImageView) inflater.inflate(R.layout.adapter_photo_list_item, null);
        // Cell height is a third of columnWidth minus 8 px, so a width of 1080 gives 352.
        imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, columnWidth / 3 - 8));
        b_2 photo = photos.get(position);
        f_2.a().a("file:/" + photo.a(), new com.b.a.b.e.b_2(imageView), options, null);
        return imageView;
    }
}
