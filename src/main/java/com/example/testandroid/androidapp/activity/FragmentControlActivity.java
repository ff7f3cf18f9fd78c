/*
 * Runs the main screen, which has four tab fragments declared in the layout: city, route, ocean
 * and settings. It hides all four in one transaction and shows only the one picked by the stored
 * "modelStyle" preference. At creation it settles on a user id: the stored "userId" if there is
 * one, otherwise a device id, asking for phone-state permission on Android 6.0 and later. That id
 * goes to sendClientInfo, which stores it and posts the client details and a key request. Static
 * helpers let the separate listener and callback classes reach this activity's buttons, flag and
 * requests. EventBus registration runs from onCreate to onDestroy to toggle the alert icon, and
 * message 2 on the handler is sent in onCreate and removed in onStop.
 */
package com.example.testandroid.androidapp.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.customeAmap.CustomMapStyle;
import com.example.testandroid.androidapp.data.EventTyphoonAlert;
import com.example.testandroid.androidapp.data.StationTransmit;
import com.example.testandroid.androidapp.fragment.main.FragmentCity;
import com.example.testandroid.androidapp.fragment.main.FragmentOcean;
import com.example.testandroid.androidapp.fragment.main.FragmentRoute;
import com.example.testandroid.androidapp.browser.BrowserLauncher;
import com.example.testandroid.androidapp.network.HttpUtils;
import com.example.testandroid.androidapp.utils.ApkUrls;
import com.example.testandroid.androidapp.utils.AppVersion;
import com.example.testandroid.androidapp.utils.DeviceIds;
import com.example.testandroid.androidapp.utils.PrefsHelper;
import com.example.testandroid.androidapp.utils.ToastUtils;
import com.example.testandroid.androidapp.view.NormalDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentControlActivity extends FragmentActivity {

    /**
     * Starts true and is only set to false by clearTyphoonPending.
     */
    boolean typhoonPending = true;

    /**
     * One instance is created with the activity, and getStationTransmit always returns that same
     * object, so every caller shares its state.
     */
    private StationTransmit stationTransmit = new StationTransmit();

    /**
     * Index into fragments of the tab shown at start, read from preferences with a default of 0,
     * so it must stay within 0–3. The values 0, 1 and 2 also disable the city, route and ocean
     * button respectively.
     */
    private int modelStyle = 0;

    /**
     * Route map style, read from preferences (default 0) and handed to the route fragment before
     * the first commit.
     */
    private int mapStyle = 0;

    /**
     * Ocean map style; unlike the others its preference default is 1.
     */
    private int mapOceanStyle = 0;

    private RelativeLayout rootLayout;

    /**
     * Set from the launching intent's "showMapStyle" extra and consumed once in
     * onWindowFocusChanged.
     */
    private boolean showMapStyle = false;

    Map<String,String> infoMap;

    private ArrayList<Object> pendingObjects = new ArrayList<>(10);

    /**
     * Slots in the order city, route, ocean, settings; this order is what lets modelStyle be used
     * as an index.
     */
    Fragment[] fragments;

    FragmentManager fragmentManager;

    ImageButton cityButton;

    FragmentTransaction transaction;

    ImageButton routeButton;

    private ImageView alertView;

    ImageButton setButton;

    ImageButton oceanButton;

    /**
     * Text for the update dialog; when it is null or empty, showUpdateDialog uses its built-in
     * prompt instead.
     */
    String updateMessage;

    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press always shows the toast.
     */
    private long lastBackPressed;

    /**
     * Built as a field on the thread that creates the activity, so messages are handled there by a
     * FragmentControlMessageHandler holding this activity.
     */
    Handler handler = new Handler(new FragmentControlMessageHandler(FragmentControlActivity.this));

    /**
     * Re-enables all four tab buttons, including the one onCreate disabled for the starting tab.
     * It takes the activity as a parameter so classes outside the activity can call it.
     */
    static void enableTabButtons(FragmentControlActivity activity) {
        activity.cityButton.setEnabled(true);
        activity.routeButton.setEnabled(true);
        activity.setButton.setEnabled(true);
        activity.oceanButton.setEnabled(true);
    }

    /**
     * Called with a result code. For example, 1101 fires a GET whose response goes to
     * UpdateInfoCallback, while any other code such as 1000 does nothing.
     */
    static void checkLatestVersion(FragmentControlActivity activity, int code) {
        // 仅对以下返回码查询最新版本
        switch (code) {
            case 1001:
            case 1002:
            case 1101:
            case 1102:
                HttpUtils.get("http://weather.example/security/getlatestversion",
                        new UpdateInfoCallback(activity));
                break;
            default:
                break;
        }
    }

    /**
     * 保存用户 id，并向服务器上报客户端信息、获取 key
     */
    private void sendClientInfo(String pid,final String operate) {

        // The id is saved first, so onBackPressed can later read it back from "userId" instead of
        // deriving it again.
        PrefsHelper.putString2(this, "userId", pid);

        // Missing coordinates read as "". Both must be non-empty for either request to carry
        // location fields.
        final String resultLat = PrefsHelper.getString(this, "lat", "");

        final String resultLng = PrefsHelper.getString(this, "lng", "");

        HashMap<String, String> deviceInfo = new HashMap<>();

        deviceInfo.put("pid", pid);
        deviceInfo.put("type", "Android");
        deviceInfo.put("version", AppVersion.versionName(this));
        deviceInfo.put("operatetype", operate);

        if(!"".equals(resultLat) && !"".equals(resultLng)){

            deviceInfo.put("lat", "0");
            deviceInfo.put("lng", "0");
        }

        // Two separate POSTs follow; nothing here orders their callbacks. ApkUpdateCallback gets
        // the client-info reply and UserInfoCallback gets the key reply.
        HttpUtils.postForm("http://weather.example/security/clientinfo", deviceInfo, new ApkUpdateCallback(FragmentControlActivity.this));

        HashMap<String, String> sendUserInfo = new HashMap<>();

        sendUserInfo.put("pid", pid);
        sendUserInfo.put("version", AppVersion.versionName(this));
        sendUserInfo.put("type", "Android");

        // This request sends the stored coordinates as they are, and only when both exist.
        if(!"".equals(resultLat) && !"".equals(resultLng)) {

            sendUserInfo.put("lat", resultLat);
            sendUserInfo.put("lng", resultLng);
        }

        HttpUtils.postForm("http://weather.example/security/getkey", sendUserInfo, new UserInfoCallback(FragmentControlActivity.this));
    }

    /**
     * Fetches the typhoon time; the response is handled by FragmentControlListCallback with this
     * activity.
     */
    static void requestTyphoonTime(FragmentControlActivity activity) {
        HttpUtils.get("http://weather.example/typhtime", new FragmentControlListCallback(activity));
    }

    /**
     * Clears the pending flag and returns false whatever the flag held before.
     */
    static boolean clearTyphoonPending(FragmentControlActivity activity) {
        activity.typhoonPending = false;
        return false;
    }

    private String deviceId;

    public final StationTransmit getStationTransmit(){
        return stationTransmit;
    }

    /**
     * Looks the fragment up by layout id on every call, so fragmentManager must already be set in
     * onCreate.
     */
    public final void setCityFragmentShown(boolean isVisible){

        ((FragmentCity)fragmentManager.findFragmentById(R.id.fragement_city)).setMapVisible(isVisible);
    }

    public final Map<String,String> getInfoMap(){

        return infoMap;
    }

    public final void setRouteFragmentShown(boolean isVisible){

        ((FragmentRoute)fragmentManager.findFragmentById(R.id.fragement_route)).setMapVisible(isVisible);
    }

    /**
     * Builds a new dialog on each call. The positive and negative buttons are wired to listener
     * classes that receive this activity.
     */
    public final void showUpdateDialog() {

        NormalDialogBuilder dialogBuilder = new NormalDialogBuilder(FragmentControlActivity.this);

        dialogBuilder.setTitle("更新提示");

        if (updateMessage != null && !"".equals(updateMessage)) {

            dialogBuilder.setMessage(updateMessage);
        } else {

            dialogBuilder.setMessage("已有新版本，是否更新？");
        }

        dialogBuilder.setPositiveButton("前往商店更新", new GuideDismissListener(FragmentControlActivity.this));
        dialogBuilder.setNegativeButton("取消", new UpdateTimeDialogListener(FragmentControlActivity.this));
        dialogBuilder.create().show();

    }

    public final void setOceanFragmentShown(boolean isVisible) {

        ((FragmentOcean) fragmentManager.findFragmentById(R.id.fragment_ocean)).setMapVisible(isVisible);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        for (Object object : pendingObjects) {
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {

        // Two presses within 2000 ms exit. Example: a press at t=10,000 shows the toast, records
        // the time and reports "terminate". A press at t=11,500 is 1,500 ms later and finishes the
        // activity, but a press at t=12,500 (2,500 ms later) shows the toast again and resets the
        // time.
        if (System.currentTimeMillis() - lastBackPressed > 2000L) {

            ToastUtils.showToast(this, "再次点击返回键退出应用");
            lastBackPressed = System.currentTimeMillis();

            // Reads the stored id, which is "" if none was ever saved, and passes it on unchanged.
            sendClientInfo(PrefsHelper.getString(FragmentControlActivity.this, "userId", ""), "terminate");
        } else {

            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);

        rootLayout = (RelativeLayout) findViewById(R.id.activity_main);

        Intent getIntent = getIntent();
        if (null != getIntent) {

            showMapStyle = getIntent.getBooleanExtra("showMapStyle", false);
        }

        modelStyle = PrefsHelper.getInt(FragmentControlActivity.this, "modelStyle", 0);
        mapStyle = PrefsHelper.getInt(FragmentControlActivity.this, "mapStyle", 0);
        mapOceanStyle = PrefsHelper.getInt(FragmentControlActivity.this, "mapOceanStyle", 1);

        cityButton = (ImageButton) findViewById(R.id.ib_main_city);
        routeButton = (ImageButton) findViewById(R.id.ib_main_route);
        setButton = (ImageButton) findViewById(R.id.ib_main_set);
        alertView = (ImageView) findViewById(R.id.iv_alert);
        oceanButton = (ImageButton) findViewById(R.id.ib_main_ocean);

        MainTabClickListener listener = new MainTabClickListener(FragmentControlActivity.this);

        cityButton.setOnClickListener(listener);
        routeButton.setOnClickListener(listener);
        oceanButton.setOnClickListener(listener);
        setButton.setOnClickListener(listener);

        // Only one button is disabled: the one for the starting tab. A modelStyle of 3 disables
        // none.
        if (modelStyle == 0) {
            cityButton.setEnabled(false);
        } else if (modelStyle == 1) {
            routeButton.setEnabled(false);
        } else if (modelStyle == 2) {
            oceanButton.setEnabled(false);
        }

        // Paired with unregister in onDestroy, so onEvent receives alerts only during that span.
        EventBus.getDefault().register(this);

        fragmentManager = getSupportFragmentManager();

        fragments = new Fragment[4];

        fragments[0] = fragmentManager.findFragmentById(R.id.fragement_city);
        fragments[1] = fragmentManager.findFragmentById(R.id.fragement_route);
        fragments[2] = fragmentManager.findFragmentById(R.id.fragment_ocean);
        fragments[3] = fragmentManager.findFragmentById(R.id.fragement_set);

        // Hiding all four and then showing one in the same transaction leaves exactly one visible.
        // The route and ocean map styles are applied before this commit.
        transaction = fragmentManager.beginTransaction()
                .hide(fragments[0])
                .hide(fragments[1])
                .hide(fragments[2])
                .hide(fragments[3]);

        ((FragmentRoute) fragments[1]).setMapStyle(mapStyle);
        ((FragmentOcean) fragments[2]).setMapStyle(mapOceanStyle);

        // A stored modelStyle outside 0–3 would throw here.
        transaction.show(fragments[modelStyle]).commit();

        // Sent at once; onStop removes it if it has not yet been handled.
        handler.sendEmptyMessage(2);

        // A stored id takes priority. If there is none, a device id is derived, and on Android 6.0
        // and later that depends on the phone-state permission.
        String userId = PrefsHelper.getString(FragmentControlActivity.this, "userId", "");

        if (!"".equals(userId)) {

            sendClientInfo(userId, "lanch");
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            int result = ContextCompat.checkSelfPermission(FragmentControlActivity.this,
                    Manifest.permission.READ_PHONE_STATE);

            if (result != PackageManager.PERMISSION_GRANTED) {

                // requestPermissions returns at once, so the code below still runs with the
                // fallback id. If the user answers later, onRequestPermissionsResult with code 12
                // calls sendClientInfo again.
                ActivityCompat.requestPermissions(FragmentControlActivity.this,
                        new String[]{Manifest.permission.READ_PHONE_STATE}, 12);
            } else {

                deviceId = DeviceIds.getDeviceId2(FragmentControlActivity.this);
            }

            // Falls back when getDeviceId2 was skipped or returned an empty value.
            if (TextUtils.isEmpty(deviceId)) {

                deviceId = DeviceIds.getOrCreateDeviceId(FragmentControlActivity.this);
            }

            // The report is sent only with a non-empty id.
            if (!TextUtils.isEmpty(deviceId)) {

                sendClientInfo(deviceId, "lanch");
            }
        } else {

            // 6.0 以下无需动态申请权限
            deviceId = DeviceIds.getDeviceId2(FragmentControlActivity.this);

            if (TextUtils.isEmpty(deviceId)) {

                deviceId = DeviceIds.getOrCreateDeviceId(FragmentControlActivity.this);
            }

            if (!TextUtils.isEmpty(deviceId)) {

                sendClientInfo(deviceId, "lanch");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * MAIN delivery keeps the view change on the UI thread. True shows the alert icon, and false
     * sets it to GONE so it takes no layout space.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventTyphoonAlert alert) {

        if (alert.getBooleanMsg()) {

            alertView.setVisibility(View.VISIBLE);
        } else {

            alertView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Code 12 answers the request from onCreate. A grant reads the device id and a denial uses
        // getOrCreateDeviceId. The report is then sent unconditionally, unlike in onCreate.
        if (requestCode == 12) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                deviceId = DeviceIds.getDeviceId2(FragmentControlActivity.this);
            } else {

                deviceId = DeviceIds.getOrCreateDeviceId(FragmentControlActivity.this);
            }

            if (TextUtils.isEmpty(deviceId)) {

                deviceId = DeviceIds.getOrCreateDeviceId(FragmentControlActivity.this);
            }

            this.sendClientInfo(deviceId, "lanch");
        }

        // Code 4 is requested outside this file. Only a grant opens the download page through
        // BrowserLauncher; a denial does nothing.
        if (requestCode == 4) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                BrowserLauncher.launch(
                        FragmentControlActivity.this, ApkUrls.apkUrl, getResources().getString(R.string.app_name));
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStop() {
        super.onStop();

        if (handler != null) {

            // Drops a pending message 2, so it is not handled while the activity is stopped.
            handler.removeMessages(2);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Shows the map-style picker once, on the first focus gain after a launch whose intent had
        // "showMapStyle" set, as GuideActivity does. Clearing the flag keeps later focus gains
        // from showing it again.
        if (hasFocus && showMapStyle) {

            new CustomMapStyle(FragmentControlActivity.this, rootLayout).show();
            showMapStyle = false;
        }
    }

}
