/*
 * Splash screen. onCreate reads the guide flag (default true), sets the analytics scenario and
 * requests location permission. onResume requests storage permission on every resume, and
 * permission results are passed to PermissionHelper. startDelayedNavigation, showPermissionDialog
 * and unzipMapData are not called from within this class.
 */
package com.example.testandroid.androidapp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.Window;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.utils.OfflineMapDir;
import com.example.testandroid.androidapp.utils.PrefsHelper;
import com.example.testandroid.androidapp.utils.ZipUtils;
import com.example.testandroid.androidapp.view.NormalDialogBuilder;

/**
 * 启动界面欢迎界面
 */
public class SplashActivity extends Activity {

	Handler handler = new Handler();
	
	final private long delayMillis = 2500L;

	boolean showGuide;
	
	public SplashActivity(){
		
	}
	
    public final void unzipMapData() {
		final String key = "earth_all.zip";
		
		// The stored flag is the unzip result, so a failed extraction (false) is tried again on
		// the next call, while a success is never repeated.
		if (!PrefsHelper.getBoolean(this, key, false)) {
		    ZipUtils zip = new ZipUtils();
    		boolean result = zip.unzipFromAssets(this, key, OfflineMapDir.offlineMapPath());
    		PrefsHelper.putBoolean2(this, key, result);
		}
	}
	
	final void startDelayedNavigation() {
		// SplashJumpTask runs on the main thread 2500 ms after this call.
		this.handler.postDelayed(new SplashJumpTask(this), this.delayMillis);
	}
	
	final void showPermissionDialog() {
		final NormalDialogBuilder dialog = new NormalDialogBuilder(this);
        dialog.setTitle(this.getString(R.string.permission_hint));
        dialog.setMessage(this.getString(R.string.permission_deny));
        // The dialog's only button hands control to SplashExitListener.
        dialog.setPositiveButton(this.getString(R.string.permission_know), new SplashExitListener(this));
        dialog.create().show();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must come before setContentView; requesting a window feature after content is set
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.welcome);
		
		this.showGuide = PrefsHelper.getBoolean(SplashActivity.this, "isShowGuide", true);
		
		com.umeng.analytics.MobclickAgent.setScenarioType(this, com.umeng.analytics.MobclickAgent.EScenarioType.E_UM_NORMAL);
		
		PermissionHelper.requestLocationPermission(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with the analytics onResume call below so each visible period is reported as a
		// session.
		com.umeng.analytics.MobclickAgent.onPause(this);
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode,
			@NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// 处理请求结果
		PermissionHelper.handlePermissionResult(this, requestCode, grantResults);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		com.umeng.analytics.MobclickAgent.onResume(this);
		
		PermissionHelper.requestStoragePermission(this);
	}
	
}
