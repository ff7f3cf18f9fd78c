/*
 * Shows one of two bundled help images in a zoomable image view, chosen by the integer "index"
 * extra, with an optional "title" extra for the header text. onCreate wires the back button, reads
 * the extras, and configures the image view only when a known index was given. The loading layout
 * is kept in a field rather than a local.
 */
package com.example.testandroid.androidapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.example.testandroid.androidapp.R;

public class HelpDetailActivity extends Activity {
    /**
     * Package-private, so classes in this package that are handed this activity can reach it. It
     * is assigned in onCreate.
     */
    LinearLayout loadingLayout;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_help_detail);
        ImageView close = (ImageView) this.findViewById(R.id.ib_back);
        close.setVisibility(View.VISIBLE);
        TextView title = (TextView) this.findViewById(R.id.tv_title);
        // Cleared first, so the header stays blank when there is no intent or no title extra.
        // Otherwise the title extra overwrites it below.
        title.setText("");
        close.setOnClickListener(new HelpDetailCloseClickListener(this));
        this.loadingLayout = (LinearLayout) this.findViewById(R.id.ll_loading);
        SubsamplingScaleImageView imagePreview = (SubsamplingScaleImageView) this.findViewById(R.id.imageView);
        Intent intent = this.getIntent();
        // -1 means no image was chosen. Any index other than 0 or 1 leaves it at -1, and the image
        // view then gets no image, scale settings or event listener.
        int imageRes = -1;
        if(intent != null) {
            // A missing index defaults to 0, so an intent with no extras still shows the
            // versionapp_4_0 drawable.
            int resPic = intent.getIntExtra("index", 0);
            String titleName = intent.getStringExtra("title");
            if(resPic == 0) {
                imageRes = R.drawable.versionapp_4_0;
            } else if(resPic == 1) {
                imageRes = R.drawable.help;
            }

            if(titleName != null) {
                title.setText(titleName);
            }
        }

        if(imageRes != -1) {
            imagePreview.setImage(com.davemorrissey.labs.subscaleview.ImageSource.resource(imageRes));
            imagePreview.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
            imagePreview.setZoomEnabled(true);
            // Starts at half scale, centred on point (0,0) of the image.
            imagePreview.setScaleAndCenter(0.5F, new PointF(0.0F, 0.0F));
            imagePreview.setOnImageEventListener(new HelpDetailHideListener(this));
        }
    }
}
