// Stand-in for GalleryFinal 1.4 (cn.finalteam.galleryfinal), which is not served: FunctionConfig.
package cn.finalteam.galleryfinal;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.ArrayList;
import java.util.List;

/** What the picker may do; this stand-in uses the maximum count, the other switches are kept. */
public class FunctionConfig {
    private int maxSize = Integer.MAX_VALUE;
    /**
     * These switches are only stored and never read, whereas GalleryFinal uses them to enable
     * editing, cropping, rotating, the camera and preview in its picker.
     */
    private boolean editable, crop, rotate, camera, preview, cropSquare, rotateReplaceSource, cropReplaceSource, forceCrop, forceCropEdit;
    private final List<PhotoInfo> selected = new ArrayList<>();

    public int getMaxSize() { return maxSize; }

    public static class Builder {
        private final FunctionConfig config = new FunctionConfig();

        public Builder setMutiSelectMaxSize(int maxSize) { config.maxSize = maxSize; return this; }
        public Builder setEnableEdit(boolean enable) { config.editable = enable; return this; }
        public Builder setEnableCrop(boolean enable) { config.crop = enable; return this; }
        public Builder setEnableRotate(boolean enable) { config.rotate = enable; return this; }
        public Builder setEnableCamera(boolean enable) { config.camera = enable; return this; }
        public Builder setEnablePreview(boolean enable) { config.preview = enable; return this; }
        public Builder setCropSquare(boolean enable) { config.cropSquare = enable; return this; }
        public Builder setRotateReplaceSource(boolean enable) { config.rotateReplaceSource = enable; return this; }
        public Builder setCropReplaceSource(boolean enable) { config.cropReplaceSource = enable; return this; }
        public Builder setForceCrop(boolean enable) { config.forceCrop = enable; return this; }
        public Builder setForceCropEdit(boolean enable) { config.forceCropEdit = enable; return this; }

        public Builder setSelected(List<PhotoInfo> selected) {
            config.selected.clear();
            if (selected != null) config.selected.addAll(selected);
            return this;
        }

        public FunctionConfig build() { return config; }
    }
}
