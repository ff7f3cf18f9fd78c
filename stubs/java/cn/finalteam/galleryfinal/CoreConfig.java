// Stand-in for GalleryFinal 1.4 (cn.finalteam.galleryfinal), which is not served: CoreConfig.
package cn.finalteam.galleryfinal;

import android.content.Context;

/** The picker's set-up given to GalleryFinal.init. */
public class CoreConfig {
    private final Context context;
    private final ImageLoader imageLoader;
    private final ThemeConfig themeConfig;
    private FunctionConfig functionConfig;
    private PauseOnScrollListener pauseOnScrollListener;
    private boolean noAnimcation;

    private CoreConfig(Context context, ImageLoader imageLoader, ThemeConfig themeConfig) {
        this.context = context;
        this.imageLoader = imageLoader;
        this.themeConfig = themeConfig;
    }

    public static class Builder {
        private final CoreConfig config;

        public Builder(Context context, ImageLoader imageLoader, ThemeConfig themeConfig) {
            config = new CoreConfig(context, imageLoader, themeConfig);
        }

        public Builder setFunctionConfig(FunctionConfig functionConfig) { config.functionConfig = functionConfig; return this; }
        public Builder setPauseOnScrollListener(PauseOnScrollListener listener) { config.pauseOnScrollListener = listener; return this; }
        public Builder setNoAnimcation(boolean noAnimcation) { config.noAnimcation = noAnimcation; return this; }

        /**
         * Each call returns the same object, so setters called after build still change it;
         * GalleryFinal's Builder makes a new CoreConfig per build.
         */
        public CoreConfig build() { return config; }
    }
}
