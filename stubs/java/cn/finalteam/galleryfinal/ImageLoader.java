// Stand-in for GalleryFinal 1.4 (cn.finalteam.galleryfinal), which is not served: ImageLoader.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.widget.GFImageView;

/** The app's image loading, used by the picking screens to show thumbnails. */
public interface ImageLoader {
    void displayImage(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable, int width, int height);
}
