/*
 * Drives the satellite cloud layer in the same sequence as the radar controller: init posts the
 * info request, SatelliteInfoCallback fills satelliteData and messages handler, and the handler
 * sets the seek bar and calls selectFrame on the newest frame. selectFrame takes the frame's image
 * from ACache or downloads it through SatelliteImageCallback, which caches it and posts it back
 * for showBitmap. The package-private fields are shared with those callbacks and the handler, and
 * init or bindViews must supply the seek bar and time label first.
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
import com.example.testandroid.androidapp.data.SatelliteCloudMapData;
import com.example.testandroid.androidapp.network.HttpUtils;
import com.example.testandroid.androidapp.render.Drawable2;
import com.example.testandroid.androidapp.render.EarthView;
import com.example.testandroid.androidapp.render.Sphere;
import org.afinal.simplecache.ACache;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public final class SatelliteCloudController {
    private static SatelliteCloudController instance;
    private EarthView overlayManager;
    private Sphere currentLayer;
    Context context;
    private AMap map;
    private boolean overlayMode;
    SatelliteCloudMapData satelliteData;
    SeekBar seekBar;
    private TextView timeText;
    String imageUrl;
    private SatelliteCloudMapData.DataBean currentFrame;
    private GroundOverlay overlay;
    private final int msgNoData = 0;
    private final int msgDataReady = 1;
    private final int msgImageReady = 2;

    private SatelliteCloudController(Context context){
        this.context = context;
    }
    /**
     * Only the first context is kept; later calls get the same object whatever they pass.
     */
    public static SatelliteCloudController getInstance(Context context){
        if(instance == null){
            instance = new SatelliteCloudController(context);
        }
        return instance;
    }


    /**
     * Passing null for overlayManager leaves an earlier one in place; every call starts a fresh
     * info request and so a fresh jump to the newest frame.
     */
    public void init(EarthView overlayManager, SeekBar seekBar, TextView timeText){
        if(overlayManager != null){
            this.overlayManager = overlayManager;
            this.overlayMode = false;
        }

        this.seekBar = seekBar;
        this.timeText = timeText;
        HttpUtils.postString("http://weather.example/cloudmap/info", new SatelliteInfoCallback(this));
    }



    /**
     * Built while the constructor runs, so it dispatches on the looper of the thread that first
     * calls getInstance.
     */
    Handler handler = new SatelliteHandler(this);
    void showBitmap(Bitmap bitmap){
        if(this.overlayMode){
            // The old ground overlay is taken off the map before the new frame's overlay is added.
            if(overlay != null){
                overlay.remove();
                overlay = null;
            }

            LatLngBounds bounds = new LatLngBounds.Builder()
                    .include(new LatLng(currentFrame.getSlat(), currentFrame.getSlng()))
                    .include(new LatLng(currentFrame.getElat(), currentFrame.getElng()))
                    .build();

            overlay = map.addGroundOverlay(new GroundOverlayOptions()
                    .anchor(0.5f, 0.5f)
                    .transparency(0f)
                    .image(BitmapDescriptorFactory.fromBitmap(bitmap))
                    .positionFromBounds(bounds));
        }else{
            // Only the first bitmap creates the Sphere and builds its mesh from this frame's
            // bounds; the mesh is built before the label is set, and later frames reuse it,
            // changing just label and bitmap.
            if(currentLayer == null){
                currentLayer = new Sphere(overlayManager ,context.getResources());

                currentLayer.setBounds((float)currentFrame.getSlat(), (float)currentFrame.getElat(),
                        (float)currentFrame.getSlng(), (float)currentFrame.getElng());

                currentLayer.setBitmap(bitmap);

                currentLayer.buildMesh();

                currentLayer.setLabel("http://weather.example" + currentFrame.getUrl());

                overlayManager.addDrawable((Drawable2) currentLayer);

            }else{
                currentLayer.setLabel("http://weather.example" + currentFrame.getUrl());
                currentLayer.setBitmap(bitmap);
            }

        }
    }

    /**
     * After this the next showBitmap builds a new Sphere and adds it to the EarthView again.
     */
    public void releaseLayer(){
        if(currentLayer != null){
            overlayManager.removeDrawable(currentLayer);
            currentLayer = null;
        }
    }

    public void selectFrame(int i) {
        // An index beyond the list returns early: with 8 frames, i = 8 changes nothing.
        if(satelliteData == null || satelliteData.getData().size()-1 < i){
            return;
        }
        currentFrame = satelliteData.getData().get(i);
        imageUrl = "http://weather.example" + currentFrame.getUrl();

        ACache cacheManager = ACache.get(context);
        Bitmap cacheBitmap = cacheManager.getAsBitmap(imageUrl);
        // With no bitmap from ACache the image is downloaded and shown later via the handler.
        if(cacheBitmap == null){
            HttpUtils.getBitmap(imageUrl, new SatelliteImageCallback(this));
        }else{
            showBitmap(cacheBitmap);
        }

        // The frame date uses yyyyMMddHHmm; one ending in 1405 is shown as 14时05分.
        DateTimeFormatter format = DateTimeFormat.forPattern("yyyyMMddHHmm");
        DateTime time = DateTime.parse(currentFrame.getDate(), format);
        timeText.setText(time.toString("HH")+ "时"+time.toString("mm")+"分");
    }

    /**
     * Swaps in new controls without issuing a request or reloading a frame.
     */
    public void bindViews(SeekBar seekBar, TextView timeText){
        this.overlayMode = false;

        this.seekBar = seekBar;
        this.timeText = timeText;

    }
    public Sphere getCurrentLayer(){
        return currentLayer != null? currentLayer : null;
    }

    /**
     * Sets only the time label for that index, loading no image.
     */
    public void updateTime(int progress) {
        if(satelliteData == null || satelliteData.getData().size()-1 < progress){
            return;
        }
        DateTimeFormatter format1 = DateTimeFormat.forPattern("yyyyMMddHHmm");
        DateTime time = DateTime.parse(satelliteData.getData().get(progress).getDate(), format1);
        timeText.setText(time.toString("HH")+ "时"+time.toString("mm")+"分");
    }
}
