/*
 * Provides one row of an offline list by inflating the shared offline-map child layout into this
 * RelativeLayout. It then keeps references to the name, size, progress text, status image and root
 * container so other code can fill them in. Construction is the only work it does.
 */
package com.example.testandroid.androidapp.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.testandroid.androidapp.R;

public class OfflineOceanView extends RelativeLayout {

    private Context context;

    private long startTime = 0, endTime = 0;

    private boolean isRunning = false;

    private TextView nameView, sizeView, progressView;
    private ImageView statusImage;

    private RelativeLayout rootLayout;
    /**
     * Created on the constructing thread, so anything posted to it runs on that thread's Looper.
     */
    Handler handler = new Handler();

    public OfflineOceanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OfflineOceanView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;
        // Inflating with this view as root attaches the layout's children directly under it, so
        // the lookups below search this view's own subtree.
        View view = LayoutInflater.from(this.context).inflate(R.layout.offlinemap_child, this);
        nameView = (TextView) view.findViewById(R.id.name);
        sizeView = (TextView) view.findViewById(R.id.name_size);
        progressView = (TextView) view.findViewById(R.id.download_progress_status);
        statusImage = (ImageView) view.findViewById(R.id.download_status_image);
        rootLayout = (RelativeLayout) view.findViewById(R.id.rl_root);

    }

}
