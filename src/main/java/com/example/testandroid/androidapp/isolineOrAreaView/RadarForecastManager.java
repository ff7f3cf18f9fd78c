/*
 * Loads a list of PM2.5 forecast frames and displays one frame's image at a time, either as a map
 * ground overlay or as a textured Sphere drawn on an EarthView. attach stores the views and posts
 * the frame-list request; RadarDataCallback and ForecastHandler then pick the starting frame and
 * call showFrame. showFrame records currentImage and currentUrl, then serves the bitmap from
 * ACache or downloads it through RadarImageCallback. showBitmap uses currentImage's bounds to
 * place the image. A single shared instance exposes these fields to the package's callbacks, so
 * each new frame replaces the one shown before.
 */
package com.example.testandroid.androidapp.isolineOrAreaView;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.SeekBar;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.GroundOverlay;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.example.testandroid.androidapp.data.RadarMapData;
import com.example.testandroid.androidapp.data.SingleRadarImageInfo;
import com.example.testandroid.androidapp.network.HttpUtils;
import com.example.testandroid.androidapp.render.Drawable2;
import com.example.testandroid.androidapp.render.EarthView;
import com.example.testandroid.androidapp.render.Sphere;
import org.afinal.simplecache.ACache;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * 管理PM2.5预报图的加载与显示
 */
public final class RadarForecastManager {

    Context context;
    RadarMapData radarData;
    SeekBar seekBar;

    private static RadarForecastManager instance;

    /**
     * Lazily creates the one instance; the context passed on later calls is ignored and the first
     * caller's context is kept.
     */
    public static RadarForecastManager getInstance(Context context) {
        if (instance == null) {
            instance = new RadarForecastManager(context);
        }
        return instance;
    }


    private RadarForecastManager(Context context) {
        this.context = context;
    }

    private final int idleMode = 0, radarMode = 1, tileMode = 2;
    private Bitmap lastBitmap = null;
    private AMap map;
    private EarthView overlayLayer;
    private Sphere tileOverlay;

    /**
     * Starts false, and bindViews and attach only ever set it to false, so showBitmap takes the
     * Sphere path.
     */
    private boolean useGroundOverlay;

    private GroundOverlay groundOverlay;


    Handler handler = new ForecastHandler(this);

    /**
     * Must run after showFrame has set currentImage, since the placement bounds come from it. The
     * ground overlay path replaces any previous overlay; the Sphere path builds the mesh on the
     * first frame and afterwards only swaps the bitmap and label.
     */
    void showBitmap(Bitmap bitmap) {
        if (useGroundOverlay) {
            if (groundOverlay != null) {
                groundOverlay.remove();
                groundOverlay = null;
            }

            LatLngBounds bounds = new LatLngBounds.Builder()
                    .include(new LatLng(currentImage.slat, currentImage.slng))
                    .include(new LatLng(currentImage.elat, currentImage.elng))
                    .build();
            groundOverlay = map.addGroundOverlay(
                    new GroundOverlayOptions()
                            .anchor(0.5f, 0.5f)
                            .transparency(0)
                            .image(BitmapDescriptorFactory.fromBitmap(bitmap))
                            .positionFromBounds(bounds)
            );
        } else {
            // The Sphere path needs overlayLayer, which only attach sets, and only when given a
            // non-null layer.
            lastBitmap = bitmap;

            if (tileOverlay == null) {
                tileOverlay = new Sphere(overlayLayer, context.getResources());
                tileOverlay.setBounds(
                        (float) currentImage.slat, (float) currentImage.elat,
                        (float) currentImage.slng, (float) currentImage.elng
                );
                tileOverlay.setBitmap(bitmap);
                tileOverlay.setLabel("http://weather1.example" + currentImage.url);
                tileOverlay.buildMesh();
                overlayLayer.addDrawable((Drawable2) tileOverlay);
            } else {
                tileOverlay.setLabel("http://weather1.example" + currentImage.url);
                tileOverlay.setBitmap(bitmap);
            }
        }
    }

    public final Sphere getTileOverlay() {
        if (tileOverlay != null) {
            return tileOverlay;
        } else {
            return null;
        }
    }

    private SingleRadarImageInfo currentImage;
    String currentUrl;

    public final void showFrame(int frameIndex) {
        // Calls made before the list has loaded, or with an index past the end, do nothing; with 5
        // frames, index 5 returns because 4 < 5.
        if (radarData == null || radarData.data.size() - 1 < frameIndex) {
            return;
        }
        currentImage = radarData.data.get(frameIndex);
        currentUrl = "http://weather1.example" + currentImage.url;
        if (useGroundOverlay) {
            // The ground overlay mode appends a suffix, so each mode's image has its own url and
            // cache key.
            currentUrl += ".mkt";
        }

        Bitmap bitmap = ACache.get(context).getAsBitmap(currentUrl);

        if (bitmap == null) {
            // On a cache miss the image downloads asynchronously; RadarImageCallback captures
            // currentUrl now, so a late reply for an older frame is not shown.
            HttpUtils.getBitmap(currentUrl, new RadarImageCallback(this));
        } else {
            showBitmap(bitmap);
        }

        // The frame date is parsed as yyyyMMddHHmm and shown as day and hour.
        DateTime time = DateTime.parse(currentImage.date, DateTimeFormat.forPattern("yyyyMMddHHmm"));
        timeView.setText(time.toString("dd") + "日" + time.toString("HH") + "时");
    }


    private TextView timeView;

    /**
     * Stores the views without sending any request.
     */
    public final void bindViews(SeekBar seekBar, TextView textView) {
        useGroundOverlay = false;
        this.seekBar = seekBar;
        this.timeView = textView;
    }


    /**
     * A null targetLayer keeps the previous layer and mode.
     */
    public final void attach(EarthView targetLayer, SeekBar seekBar, TextView textView) {

        if (targetLayer != null) {
            this.overlayLayer = targetLayer;
            this.useGroundOverlay = false;
        }

        this.seekBar = seekBar;
        this.timeView = textView;

        HttpUtils.postString("http://weather1.example/jppm2dot5fc/info", new RadarDataCallback(this));
    }


    /**
     * Removes the Sphere and clears it, so the next showBitmap builds a new one; a ground overlay
     * is left in place.
     */
    public final void detach() {
        if (tileOverlay != null) {
            overlayLayer.removeDrawable(tileOverlay);
            tileOverlay = null;
        }
    }

    /**
     * Updates only the time label for a seek-bar position without loading the frame, using the
     * same bounds check as showFrame.
     */
    public final void updateTime(int progress) {
        if (radarData == null || radarData.data.size() - 1 < progress) {
            return;
        }
        DateTime time = DateTime.parse(radarData.data.get(progress).date, DateTimeFormat.forPattern("yyyyMMddHHmm"));
        timeView.setText(time.toString("dd") + "日" + time.toString("HH") + "时");
    }
}
