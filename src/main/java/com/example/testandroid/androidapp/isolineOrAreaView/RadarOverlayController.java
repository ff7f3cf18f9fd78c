/*
 * Drives the radar layer: init requests the frame list, RadarInfoCallback stores it in radarData
 * and posts to handler, which sizes the seek bar and calls selectFrame on the newest frame.
 * selectFrame takes the frame's image from ACache or downloads it through RadarImageCallback2,
 * whose message leads to showBitmap. showBitmap draws an AMap ground overlay or a Sphere on the
 * EarthView, reusing one Sphere until releaseLayer. The seek bar and time label must be set by
 * init or bindViews before a frame is selected.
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
import org.joda.time.format.DateTimeFormatter;

public final class RadarOverlayController {
    private static RadarOverlayController instance;
    private EarthView overlayManager;
    private Sphere currentLayer;
    Context context;
    private AMap map;
    private boolean overlayMode;
    RadarMapData radarData;
    SeekBar seekBar;
    private TextView timeText;
    String imageUrl;
    private SingleRadarImageInfo currentImage;
    private GroundOverlay overlay;
    private final int msgNoData = 0;
    private final int msgDataReady = 1;
    private final int msgImageReady = 2;

    private Bitmap lastBitmap = null;

    private RadarOverlayController(Context context){
        this.context = context;
    }
    /**
     * Keeps the first context passed; later calls return the same instance and ignore their
     * argument.
     */
    public static RadarOverlayController getInstance(Context context){
        if(instance == null){
            instance = new RadarOverlayController(context);
        }
        return instance;
    }

    public void bindViews(SeekBar seekBar, TextView timeText){
        this.overlayMode = false;

        this.seekBar = seekBar;
        this.timeText = timeText;

    }

    /**
     * A null overlayManager keeps the one from an earlier call; each call posts a new info
     * request, whose reply resets the seek bar to the newest frame.
     */
    public void init(EarthView overlayManager, SeekBar seekBar, TextView timeText){
        if(overlayManager != null){
            this.overlayManager = overlayManager;
            this.overlayMode = false;
        }
        this.seekBar = seekBar;
        this.timeText = timeText;
        HttpUtils.postString("http://weather.example/radarmap/info", new RadarInfoCallback(this));
    }



    /**
     * Created during construction, so its messages are handled on the looper of the thread that
     * first calls getInstance.
     */
    Handler handler = new RadarHandler(this);
    void showBitmap(Bitmap bitmap){
        if(this.overlayMode){
            // The previous frame's overlay is removed first so only one radar image stays on the
            // map.
            if(overlay != null){
                overlay.remove();
                overlay = null;
            }
            LatLngBounds bounds = new LatLngBounds.Builder()
                    .include(new LatLng(currentImage.slat, currentImage.slng))
                    .include(new LatLng(currentImage.elat, currentImage.elng))
                    .build();
            overlay = map.addGroundOverlay(new GroundOverlayOptions()
                    .anchor(0.5f, 0.5f)
                    .transparency(0f)
                    .image(BitmapDescriptorFactory.fromBitmap(bitmap))
                    .positionFromBounds(bounds));
        }else{
            this.lastBitmap = bitmap;
            // The first bitmap builds the Sphere's mesh from this frame's corner coordinates;
            // later frames only swap label and image, so the mesh keeps the first frame's bounds
            // until releaseLayer clears currentLayer.
            if(currentLayer == null){
                currentLayer = new Sphere(overlayManager ,context.getResources());
                currentLayer.setBounds((float)currentImage.slat, (float)currentImage.elat,
                        (float)currentImage.slng, (float)currentImage.elng);

                currentLayer.setBitmap(bitmap);
                currentLayer.setLabel("http://weather.example" + currentImage.url);

                currentLayer.buildMesh();

                overlayManager.addDrawable((Drawable2) currentLayer);


            }else{

                currentLayer.setLabel("http://weather.example" + currentImage.url);
                currentLayer.setBitmap(bitmap);
            }

        }
    }

    public Sphere getCurrentLayer(){
        return currentLayer != null? currentLayer : null;
    }

    public void selectFrame(int i) {
        // Indexes past the last frame are ignored: with 5 frames, i = 5 returns before anything
        // changes.
        if(radarData == null || radarData.data.size()-1 < i){
            return;
        }
        currentImage = radarData.data.get(i);
        imageUrl = "http://weather.example" + currentImage.url;
        if(this.overlayMode){
            // Overlay mode asks for the ".mkt" form of the image, which is also the key passed to
            // ACache.
            imageUrl += ".mkt";
        }
        ACache cacheManager = ACache.get(context);
        Bitmap cacheBitmap = cacheManager.getAsBitmap(imageUrl);
        // With no bitmap from ACache the image is fetched, and it is shown later through the handler.
        if(cacheBitmap == null){
            HttpUtils.getBitmap(imageUrl, new RadarImageCallback2(this));
        }else{
            showBitmap(cacheBitmap);
        }

        // Dates are parsed as yyyyMMddHHmm and shown as hour 时 minute 分, so a value ending in 0930
        // shows 09时30分.
        DateTimeFormatter format = DateTimeFormat.forPattern("yyyyMMddHHmm");
        DateTime time = DateTime.parse(currentImage.date, format);
        timeText.setText(time.toString("HH")+ "时"+time.toString("mm")+"分");
    }

    /**
     * Clearing currentLayer makes the next showBitmap build and add a fresh Sphere.
     */
    public void releaseLayer(){
        if(currentLayer != null){
            overlayManager.removeDrawable(currentLayer);
            currentLayer = null;
        }

    }

    /**
     * Only refreshes the time label for the given index; unlike selectFrame it loads no image.
     */
    public void updateTime(int progress) {
        if(radarData == null || radarData.data.size()-1 < progress){
            return;
        }
        DateTimeFormatter format1 = DateTimeFormat.forPattern("yyyyMMddHHmm");
        DateTime time = DateTime.parse(radarData.data.get(progress).date, format1);
        timeText.setText(time.toString("HH")+ "时"+time.toString("mm")+"分");
    }
}
