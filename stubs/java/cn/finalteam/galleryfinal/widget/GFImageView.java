// Stand-in for GalleryFinal 1.4 (cn.finalteam.galleryfinal), which is not served: GFImageView.
package cn.finalteam.galleryfinal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The ImageView that the picker hands to the app's ImageLoader. */
public class GFImageView extends ImageView {
    public GFImageView(Context context) { super(context); }

    public GFImageView(Context context, AttributeSet attrs) { super(context, attrs); }

    public GFImageView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }
}
