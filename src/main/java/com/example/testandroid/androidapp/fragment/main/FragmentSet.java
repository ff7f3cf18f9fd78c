/*
 * Builds the settings screen: it binds its rows, opens other screens or dialogs when they are
 * tapped, shows and clears the size of an on-disk cache folder, and checks a server for a newer
 * app version. onCreateView must run before onActivityCreated, which sets the cache path and
 * starts the version request. The reply reaches UpdateInfoCallback, which stores the message and
 * download URL and posts 0 or 1 to the handler, whose UpdateMessageCallback shows or hides the
 * update label. The nested listeners hold the fragment only through weak references, and a
 * storage-permission request with code 3 is finished in onRequestPermissionsResult.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.activity.AboutActivity;
import com.example.testandroid.androidapp.activity.FeedbackActivity;
import com.example.testandroid.androidapp.activity.HelpActivity;
import com.example.testandroid.androidapp.activity.OceanDataDownloadActivity;
import com.example.testandroid.androidapp.activity.PersonalSettingActivity;
import com.example.testandroid.androidapp.activity.WebViewActicity;
import com.example.testandroid.androidapp.activity.YinsiActivity;
import com.example.testandroid.androidapp.browser.BrowserLauncher;
import com.example.testandroid.androidapp.fragment.ContextFragment;
import com.example.testandroid.androidapp.network.HttpUtils;
import com.example.testandroid.androidapp.network.StringResultListener;
import com.example.testandroid.androidapp.utils.ApkUrls;
import com.example.testandroid.androidapp.utils.AppVersion;
import com.example.testandroid.androidapp.utils.FileSizes;
import com.example.testandroid.androidapp.utils.GDMarketUtil;
import com.example.testandroid.androidapp.view.DownloadProgressBar;
import com.example.testandroid.androidapp.view.NormalDialogBuilder;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Every row except the ocean-data row is found by id and sent to onClick(View); the ocean-data row
 * goes through ButterKnife to onItemClick.
 */
public class FragmentSet extends ContextFragment implements View.OnClickListener {
    private View rootView = null;

    RelativeLayout clearCacheLayout, faqLayout, recommendLayout, aboutLayout,
            feedbackLayout, updateLayout;

    TextView latestVersionText, updateText;
    ImageView updateIcon;
    TextView cacheSizeText;
    /**
     * Set only in onActivityCreated, so onHiddenChanged and the clear-cache dialog both rely on
     * that call having already happened.
     */
    String cacheDirPath;
    private File cacheDir;

    /**
     * Written by UpdateInfoCallback from the server's Description; showUpdateDialog uses a default
     * text when it is null or empty.
     */
    String updateMessage;
    /**
     * A Handler built with a Callback is tied to the looper of the thread that constructs the
     * fragment, and its messages are sent to UpdateMessageCallback; what 0 means an update exists
     * and any other value means none.
     */
    Handler handler = new Handler(new com.example.testandroid.androidapp.fragment.main.UpdateMessageCallback(this));
    private RelativeLayout mapSettingLayout;
    private RelativeLayout updateInfoLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_set, container, false);
        // Fills dpbOceanDownload and rlOceanData and links rl_ocean_data to onItemClick through
        // FragmentSet_ViewBinding; the other views are looked up by hand below.
        ButterKnife.bind(this, rootView);

        clearCacheLayout = (RelativeLayout) rootView
                .findViewById(R.id.rl_clearCache);
        faqLayout = (RelativeLayout) rootView.findViewById(R.id.rl_FAQ);
        recommendLayout = (RelativeLayout) rootView
                .findViewById(R.id.rl_recommend);
        aboutLayout = (RelativeLayout) rootView.findViewById(R.id.rl_about);
        feedbackLayout = (RelativeLayout) rootView
                .findViewById(R.id.rl_feedback);
        cacheSizeText = (TextView) rootView.findViewById(R.id.tv_cache_size);
        updateLayout = (RelativeLayout) rootView.findViewById(R.id.rl_update);
        latestVersionText = (TextView) rootView
                .findViewById(R.id.tv_latest_version);
        updateText = (TextView) rootView.findViewById(R.id.tv_update);
        updateIcon = (ImageView) rootView.findViewById(R.id.iv_update);
        mapSettingLayout = (RelativeLayout) rootView.findViewById(R.id.rl_map_setting);
        updateInfoLayout = (RelativeLayout) rootView.findViewById(R.id.rl_update_info);
        yinsiLayout = (RelativeLayout) rootView.findViewById(R.id.rl_yinsi);
        // All of these rows share one listener, and the switch in onClick(View) tells them apart
        // by view id.
        clearCacheLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        faqLayout.setOnClickListener(this);
        recommendLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        updateLayout.setOnClickListener(this);
        mapSettingLayout.setOnClickListener(this);
        updateInfoLayout.setOnClickListener(this);
        yinsiLayout.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The size is worked out again each time the fragment becomes visible, so it reflects
        // changes made while it was hidden; hiding it does nothing.
        if (!hidden) {
            String cacheSize = FileSizes.formatFileSize(cacheDirPath);
            cacheSizeText.setText(cacheSize);
        }
    }

    /**
     * The positive button sends the user to a market or a browser download through
     * RestartAppListener; the negative button's listener has an empty body.
     */
    public final void showUpdateDialog() {
        NormalDialogBuilder dialog = new NormalDialogBuilder(getActivity());
        dialog.setTitle("更新提示");
        if (updateMessage == null || "".equals(updateMessage)) {
            dialog.setMessage("已有新版本，是否更新？");
        } else {
            dialog.setMessage(this.updateMessage);
        }
        dialog.setPositiveButton("前往商店更新", new com.example.testandroid.androidapp.fragment.main.RestartAppListener(this));
        dialog.setNegativeButton("取消", new com.example.testandroid.androidapp.fragment.main.DismissDialogListener(this));
        dialog.create().show();
    }

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// This is the same folder that onHiddenChanged measures and the clear-cache dialog
		// empties.
		cacheDirPath = activity.getCacheDir() + "/ACache";
		cacheDir = new File(cacheDirPath);
		// Creates the folder only when nothing exists at that path; mkdir makes one directory
		// level under the app cache directory.
		if(!cacheDir.exists()&&!cacheDir.isDirectory())
		{
			cacheDir.mkdir();
		}
		// The reply arrives in UpdateInfoCallback.onSuccess; onFailure is empty, so a failed
		// request leaves the update label as it is.
		HttpUtils.postString("http://weather1.forecast.example/security/getlatestversion",
				new com.example.testandroid.androidapp.fragment.main.UpdateInfoCallback(this));
	}

	/**
     * 判断是否有新版本后回调
     */
    private static class UpdateInfoCallback implements StringResultListener {
        /**
         * A weak reference means a pending request does not keep a destroyed fragment in memory.
         */
        WeakReference<FragmentSet> target;

        public UpdateInfoCallback(FragmentSet latestVersionText) {
            this.target = new WeakReference<FragmentSet>(latestVersionText);
        }

        @Override
        public void onSuccess(String response) {
            try {
                // The reply must be a JSON array, and only its first object is read; any parse
                // error or missing key drops into the catch, so nothing on screen changes.
                JSONArray jsonArray = new JSONArray(response);
                JSONObject jsonObject = (JSONObject) jsonArray.get(0);
                // Copies the server fields under new key names; after this point only verName,
                // downloadLink and the Distribute value are read.
                JSONObject jsonObject2 = new JSONObject();
                jsonObject2.put("verName", jsonObject.get("VersionName"));
                jsonObject2.put("verCode", jsonObject.get("Version"));
                jsonObject2.put("downloadLink", jsonObject.get("DownloadUrl"));
                jsonObject2.put("updateMessage", jsonObject.get("Description"));
                jsonObject2.put("forceState", jsonObject.get("ForceUpdate"));
                jsonObject2.put("distribute", jsonObject.get("Distribute"));
                // A static field, so RestartAppListener and onRequestPermissionsResult can later
                // open this URL without another request.
                ApkUrls.apkUrl = (String) jsonObject2.get("downloadLink");
                // Distribute must come back as an integer, or the cast throws and the catch skips
                // the rest; for example, 1 picks the first description and 0 or 2 picks the
                // second.
                int distribute = ((int) jsonObject.get("Distribute"));
                if (distribute == 1) {
                    jsonObject2.put("distributeDesc", "谷歌市场");
                } else {
                    jsonObject2.put("distributeDesc", "晴空网站");
                }
                String currentVersionName = AppVersion.versionName(target.get().activity);
                // The installed name and the server name are compared as strings, so any
                // difference sends message 0; for example, "2.1" installed against "2.0" on the
                // server still counts as an update.
                if (!currentVersionName.equals(jsonObject2.get("verName"))) {
                    target.get().updateMessage = jsonObject.get("Description").toString();
                    target.get().latestVersionText.setText(jsonObject2.get("verName").toString());
                    // Message 0 makes the label read as an update prompt with its icon shown, and
                    // message 1 clears the label and hides the icon.
                    target.get().handler.sendEmptyMessage(0);

                } else {
                    target.get().handler.sendEmptyMessage(1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure() {
        }
    }

    public static class UpdateMessageCallback implements Handler.Callback {
        WeakReference<FragmentSet> target;

        public UpdateMessageCallback(FragmentSet latestVersionText) {
            this.target = new WeakReference<FragmentSet>(latestVersionText);
        }

        @Override
        public boolean handleMessage(Message msg) {
            // Any value other than 0 hides the prompt. Returning false lets the Handler's own
            // handleMessage run next, and for a plain Handler that method does nothing.
            if (msg.what == 0) {
                target.get().updateText.setText("更新");
                target.get().updateIcon.setVisibility(View.VISIBLE);
            } else {
                target.get().updateText.setText("");
                target.get().updateIcon.setVisibility(View.GONE);
            }
            return false;
        }
    }

    private static class RestartAppListener implements View.OnClickListener {
        WeakReference<FragmentSet> target;

        public RestartAppListener(FragmentSet latestVersionText) {
            this.target = new WeakReference<FragmentSet>(latestVersionText);
        }

        @Override
        public void onClick(View v) {
            // When the market app is present, the market's switched-off state picks between the
            // SDK detail page and the plain detail page. Without the market app, the APK URL is
            // opened in a browser, which needs write-storage permission first.
            if (GDMarketUtil.hasGDMarket(target.get().activity)) {
                if (!GDMarketUtil.isMarketOFF(target.get().activity)) {
                    GDMarketUtil.launchAppDetailSDK(target.get().activity, "com.example.testandroid.androidapp");
                } else {
                    GDMarketUtil.launchAppDetail(target.get().activity, "com.example.testandroid.androidapp");
                }
            } else {
                if (ContextCompat.checkSelfPermission(target.get().getActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    BrowserLauncher.launch(target.get().activity, ApkUrls.apkUrl, ""
                            + target.get().getResources().getString(R.string.app_name));
                    // Returning here keeps the permission request below from running once
                    // permission is already granted.
                    return;
                }
                // Request code 3 has to match the case in onRequestPermissionsResult, which
                // repeats the browser launch when permission is granted.
                target.get().requestPermissions(
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        3);
            }
        }
    }

    private static class DismissDialogListener implements View.OnClickListener {
        WeakReference<FragmentSet> target;

        public DismissDialogListener(FragmentSet latestVersionText) {
            this.target = new WeakReference<FragmentSet>(latestVersionText);
        }

        @Override
        public void onClick(View v) {
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_FAQ:
                Intent intent = new Intent(activity,
                        WebViewActicity.class);
                intent.putExtra("title", "faq");
                startActivity(intent);
                break;
            case R.id.rl_recommend:
                Intent intent2 = new Intent(Intent.ACTION_SEND);
                intent2.setType("text/plain");
                intent2.putExtra(Intent.EXTRA_SUBJECT, "分享");
                intent2.putExtra(Intent.EXTRA_TEXT, "晴空气象，专注于专业领域个性化气象服务，下载链接 http://www.forecast.example/app/");
                // A chooser is shown so the user can pick which app shares the fixed subject and
                // text.
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(Intent.createChooser(intent2, "分享到"));
                break;
            case R.id.rl_map_setting:
                startActivity(new Intent(getActivity(), PersonalSettingActivity.class));
                break;
            case R.id.rl_about:
                startActivity(new Intent(activity, AboutActivity.class));
                break;
            case R.id.rl_feedback:
                startActivity(new Intent(activity, FeedbackActivity.class));
                break;
            case R.id.rl_clearCache:
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("是否要清除缓存?")
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The size is read before deleting so the toast can report how
                                // much was freed.
                                String oldCacheSize = FileSizes.formatFileSize(cacheDirPath);
                                // When this returns false, no toast appears and the displayed size
                                // stays as it was.
                                boolean cleared = FileSizes.deleteFolderFile(cacheDirPath, false);
                                if (cleared) {
                                    Toast.makeText(activity, "清除" + oldCacheSize + "缓存!", Toast.LENGTH_SHORT).show();
                                    // A fixed zero text is shown instead of measuring the folder
                                    // again.
                                    cacheSizeText.setText("0.00byte");
                                }
                            }
                        })
                        .setNegativeButton("否", null);
                builder.show();
                break;
            case R.id.rl_update_info:
                startActivity(new Intent(activity, HelpActivity.class));
                break;
            case R.id.rl_yinsi:
                startActivity(new Intent(activity, YinsiActivity.class));
                break;
            default:
                break;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 3:
                // the result arrays are empty when the request was interrupted
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The same call as the granted branch of RestartAppListener, using the URL
                    // saved by UpdateInfoCallback.
                    BrowserLauncher.launch(getActivity(), ApkUrls.apkUrl,
                            getResources().getString(R.string.app_name));

                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * These fields are package-visible rather than private because FragmentSet_ViewBinding assigns
     * them and clears them directly.
     */
    @BindView(R.id.dpb_ocean_download)
    DownloadProgressBar dpbOceanDownload;
    @BindView(R.id.rl_ocean_data)
    RelativeLayout rlOceanData;
    private RelativeLayout yinsiLayout;

    /**
     * Called through the debounced listener that FragmentSet_ViewBinding attaches, not through
     * onClick(View).
     */
    @OnClick({R.id.rl_ocean_data})
    public void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.rl_ocean_data:
                startActivity(new Intent(getActivity(),OceanDataDownloadActivity.class));
                break;
        }
    }
}
