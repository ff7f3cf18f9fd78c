/*
 * Shows an ocean-data map screen on an AMap map view, with layer buttons, depth level buttons, a
 * time bar and a tile overlay drawn by OceanTileProvider. onCreateView sets up the map, loads the
 * saved style indices into MapStyleState, builds the tile overlay and then hands the views and the
 * map to an OceanButtonController, which does the layer, level and time work that the click
 * handlers send it. refreshTileOverlay rebuilds or hides the overlay from the shared MapStyleState
 * indices and the chart switch flag. EventBus search results arrive on the main thread and are
 * passed to the controller as a single point or as a path. Screenshots come back from the map
 * through a callback, get the title, mask and sign views drawn on top, and are saved as PNG and
 * shared.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;
import com.bumptech.glide.Glide;
import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.activity.FaxmapActivity;
import com.example.testandroid.androidapp.activity.FragmentControlActivity;
import com.example.testandroid.androidapp.activity.OceanSearchActivity;
import com.example.testandroid.androidapp.controller.ocean.OceanButtonController;
import com.example.testandroid.androidapp.customeAmap.MapStyleState;
import com.example.testandroid.androidapp.customeAmap.OceanTileProvider;
import com.example.testandroid.androidapp.data.EventH8SignStatus;
import com.example.testandroid.androidapp.data.EventOceanPoint;
import com.example.testandroid.androidapp.data.EventOceanSinglePoint;
import com.example.testandroid.androidapp.data.SearchPointInfo;
import com.example.testandroid.androidapp.fragment.ContextFragment;
import com.example.testandroid.androidapp.utils.AnimationHelper;
import com.example.testandroid.androidapp.utils.BitmapUtil;
import com.example.testandroid.androidapp.utils.ImageShareUtil;
import com.example.testandroid.androidapp.utils.LocationHelper;
import com.example.testandroid.androidapp.utils.OfflineMapDir;
import com.example.testandroid.androidapp.utils.PrefsHelper;
import com.example.testandroid.androidapp.utils.StorageUtil;
import com.example.testandroid.androidapp.utils.ToastUtils;
import com.example.testandroid.androidapp.view.LevelButtonView;
import com.example.testandroid.androidapp.view.RelativeLayoutChangeAlpha;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

/**
 * ocean model map
 */
public class FragmentOcean extends ContextFragment implements View.OnClickListener {

    @BindView(R.id.rl_menu)
    RelativeLayoutChangeAlpha rlMenu;
    @BindView(R.id.mapView_ocean)
    MapView mapViewOcean;
    /**
     * Map taken from mapViewOcean in onCreateView; the controller and the tile overlay both work
     * on this instance, so it must exist before initController and refreshTileOverlay run.
     */
    private AMap aMap;

    @BindView(R.id.iv_single_point)
    ImageView ivSinglePoint;
    @BindView(R.id.iv_multi_point)
    ImageView ivMultiPoint;
    @BindView(R.id.iv_typhoon)
    ImageView ivTyphoon;
    @BindView(R.id.iv_temp)
    ImageView ivTemp;
    @BindView(R.id.iv_wave)
    ImageView ivWave;
    @BindView(R.id.iv_pr)
    ImageView ivPr;
    @BindView(R.id.iv_barb)
    ImageView ivBarb;
    @BindView(R.id.iv_gtspp)
    ImageView ivGtspp;
    @BindView(R.id.iv_sea_area)
    ImageView ivSeaArea;
    @BindView(R.id.iv_typhoon_history)
    ImageView ivTyphoonHistory;
    @BindView(R.id.iv_u)
    ImageView ivU;

    @BindView(R.id.lbv_1)
    LevelButtonView lbv1;
    @BindView(R.id.lbv_10)
    LevelButtonView lbv10;
    @BindView(R.id.lbv_20)
    LevelButtonView lbv20;
    @BindView(R.id.lbv_30)
    LevelButtonView lbv30;
    @BindView(R.id.lbv_50)
    LevelButtonView lbv50;

    @BindView(R.id.iv_v)
    ImageView ivV;
    @BindView(R.id.iv_tp)
    ImageView ivTp;
    @BindView(R.id.iv_tz)
    ImageView ivTz;
    @BindView(R.id.iv_windx)
    ImageView ivWindx;
    @BindView(R.id.iv_windy)
    ImageView ivWindy;
    @BindView(R.id.iv_hs)
    ImageView ivHs;

    @BindView(R.id.iv_slat)
    ImageView ivSlat;
    @BindView(R.id.iv_th)
    ImageView ivTh;
    @BindView(R.id.iv_fax)
    ImageView ivFax;
    @BindView(R.id.iv_sign)
    ImageView ivSign;

    @BindView(R.id.iv_play)
    ImageView ivPlay;

    @BindView(R.id.ll_title_parent)
    LinearLayout llTitleParent;
    @BindView(R.id.lv_route_typhoon)
    ListView lvRouteTyphoon;
    @BindView(R.id.lv_typhoon_year)
    ListView lvTyphoonYear;


    @BindView(R.id.sb_vti)
    SeekBar sbVti;
    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.sv_hpa)
    ScrollView svHpa;

    /**
     * True while the button strip, time bar and pressure panel are on screen; panelControl flips
     * it and picks the direction of the animation from it.
     */
    private boolean panelExpanded = true;
    @BindView(R.id.iv_control)
    ImageView ivControl;
    /**
     * While true, the sea area button is ignored in onButtonClick.
     */
    boolean seaAreaLocked = false;

    @BindView(R.id.hsv_item)
    HorizontalScrollView hsvItem;

    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.rl_hpa)
    RelativeLayout rlHpa;

    @BindView(R.id.fl_pb_container)
    FrameLayout flLoading;

    /**
     * Set by onConfigurationChanged; saveScreenshot uses it to choose where the sign image is
     * drawn.
     */
    private boolean landscape = false;

    /**
     * Built in initController; every button handler first checks it for null, because the map
     * style and event paths can run before it exists.
     */
    OceanButtonController oceanController;
    private FragmentManager fragmentManager;


    /**
     * MapStyleState indices the current overlay was built for; -1 means no overlay has been torn
     * down yet, so any real index counts as a change on the next refresh.
     */
    private int lastAreaStyle = -1;
    private int lastTypeStyle = -1;

    /**
     * Current ocean tile overlay, or null when none is on the map; refreshTileOverlay creates it
     * lazily and clear resets it because aMap.clear removes it.
     */
    private TileOverlay tileOverlay;

    private LocationHelper oceanMapHelper;
    /**
     * Last position passed to updateLocation; clear reuses it to redraw the marker.
     */
    private LatLng location;
    /**
     * Marker for the device position; null until the first updateLocation with replaceMarker true
     * while the map exists.
     */
    private Marker locationMarker;

    /**
     * Colour legend image, loaded with Glide and passed to the controller.
     */
    private ImageView legendView;
    private ImageView chartSwitch;

    /**
     * Packs the layer and level buttons into lists whose positions are the indices the click
     * handlers pass to toggleLayer and setLevel, then configures the controller. Needs aMap,
     * legendView and the bound views, so it runs at the end of onCreateView.
     */
    private void initController() {
        // Thirteen slots are made but only positions 0 to 10 are filled; slots 11 and 12 stay
        // null.
        ArrayList<ImageView> levelButtons = new ArrayList<>();
        for (int i = 0; i < 13; ++i) {
            levelButtons.add(null);
        }

        levelButtons.set(0, ivSinglePoint);
        levelButtons.set(1, ivMultiPoint);
        levelButtons.set(2, ivTyphoon);
        levelButtons.set(3, ivTemp);
        levelButtons.set(4, ivWave);
        levelButtons.set(5, ivPr);
        levelButtons.set(6, ivBarb);
        levelButtons.set(7, ivGtspp);
        levelButtons.set(8, ivSeaArea);
        levelButtons.set(9, ivTyphoonHistory);
        levelButtons.set(10, ivU);

        ArrayList<LevelButtonView> levelControlButtons = new ArrayList<>();
        for (int i = 0; i < 5; ++i) {
            levelControlButtons.add(null);
        }

        levelControlButtons.set(0, lbv1);
        levelControlButtons.set(1, lbv10);
        levelControlButtons.set(2, lbv20);
        levelControlButtons.set(3, lbv30);
        levelControlButtons.set(4, lbv50);

        oceanController = new OceanButtonController(levelButtons, levelControlButtons, getActivity(), aMap, llTitleParent);

        oceanController.bindControls(llTime, ivPlay, sbVti, tvDate);
        oceanController.setScrollView(svHpa);
        oceanController.setLegendView(legendView);
        oceanController.setListViews(lvRouteTyphoon, lvTyphoonYear);
        // Starts on level 0, the slot that holds lbv1.
        oceanController.setLevel(0);
        oceanController.setOverlayLayer(flLoading);

        fragmentManager = getActivity().getSupportFragmentManager();
        oceanController.setFragmentManager(fragmentManager);
    }

    /**
     * Drops the overlay when the stored style indices differ from MapStyleState, recreates it if
     * missing, then shows it or removes it depending on chartVisible. The indices are only saved
     * while tearing down an existing overlay: the first call creates the overlay with them still
     * at -1, and the next call rebuilds it once and saves them.
     */
    private void refreshTileOverlay() {
        if (lastAreaStyle != MapStyleState.modelStyleIndex || lastTypeStyle != MapStyleState.mapStyleIndex) {
            if (tileOverlay != null) {
                tileOverlay.setVisible(false);
                tileOverlay.clearTileCache();
                lastAreaStyle = MapStyleState.modelStyleIndex;
                lastTypeStyle = MapStyleState.mapStyleIndex;
                tileOverlay = null;
            }
        }

        // New overlays read tiles through OceanTileProvider from the offline map path and cache
        // them under the same external directory that onCreateView creates.
        if (tileOverlay == null) {
            getActivity();
            String cachePath = OfflineMapDir.offlineMapPath();
            OceanTileProvider tileProvider = new OceanTileProvider(cachePath);
            tileOverlay = aMap.addTileOverlay(new TileOverlayOptions()
                    .tileProvider(tileProvider)
                    .diskCacheDir(Environment.getExternalStorageDirectory() + "/oceanapp/cache/")
                    .diskCacheSize(10000)
                    .memoryCacheEnabled(true)
                    .memCacheSize(100000));
        }

        // With the chart switch on, the overlay is removed and set to null, so the next refresh
        // with the switch off builds a new one.
        if (!chartVisible) {
            tileOverlay.setVisible(true);
        } else {
            tileOverlay.remove();
            tileOverlay.setVisible(false);
            tileOverlay.clearTileCache();
            tileOverlay = null;
        }

    }

    /**
     * Despite its name, it starts location updates on the LocationHelper made in onCreateView, so
     * it must not run before onCreateView.
     */
    public final void releaseHelper() {
        oceanMapHelper.startLocation();
    }

    @Override
    public final void updateLocation(double lat, double lng, boolean replaceMarker) {
        super.updateLocation(lat, lng, replaceMarker);
        location = new LatLng(lat, lng);
        if (replaceMarker) {
            if (locationMarker == null) {
                Bitmap seed = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.loaction);
                // The icon is shrunk to a fifth of each side, for example 100 by 100 pixels
                // becomes 20 by 20, and is anchored at its centre.
                Bitmap b = Bitmap.createScaledBitmap(seed, seed.getWidth() / 5, seed.getHeight() / 5, true);
                MarkerOptions options = new MarkerOptions().position(location).icon(BitmapDescriptorFactory.fromBitmap(b)).anchor(0.5f, 0.5f);
                if (aMap != null) {
                    locationMarker = aMap.addMarker(options);
                }
            } else {
                locationMarker.setPosition(location);
            }

            PrefsHelper.putString2(getActivity(), "lat", String.valueOf(lat));
            PrefsHelper.putString2(getActivity(), "lng", String.valueOf(lng));
        }
    }

    /**
     * Style 0 selects satellite imagery with wave mode 1 and style 1 the normal map with wave mode
     * 0; other values and a null map change nothing. onStart calls it with the value changeMap
     * stores.
     */
    public final void setMapStyle(int style) {
        if (aMap != null) {
            if (style == 0) {
                aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                if (oceanController != null) oceanController.setWaveMode(1);
            } else if (style == 1) {
                aMap.setMapType(AMap.MAP_TYPE_NORMAL);
                if (oceanController != null) oceanController.setWaveMode(0);
            }
        }
    }

    /**
     * GONE rather than INVISIBLE, so the map also gives up its layout space.
     */
    public final void setMapVisible(boolean visible) {
        if (visible) {
            mapViewOcean.setVisibility(View.VISIBLE);
        } else {
            mapViewOcean.setVisibility(View.GONE);
        }
    }

    /**
     * Draws the water mask, the title bar and, when visible, the sign onto mapBitmap, writes it as
     * a PNG and shares it. Does nothing if no map capture has arrived, and returns without a toast
     * if external storage is not mounted.
     */
    public final void saveScreenshot() {
        if (mapBitmap != null) {
            DateTime now = DateTime.now();
            Bitmap mask = BitmapFactory.decodeResource(getResources(), R.drawable.water_mask);
            if (mask != null) {
                // Mask goes along the bottom edge; its x offset is half the mask height.
                mapBitmap = BitmapUtil.overlayBitmap(mapBitmap, mask, mask.getHeight() / 2, mapBitmap.getHeight() - mask.getHeight());
            }

            Bitmap scaleBitmap = BitmapUtil.captureView(llTitleParent);
            if (scaleBitmap != null) {
                // Title bar capture is pinned to the top right corner.
                mapBitmap = BitmapUtil.overlayBitmap(mapBitmap, scaleBitmap, mapBitmap.getWidth() - scaleBitmap.getWidth(), 0);
            }
            if (ivSign != null && ivSign.getVisibility() == View.VISIBLE) {
                Bitmap signBitmap = BitmapUtil.captureView(ivSign);
                if (signBitmap != null) {
                    if (landscape) {
                        mapBitmap = BitmapUtil.overlayBitmap(mapBitmap, signBitmap, 0, 0);
                    } else {
                        // In portrait the sign is drawn 120 pixels lower than in landscape.
                        mapBitmap = BitmapUtil.overlayBitmap(mapBitmap, signBitmap, 0, 120);
                    }
                }
            }

            try {
                if (!StorageUtil.isMounted()) {
                    Log.d("FragmentOcean", "shareImage: sd 卡不可用");
                    return;
                }

                // The file name carries the capture time to the second, for example
                // screenshot_20240101120000.png, inside the app's external "screenshot" directory.
                final String image_filePath = getActivity().getExternalFilesDir("screenshot") + "/screenshot_"
                        + now.toString("yyyyMMddHHmmss") + ".png";
                FileOutputStream ostream = new FileOutputStream(image_filePath);
                // For PNG the platform ignores the quality value of 50, since the format is
                // lossless.
                boolean isSuccess = mapBitmap.compress(Bitmap.CompressFormat.PNG, 50, ostream);
                try {
                    ostream.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    ostream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                StringBuffer resultStr = new StringBuffer();
                // The share dialog only opens after a successful write; the toast reports success
                // or failure either way.
                if (isSuccess) {
                    resultStr.append("截屏成功 ");
                    new ImageShareUtil();
                    ImageShareUtil.shareImage(getActivity(), image_filePath);

                } else {
                    resultStr.append("截屏失败 ");
                }
                ToastUtils.showToast(getActivity(), resultStr.toString());
            } catch (IOException e) {

            }

        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LinearLayout lay = (LinearLayout) ((FragmentControlActivity) getActivity()).findViewById(R.id.ll_main);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) { // 横屏
            if (lay != null) {
                if (!hidden) {
                    lay.setVisibility(View.GONE);
                }
            }
            landscape = true;
        } else {
            if (lay != null) {
                lay.setVisibility(View.VISIBLE);
            }
            landscape = false;
        }
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The title bar opens the coordinate search; its points come back through onEventOceanPoint.
     */
    @OnClick(2131231982)
    public void onTitleClick() {
        startActivity(new Intent(getActivity(), OceanSearchActivity.class));
    }

    /**
     * Hides the panels by sliding the button strip and time bar down by their heights and the
     * pressure panel left by its width, or slides them back, and swaps the control icon.
     */
    @OnClick(R.id.iv_control)
    public void panelControl() {
        if (panelExpanded) {
            panelExpanded = false;
            hsvItem.animate().translationY(hsvItem.getHeight());
            llTime.animate().translationY(hsvItem.getHeight() + llTime.getHeight());
            ValueAnimator va = AnimationHelper.animateTranslationX(rlHpa, 0f, -rlHpa.getWidth());
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float x = (float) animation.getAnimatedValue();
                    // The panel's x runs from 0 to minus its width, so alpha goes 0 to 1 and the
                    // title fades from fully opaque to transparent; at half way, x is half the
                    // negative width and the title alpha is 0.5.
                    float alpha = x / -rlHpa.getWidth();
                    llTitleParent.setAlpha(1 - alpha);
                }
            });
            ivControl.setImageResource(R.drawable.icon_showbuttons);
        } else {
            panelExpanded = true;
            hsvItem.animate().translationY(0);
            llTime.animate().translationY(0);
            ValueAnimator va = AnimationHelper.animateTranslationX(rlHpa, -rlHpa.getWidth(), 0f);
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float x = (float) animation.getAnimatedValue();
                    // Same formula in reverse: as x returns from minus the width to 0, the title
                    // becomes opaque again.
                    float alpha = x / -rlHpa.getWidth();
                    llTitleParent.setAlpha(1 - alpha);
                }
            });
            ivControl.setImageResource(R.drawable.icon_hidebuttons);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {

        View contentView = inflater.inflate(R.layout.fragment_ocean, null);
        ButterKnife.bind(this, contentView);

        getActivity();
        MapsInitializer.sdcardDir = OfflineMapDir.offlineMapPath();
        legendView = (ImageView) contentView.findViewById(R.id.photo_iv);
        chartSwitch = (ImageView) contentView.findViewById(R.id.ischart);
        chartSwitch.setEnabled(true);

        Glide.with(getContext()).load("http://weather1.oceanapp.example/images/colorlegend/legend_oceantemp.png").into(legendView);

        chartSwitch.setOnClickListener(this);

        // MapView needs each lifecycle callback forwarded; onCreate here pairs with the onResume,
        // onPause, onSaveInstanceState and onDestroy overrides below.
        mapViewOcean.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapViewOcean.getMap();
        }

        UiSettings m_settings = aMap.getUiSettings();
        m_settings.setZoomControlsEnabled(false);
        m_settings.setTiltGesturesEnabled(false);
        m_settings.setRotateGesturesEnabled(false);

        // Opens at a fixed zoom and centre; the camera is not moved to the device position here.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(5.4032664f));
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(31.675012194433222, 121.37618735432628)));

        // Negative margins push the map logo outside the visible area.
        aMap.getUiSettings().setLogoBottomMargin(-200);
        aMap.getUiSettings().setLogoLeftMargin(-200);
        // Each map listener gets this fragment as its only argument.
        aMap.setInfoWindowAdapter(new InfoWindowAdapter(this));
        aMap.setOnInfoWindowClickListener(new InfoWindowClickListener(this));
        aMap.setOnCameraChangeListener(new CameraChangeListener(this));
        aMap.setOnMapClickListener(new MapClickListener(this));
        aMap.setOnMapLongClickListener(new MapLongClickListener(this));
        aMap.setOnMapTouchListener(new MapTouchListener(this));
        aMap.setOnMarkerClickListener(new MarkerClickListener(this));
        aMap.setOnMarkerDragListener(new MarkerDragListener(this));

        FragmentActivity ft = getActivity();
        oceanMapHelper = new LocationHelper(ft, this);
        // The map stores these into static MapStyleState fields with defaults 2 and 0, so other
        // code that changes MapStyleState affects the next refreshTileOverlay here.
        MapStyleState.modelStyleIndex = PrefsHelper.getInt(getActivity(), "areaOceanStyle", 2);

        MapStyleState.mapStyleIndex = PrefsHelper.getInt(getActivity(), "typeOceanStyle", 0);


        //建立缓存目录
        String cachePath = Environment.getExternalStorageDirectory() + "/oceanapp/cache/";
        File f = new File(cachePath);
        // mkdirs also returns false when the directory already exists, so the error log appears on
        // every later start too.
        boolean b = f.mkdirs();
        if (!b) {
            Log.e("FragmentOcean", "initOceanMap: can mkdir");
        }

        getActivity();
        String cacheDir = OfflineMapDir.offlineMapPath();
        new OceanTileProvider(cacheDir);

        refreshTileOverlay();
        initController();

        PermissionHelper.ensureLocationPermission(this);
        PermissionHelper.ensureStoragePermission(this);
        // Registered here and unregistered in onDestroy, not in onDestroyView.
        EventBus.getDefault().register(this);
        return contentView;
    }


    @Override
    public void onResume() {
        super.onResume();
        mapViewOcean.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapViewOcean.onPause();
    }

    /**
     * Reapplies the saved map type, 1 (normal) by default, and rebuilds the overlay if
     * MapStyleState changed while the fragment was stopped.
     */
    @Override
    public void onStart() {
        super.onStart();
        setMapStyle(PrefsHelper.getInt(getContext(), "mapOceanStyle", 1));
        refreshTileOverlay();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapViewOcean.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapViewOcean.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Keeps the hidden state for onConfigurationChanged, which only hides the host layout while
     * this fragment is visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        Log.e("FragmentOcean", "onHiddenChanged: " + this.hidden);
    }

    private boolean hidden;

    @OnClick({2131231220, 2131231194, 2131231238, 2131231227, 2131231222, 2131231242, 2131231244, 2131231228,
            2131231234, 2131231184, 2131231241, 2131231254, 2131231255, 2131231240, 2131231203, 2131231245, 2131231178,
            2131231108, 2131231214})
    public void onButtonClick(ImageView v) {
        // Each button maps to the same index it holds in the list built by initController, so
        // iv_pr is 5 and iv_barb is 6 in both places.
        switch (v.getId()) {
            case R.id.iv_single_point:
                oceanController.toggleLayer(0);
                break;
            case R.id.iv_multi_point:
                oceanController.toggleLayer(1);
                break;
            case R.id.iv_typhoon:
                oceanController.toggleLayer(2);
                break;
            case R.id.iv_typhoon_history:
                oceanController.toggleLayer(9);
                break;
            case R.id.iv_temp:
                oceanController.toggleLayer(3);
                break;
            case R.id.iv_wave:
                oceanController.toggleLayer(4);
                break;
            case R.id.iv_barb:
                oceanController.toggleLayer(6);
                break;
            case R.id.iv_pr:
                oceanController.toggleLayer(5);
                break;
            case R.id.iv_gtspp:
                oceanController.toggleLayer(7);
                break;
            case R.id.iv_sea_area:
                if (!seaAreaLocked)
                oceanController.toggleLayer(8);
                break;
            case R.id.iv_u:
                oceanController.toggleLayer(10);
                break;
        }
    }

    @OnClick({R.id.lbv_1, R.id.lbv_10, R.id.lbv_20, R.id.lbv_30, R.id.lbv_50})
    public void onLevelButtonClick(View v) {
        // Levels 0 to 4 follow the order of levelControlButtons in initController.
        switch (v.getId()) {
            case R.id.lbv_1:
                oceanController.setLevel(0);
                break;
            case R.id.lbv_10:
                oceanController.setLevel(1);
                break;
            case R.id.lbv_20:
                oceanController.setLevel(2);
                break;
            case R.id.lbv_30:
                oceanController.setLevel(3);
                break;
            case R.id.lbv_50:
                oceanController.setLevel(4);
                break;
        }
    }


    /**
     * Latest map capture from screenShot, later replaced by the image with the extra layers drawn
     * on it.
     */
    Bitmap mapBitmap;


    @OnClick(2131231111)
    public void changeMap() {
        if (aMap.getMapType() == AMap.MAP_TYPE_SATELLITE) {
            aMap.setMapType(AMap.MAP_TYPE_NORMAL);
            PrefsHelper.putInt2(getContext(), "mapOceanStyle", 1);
            if (oceanController != null) {
                oceanController.setWaveMode(0);
            }
        } else {
            aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
            PrefsHelper.putInt2(getContext(), "mapOceanStyle", 0);
            if (oceanController != null) {
                oceanController.setWaveMode(1);
            }
        }
    }

    @OnClick({R.id.iv_nmefc, R.id.iv_imoc})
    public void gotoFc(View v) {
        Intent intent = new Intent(getActivity(), FaxmapActivity.class);
        if (v.getId() == R.id.iv_nmefc) {
            intent.putExtra("data", "nmefc");
        } else if (v.getId() == R.id.iv_imoc) {
            intent.putExtra("data", "imoc");
        }
        startActivity(intent);
    }

    @OnClick(R.id.iv_clear)
    public void clear(View v) {
        if (oceanController != null) {
            oceanController.reset();
        }
        if (aMap != null) {
            aMap.clear();
            tileOverlay = null;
            refreshTileOverlay();
            if (locationMarker != null) {
                locationMarker = null;
                updateLocation(location.latitude, location.longitude, true);
            }
        }
    }
    
    @OnClick(2131230893)
    public void timeRightMove(){
        if (oceanController != null){
            oceanController.stepForward();
        }
    }

    @OnClick(2131230892)
    public void timeLeftMove() {
        if (oceanController != null) {
            oceanController.stepBackward();
        }
    }
    
    
    @OnClick(2131230887)
    public void screenShot() {
        ToastUtils.showToast(getActivity(), "正在截屏，请稍后");
        aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap) {
                mapBitmap = bitmap;
                saveScreenshot();
            }

            @Override
            public void onMapScreenShot(Bitmap bitmap, int i) {

            }
        });
    }

    /**
     * When true the ocean tile overlay is removed; the ischart button toggles it and calls
     * refreshTileOverlay each time.
     */
    private boolean chartVisible;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ischart:
                if (chartVisible == false) {
                    chartVisible = true;
                    refreshTileOverlay();
                } else {
                    chartVisible = false;
                    refreshTileOverlay();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSignShow(EventH8SignStatus signStatus) {
        signStatus.getType();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventOceanSinglePoint(EventOceanSinglePoint event) {
        if (event != null) {
            if (oceanController != null) {
                LatLng latLng = event.getLatLng();
                oceanController.selectPoint(latLng);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventOceanPoint(EventOceanPoint event) {
        if (event != null) {
            List<SearchPointInfo.DataBean> allDatas = event.getAllDatas();
            if (allDatas != null && allDatas.size() > 0) {
                if (oceanController != null) {
                    if (allDatas.size() == 1) {
                        SearchPointInfo.DataBean vessel = allDatas.get(0);
                        LatLng latLng = new LatLng(vessel.getLat(), vessel.getLng());
                        oceanController.selectPoint(latLng);
                    } else {
                        List<LatLng> points = new ArrayList<>();
                        for (SearchPointInfo.DataBean dataBean : allDatas) {
                            if (dataBean != null) {
                                LatLng latLng = new LatLng(dataBean.getLat(), dataBean.getLng());
                                points.add(latLng);
                            }
                        }
                        oceanController.showPath(points);
                    }
                }
            }
        }
    }
}
