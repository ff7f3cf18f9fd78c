/*
 * Screen for downloading offline data. It has fifteen zip rows, the earth, shanghai and coast
 * groups each in all, basic, standard, dusk and night variants, plus a list of offline map
 * packages backed by the AMap OfflineMapManager. onCreate binds the views, creates the manager and
 * gives each row its label and zip file name; tapping a row toggles its download, but only while
 * the network is available. Once the manager reports verification complete, the list adapter is
 * built from that manager and mapNames. Every download or remove callback posts empty message 0 to
 * the handler, and every row's progress is saved on the back button and again in onDestroy.
 */
package com.example.testandroid.androidapp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.offlinemap.OfflineMapManager;
import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.adapter.OfflineMapCityAdapter;
import com.example.testandroid.androidapp.utils.NetworkUtils;
import com.example.testandroid.androidapp.utils.ToastUtils;
import com.example.testandroid.androidapp.view.OfflineOceanZipView;

public class OceanDataDownloadActivity extends Activity implements OfflineMapManager.OfflineLoadedListener, OfflineMapManager.OfflineMapDownloadListener {

    @BindView(R.id.ib_back)
    ImageView ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_offline)
    ListView lvOffline;
    /**
     * Null until onVerifyComplete runs, so the list has no adapter before the manager finishes
     * verifying.
     */
    OfflineMapCityAdapter offlineAdapter;

    /**
     * The same fifteen rows appear in the bindFile calls, the ocvClick switch, both saveProgress
     * runs and the binding class. Adding a row means touching all of these places.
     */
    @BindView(R.id.ocv_ocean_earth_all)
    OfflineOceanZipView ocvOceanEarthAll;
    @BindView(R.id.ocv_ocean_earth_basic)
    OfflineOceanZipView ocvOceanEarthBasic;
    @BindView(R.id.ocv_ocean_earth_standard)
    OfflineOceanZipView ocvOceanEarthStandard;
    @BindView(R.id.ocv_ocean_earth_standard_dusk)
    OfflineOceanZipView ocvOceanEarthStandardDusk;
    @BindView(R.id.ocv_ocean_earth_standard_night)
    OfflineOceanZipView ocvOceanEarthStandardNight;

    @BindView(R.id.ocv_ocean_shanghai_all)
    OfflineOceanZipView ocvOceanShanghaiAll;
    @BindView(R.id.ocv_ocean_shanghai_basic)
    OfflineOceanZipView ocvOceanShanghaiBasic;
    @BindView(R.id.ocv_ocean_shanghai_standard)
    OfflineOceanZipView ocvOceanShanghaiStandard;
    @BindView(R.id.ocv_ocean_shanghai_standard_dusk)
    OfflineOceanZipView ocvOceanShanghaiStandardDusk;
    @BindView(R.id.ocv_ocean_shanghai_standard_night)
    OfflineOceanZipView ocvOceanShanghaiStandardNight;

    @BindView(R.id.ocv_ocean_coast_all)
    OfflineOceanZipView ocvOceanCoastAll;
    @BindView(R.id.ocv_ocean_coast_basic)
    OfflineOceanZipView ocvOceanCoastBasic;
    @BindView(R.id.ocv_ocean_coast_standard)
    OfflineOceanZipView ocvOceanCoastStandard;
    @BindView(R.id.ocv_ocean_coast_standard_dusk)
    OfflineOceanZipView ocvOceanCoastStandardDusk;
    @BindView(R.id.ocv_ocean_coast_standard_night)
    OfflineOceanZipView ocvOceanCoastStandardNight;

    /**
     * Created in onCreate and shared with the list adapter. onDownload pauses it on a network
     * exception.
     */
    private OfflineMapManager offlineMapManager;
    /**
     * The only map name handed to the adapter, so the list is built for this single entry.
     */
    private String[] mapNames = {"全国概要图"};

    /**
     * Receives empty message 0 after every download progress callback and every remove callback.
     * It is constructed with this activity.
     */
    Handler handler = new DownloadMessageHandler(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ocean_data_download);
        // Must come right after setContentView, because every annotated view field is null until
        // this binds them.
        ButterKnife.bind(this);
        ibBack.setVisibility(View.VISIBLE);
        tvTitle.setText("离线文件下载");
        // The second argument registers this activity as the download listener, so onDownload and
        // onRemove come back here. The loaded listener that leads to onVerifyComplete is
        // registered separately on the next line.
        offlineMapManager = new OfflineMapManager(this, this);
        offlineMapManager.setOnOfflineLoadedListener(OceanDataDownloadActivity.this);
        // Each row gets a display label and the zip file name it manages. Nothing checks that a
        // label and its file belong together.
        ocvOceanEarthAll.bindFile("世界全部", "earth_all.zip");
        ocvOceanEarthBasic.bindFile("世界基本", "earth_basic.zip");
        ocvOceanEarthStandard.bindFile("世界标准", "earth_standard.zip");
        ocvOceanEarthStandardDusk.bindFile("世界黄昏", "earth_standardDusk.zip");
        ocvOceanEarthStandardNight.bindFile("世界夜晚", "earth_standardNight.zip");

        ocvOceanShanghaiAll.bindFile("上海全部", "shanghai_all.zip");
        ocvOceanShanghaiBasic.bindFile("上海基本", "shanghai_basic.zip");
        ocvOceanShanghaiStandard.bindFile("上海标准", "shanghai_standard.zip");
        ocvOceanShanghaiStandardDusk.bindFile("上海黄昏", "shanghai_standardDusk.zip");
        ocvOceanShanghaiStandardNight.bindFile("上海夜晚", "shanghai_standardNight.zip");

        ocvOceanCoastAll.bindFile("沿海全部", "coast_all.zip");
        ocvOceanCoastBasic.bindFile("沿海基本", "coast_basic.zip");
        ocvOceanCoastStandard.bindFile("沿海标准", "coast_standard.zip");
        ocvOceanCoastStandardDusk.bindFile("沿海黄昏", "coast_standardDusk.zip");
        ocvOceanCoastStandardNight.bindFile("沿海夜晚", "coast_standardNight.zip");

    }

    @OnClick(R.id.ib_back)
    public void onFinish(View view) {
        // finish() only schedules the close, so the saveProgress calls below still run on live
        // views. onDestroy later saves all fifteen rows a second time.
        finish();
        ocvOceanEarthAll.saveProgress();
        ocvOceanEarthBasic.saveProgress();
        ocvOceanEarthStandard.saveProgress();
        ocvOceanEarthStandardDusk.saveProgress();
        ocvOceanEarthStandardNight.saveProgress();

        ocvOceanShanghaiAll.saveProgress();
        ocvOceanShanghaiBasic.saveProgress();
        ocvOceanShanghaiStandard.saveProgress();
        ocvOceanShanghaiStandardDusk.saveProgress();
        ocvOceanShanghaiStandardNight.saveProgress();

        ocvOceanCoastAll.saveProgress();
        ocvOceanCoastBasic.saveProgress();
        ocvOceanCoastStandard.saveProgress();
        ocvOceanCoastStandardDusk.saveProgress();
        ocvOceanCoastStandardNight.saveProgress();
    }

    @OnClick({R.id.ocv_ocean_earth_all,
            R.id.ocv_ocean_earth_basic,
            R.id.ocv_ocean_earth_standard,
            R.id.ocv_ocean_earth_standard_dusk,
            R.id.ocv_ocean_earth_standard_night,
            R.id.ocv_ocean_shanghai_all,
            R.id.ocv_ocean_shanghai_basic,
            R.id.ocv_ocean_shanghai_standard,
            R.id.ocv_ocean_shanghai_standard_dusk,
            R.id.ocv_ocean_shanghai_standard_night,
            R.id.ocv_ocean_coast_all,
            R.id.ocv_ocean_coast_basic,
            R.id.ocv_ocean_coast_standard,
            R.id.ocv_ocean_coast_standard_dusk,
            R.id.ocv_ocean_coast_standard_night})
    public void ocvClick(View view) {
        // Checked before the switch, so without a network no row changes state and a toast is
        // shown instead.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, "当前网络不可用");
            return;
        }
        // Each case forwards to the row whose id matched. An id outside these fifteen does
        // nothing.
        switch (view.getId()) {
            case R.id.ocv_ocean_earth_all:
                ocvOceanEarthAll.toggleDownload();
                break;
            case R.id.ocv_ocean_earth_basic:
                ocvOceanEarthBasic.toggleDownload();
                break;
            case R.id.ocv_ocean_earth_standard:
                ocvOceanEarthStandard.toggleDownload();
                break;
            case R.id.ocv_ocean_earth_standard_dusk:
                ocvOceanEarthStandardDusk.toggleDownload();
                break;
            case R.id.ocv_ocean_earth_standard_night:
                ocvOceanEarthStandardNight.toggleDownload();
                break;
            case R.id.ocv_ocean_shanghai_all:
                ocvOceanShanghaiAll.toggleDownload();
                break;
            case R.id.ocv_ocean_shanghai_basic:
                ocvOceanShanghaiBasic.toggleDownload();
                break;
            case R.id.ocv_ocean_shanghai_standard:
                ocvOceanShanghaiStandard.toggleDownload();
                break;
            case R.id.ocv_ocean_shanghai_standard_dusk:
                ocvOceanShanghaiStandardDusk.toggleDownload();
                break;
            case R.id.ocv_ocean_shanghai_standard_night:
                ocvOceanShanghaiStandardNight.toggleDownload();
                break;
            case R.id.ocv_ocean_coast_all:
                ocvOceanCoastAll.toggleDownload();
                break;
            case R.id.ocv_ocean_coast_basic:
                ocvOceanCoastBasic.toggleDownload();
                break;
            case R.id.ocv_ocean_coast_standard:
                ocvOceanCoastStandard.toggleDownload();
                break;
            case R.id.ocv_ocean_coast_standard_dusk:
                ocvOceanCoastStandardDusk.toggleDownload();
                break;
            case R.id.ocv_ocean_coast_standard_night:
                ocvOceanCoastStandardNight.toggleDownload();
                break;
        }
    }

    @Override
    public void onVerifyComplete() {
        // Built only after verification completes, from the manager and mapNames. Item clicks go
        // to OceanDataItemClickListener, which is given this activity.
        offlineAdapter = new OfflineMapCityAdapter(this, offlineMapManager, mapNames);
        lvOffline.setAdapter(offlineAdapter);
        lvOffline.setOnItemClickListener(new OceanDataItemClickListener(this));
    }

    @Override
    public void onDownload(int status, int completeCode, String downName) {
        //该方法是下载进度的回调。
        switch (status) {
            // Statuses 0 to 3 log progress with completeCode as a percentage, for example
            // "download: 40%,name" for status 0 and completeCode 40. Statuses -1, 101, 102 and 103
            // are logged as errors.
            case 0:
                Log.d("amap-download", "download: " + completeCode + "%," + downName);
                break;
            case 1:
                Log.d("amap-unzip", "unzip: " + completeCode + "%," + downName);
                break;
            case 2:
                Log.d("amap-waiting", "WAITING: " + completeCode + "%," + downName);
                break;
            case 3:
                Log.d("amap-pause", "pause: " + completeCode + "%," + downName);
                break;
            case -1:
                Log.e("amap-download", "download:  ERROR " + downName);
                break;
            case 102:
                Log.e("amap-download", "download:  EXCEPTION_AMAP " + downName);
                break;
            case 101:
                // Only the network exception also shows a toast and pauses the manager's
                // downloads.
                Log.e("amap-download", "download:  EXCEPTION_NETWORK_LOADING " + downName);
                Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show();
                offlineMapManager.pause();
                break;
            case 103:
                Log.e("amap-download", "download:  EXCEPTION_SDCARD " + downName);
                break;
        }
        // Sent for every status, including any the switch does not list, so the handler is
        // notified once per callback.
        handler.sendEmptyMessage(0);
    }

    /**
     * Update checks are received but not acted on.
     */
    @Override
    public void onCheckUpdate(boolean hasNew, String cityName) {
        //检测更新的回调
    }

    /**
     * The handler gets the same empty message 0 whether or not the removal succeeded.
     */
    @Override
    public void onRemove(boolean success, String name, String describe) {
        //删除离线地图后的回调
        handler.sendEmptyMessage(0);
    }

    @Override
    protected void onDestroy() {
        // Saves every row's progress. When the back button closed the screen, this is the second
        // save for each row.
        super.onDestroy();
        ocvOceanEarthAll.saveProgress();
        ocvOceanEarthBasic.saveProgress();
        ocvOceanEarthStandard.saveProgress();
        ocvOceanEarthStandardDusk.saveProgress();
        ocvOceanEarthStandardNight.saveProgress();

        ocvOceanShanghaiAll.saveProgress();
        ocvOceanShanghaiBasic.saveProgress();
        ocvOceanShanghaiStandard.saveProgress();
        ocvOceanShanghaiStandardDusk.saveProgress();
        ocvOceanShanghaiStandardNight.saveProgress();

        ocvOceanCoastAll.saveProgress();
        ocvOceanCoastBasic.saveProgress();
        ocvOceanCoastStandard.saveProgress();
        ocvOceanCoastStandardDusk.saveProgress();
        ocvOceanCoastStandardNight.saveProgress();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
