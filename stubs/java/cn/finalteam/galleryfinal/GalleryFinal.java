// Stand-in for GalleryFinal 1.4 (cn.finalteam.galleryfinal), which is not served: GalleryFinal.
package cn.finalteam.galleryfinal;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The picker. With no picking screen, it hands back the newest pictures of the device's Pictures
 * folder (.jpg, .jpeg, .png), up to the configured count, on the main thread.
 */
public class GalleryFinal {
    private static CoreConfig mCoreConfig;

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    public static void init(CoreConfig coreConfig) {
        mCoreConfig = coreConfig;
    }

    public static void openGalleryMuti(final int requestCode, FunctionConfig config, final OnHanlderResultCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (mCoreConfig == null || config == null) {
            main.post(() -> callback.onHanlderFailure(requestCode, "Please init GalleryFinal."));
            return;
        }
        final List<PhotoInfo> photos = new ArrayList<>();
        // Pictures are read straight from the public folder with no picking screen, whereas
        // GalleryFinal opens its own picker activity for the user to choose.
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        if (files != null) {
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File f : files) {
                String name = f.getName().toLowerCase(Locale.ROOT);
                if (photos.size() >= config.getMaxSize()) break;
                if (!f.isFile() || !(name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) continue;
                PhotoInfo info = new PhotoInfo();
                info.setPhotoId(photos.size());
                info.setPhotoPath(f.getAbsolutePath());
                photos.add(info);
            }
        }
        main.post(() -> {
            if (photos.isEmpty()) callback.onHanlderFailure(requestCode, "No pictures found");
            else callback.onHanlderSuccess(requestCode, photos);
        });
    }
}
